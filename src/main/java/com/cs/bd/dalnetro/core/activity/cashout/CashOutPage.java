package com.cs.bd.dalnetro.core.activity.cashout;

import com.cs.bd.dalnetro.core.activity.RedeemPage;

import app.dalnetro.resources.Id;
import app.dalnetro.resources.Layout;
import app.net.bean.RedeemRequest;

/** The cash-out page (service command 3): cash paid to the user's PayPal account. */
public class CashOutPage extends RedeemPage {

    public CashOutPage() {
        super(Layout.activity_cash_out, Id.recyclerView_cash_out, Layout.item_cash_out, Id.et_paypal, 1,
                app.dalnetro.resources.String.dalnetro_cash);
    }

    @Override
    public void fill(RedeemRequest request, String account) {
        request.payAccount = account;
        request.payAccountType = 1;
    }
}
