/*
 * Calls the goods recovery endpoint and returns the parsed GoodsRecoveryResult, rejecting a null
 * result.
 */
package app.action;

import androidx.annotation.NonNull;

import app.net.bean.GoodsRecoveryResult;
import app.util.AppLog;

public class GoodsRecoveryAction extends GoodsBaseAction {

    public GoodsRecoveryAction() {
        super("GoodsRecoveryAction", GoodsRecoveryResult.class, "/api/v1/goods/recovery");
    }

    @Override
    public Object parseResponse(@NonNull String body) throws Exception {
        // Parsing is left to the parent; only a null outcome is turned into an ActionException
        // here.
        GoodsRecoveryResult result = (GoodsRecoveryResult) super.parseResponse(body);

        if (result == null) {
            throw new ActionException("Raffle action result is not supported");
        }

        AppLog.d("GoodsRecoveryAction", "goodsRecovery = " + result);

        return result;
    }
}
