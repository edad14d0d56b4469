package app.dalnetro.sdk.core.impl.statistic;

import android.content.Context;

import com.cs.bd.commerce.util.statistics.Base105Statistic;

import org.json.JSONException;
import org.json.JSONObject;

import app.dalnetro.resources.DalneTroSdk;

/** A 105 statistic of the reward module, built from the JSON the app sends with command 6. */
public class StatisticsBuilder {

    public final Context context;
    public final Base105Statistic.Statistic105Params params;

    public StatisticsBuilder(Builder builder) {
        context = builder.context;
        params = new Base105Statistic.Statistic105Params()
                .productId(builder.funId)
                .sender(builder.did)
                .operationCode(builder.operationCode)
                .operationResult(builder.operationResult)
                .entrance(builder.entrance)
                .tabCategory(builder.tabCategory)
                .position(builder.position)
                .associatedObj(builder.associatedObj)
                .advertId(builder.advertId)
                .remark(builder.remark != null ? builder.remark : builder.sdkVersion);
    }

    public static class Builder {

        public Context context;
        public int funId;
        public String operationCode, operationResult, entrance, tabCategory, position, associatedObj,
                advertId, remark;
        public String sdkVersion;
        public String did;

        /** The record's fields by their names; the function id defaults to the params' 105 product id. */
        public static Builder fromJson(Context context, JSONObject json) throws JSONException {
            Builder builder = new Builder();
            builder.context = context;
            builder.operationCode = json.getString("operationCode");
            builder.funId = json.optInt("funId", DalneTroSdk.getInstance().params.m105StatisticsProductId);
            builder.operationResult = json.optString("operationResult", null);
            builder.entrance = json.optString("entrance", null);
            builder.tabCategory = json.optString("tabCategory", null);
            builder.position = json.optString("position", null);
            builder.associatedObj = json.optString("associatedObj", null);
            builder.advertId = json.optString("advertId", null);
            builder.remark = json.optString("remark", null);
            return builder;
        }
    }
}
