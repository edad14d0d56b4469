/*
 * Submits a redeem order to the v2 endpoint. Fields are copied from a RedeemRequest at
 * construction and posted as a JSON body with snake_case keys, after the parent's request setup.
 * Code 10013 becomes an out-of-stock error; every other code goes through the parent's check.
 */
package app.action;

import java.util.List;

import app.net.ContentTypes;
import app.net.bean.RedeemRequest;
import app.net.bean.RedeemResult;
import app.util.AppLog;

import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

public class RedeemActionV2 extends ApiAction<RedeemResult> {

    public final int goodsId;
    public final String remark;
    public final int costType;
    public String nickName;
    public String email;
    public int gender;
    public String country;
    public final String payAccount;
    public final int payAccountType;
    /**
     * Only the list reference is stored, so changes made later to the request's list appear in the
     * posted body.
     */
    public final List<String> redeemImages;

    public RedeemActionV2(RedeemRequest request) {
        super("RedeemActionV2", RedeemResult.class, "/api/v2/redeem");
        goodsId = request.goodsId;
        remark = request.remark;
        costType = request.costType;
        nickName = request.nickName;
        email = request.email;
        gender = request.gender;
        country = request.country;
        payAccount = request.payAccount;
        payAccountType = request.payAccountType;
        redeemImages = request.redeemImages;
    }

    @Override
    public void prepareRequest(Request.Builder builder) throws Exception {
        super.prepareRequest(builder);

        final JSONObject jsonObject = new JSONObject();
        // JSONObject.put with a null value removes the key, so null strings and a null image list
        // are left out of the body rather than sent as JSON null.
        jsonObject.put("goods_id", goodsId);
        jsonObject.put("remark", remark);
        jsonObject.put("cost_type", costType);
        jsonObject.put("nick_name", nickName);
        jsonObject.put("email", email);
        jsonObject.put("gender", gender);
        jsonObject.put("country", country);
        jsonObject.put("pay_account", payAccount);
        jsonObject.put("pay_account_type", payAccountType);
        // Each string in the list becomes one element of the redeem_image array.
        jsonObject.put("redeem_image", redeemImages != null ? new JSONArray(redeemImages) : null);

        AppLog.d("RedeemActionV2", "request body = " + jsonObject);

        final RequestBody body = RequestBody.create(ContentTypes.json, jsonObject.toString());

        builder.post(body);
    }

    @Override
    public void checkCode(int code) throws Exception {
        // Checked before the parent so 10013 gets its own message while the code stays on the
        // exception.
        if(code == 10013){
            throw new ActionException("Out of stock " + "back here tomorrow!", code);
        }else{
            super.checkCode(code);
        }
    }
}
