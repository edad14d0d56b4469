package com.cs.bd.dalnetro.core.activity.giftcard;

import com.cs.bd.dalnetro.core.activity.RedeemPage;

import app.dalnetro.resources.Id;
import app.dalnetro.resources.Layout;
import app.net.bean.RedeemRequest;

/** The gift-card page (service command 4): gift cards sent to the user's email. */
public class GiftCardPage extends RedeemPage {

    public GiftCardPage() {
        super(Layout.activity_gift_card, Id.recyclerView_gift_card, Layout.item_gift_card, Id.et_email, 2,
                app.dalnetro.resources.String.dalnetro_gift_card_redeem_title);
    }

    @Override
    public void fill(RedeemRequest request, String account) {
        request.email = account;
    }
}
