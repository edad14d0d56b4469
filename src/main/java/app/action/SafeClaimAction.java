/*
 * Claims a slot result through SlotRequest but handles server errors itself. A response with
 * status 500 or above triggers a HealthAction check. When the health code is not 10000, the awards
 * are settled locally: the award count is deducted from the wallet, and a success envelope built
 * from a SlotResponse is fed back through parseResponse. In every other case onResponseReceived
 * returns null.
 */
package app.action;

import app.dalnetro.resources.DalneTroSdk;
import app.helper.DalneTroHelper;
import app.net.bean.HealthResult;
import app.net.bean.SlotRaffleResult;
import app.net.bean.SlotResponse;
import app.util.AppLog;
import common.util.ConfigUtil;

import okhttp3.Protocol;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public class SafeClaimAction extends SlotRequest {
    public SafeClaimAction(SlotRaffleResult result) {
        super(result);
    }

    @Override
    public Response sendRequest(Request request) throws Exception {
        // Always false; switch that forces a 500 response
        if (Boolean.TRUE.toString().equals("false")) {
            AppLog.i("SafeClaimAction", "exec: 强制结算 500");
            return new Response.Builder().request(request).protocol(Protocol.HTTP_2).message("").code(500).build();
        }
        // Normal path: a blocking call on the shared client.
        return buildClient().newCall(request).execute();
    }

    @Override
    public Object onResponseReceived(Response response) {
        if (response.code() >= 500) {
            //服务器异常，进入安全结算
            AppLog.i("SafeClaimAction", "onRespReceived: 请求结算发生 500 异常");
            try {
                // Blocking health request made during response handling. Any failure here, or in
                // the local settlement below, is logged and ends in null.
                final HealthResult healthResult = (HealthResult) new HealthAction().execute();
                if (healthResult.code != 10000) {
                    //服务器状态异常
                    final int size = ConfigUtil.sizeOf(result.awards);
                    AppLog.i("SafeClaimAction", "onRespReceived: 服务器状态异常，判定为本地结算，结算数量 = ", size);
                    if (size > 0) {
                        // Deducts one unit per award from the wallet before the success envelope
                        // is built.
                        DalneTroHelper.getInstance(DalneTroSdk.getInstance().context).getWallet().deduct(size);

                        final SlotResponse slotResponse = new SlotResponse();
                        slotResponse.success = true;
                        // The point value is fixed at 1000, whatever the award count.
                        slotResponse.point   = 1000;
                        slotResponse.setTimestamp(healthResult.getTimestamp());

                        final JSONObject resp = new JSONObject();
                        resp.put("code", 10000);
                        resp.put("timestamp", healthResult.getTimestamp());
                        // The data field holds the SlotResponse's toString, which parseResponse
                        // must be able to read back as the data type.
                        resp.put("data", slotResponse.toString());

                        return parseResponse(resp.toString());
                    }
                } else {
                    AppLog.i("SafeClaimAction", "onRespReceived: 服务器状态正常，无需本地结算");
                }
            } catch (Exception e) {
                e.printStackTrace();
                AppLog.e("SafeClaimAction", "onRespReceived: 获取服务器状态异常，无法处理本地结算逻辑：", e);
            }


        }
        return null;
    }
}
