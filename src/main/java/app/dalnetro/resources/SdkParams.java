/*
 * Holds SDK settings that Gson fills from JSON, each field bound by @SerializedName to a key equal
 * to its own name, so renaming a Java field keeps its JSON key unchanged. fromJson turns a JSON
 * string into an instance, and getClientRedeemClass resolves the class name held in
 * mClientRedeemAct through reflection.
 */
package app.dalnetro.resources;

import android.text.TextUtils;

import java.lang.String;

import androidx.annotation.Nullable;

import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import app.dalnetro.resources.log.AppLog;
import base.core.model.Bean;
import base.core.util.JsonParser;
import base.core.util.JsonUtil;

public class SdkParams extends JsonUtil implements Bean {

    @SerializedName("m105StatisticsProductId")
    public int m105StatisticsProductId;
    @SerializedName("mApiKey")
    public String mApiKey;
    @SerializedName("mApiSecret")
    public String mApiSecret;
    @SerializedName("mApiKeyForUpload")
    public String mApiKeyForUpload;
    @SerializedName("mApiSecretForUpload")
    public String mApiSecretForUpload;
    @SerializedName("mBlockAd")
    public boolean mBlockAd;
    @SerializedName("mBuyChannel")
    public String mBuyChannel;
    @SerializedName("mCid")
    public String mCid;
    @SerializedName("mChannel")
    public String mChannel;
    @SerializedName("mClientRedeemAct")
    public String mClientRedeemAct;
    @SerializedName("mDataChannel")
    public String mDataChannel;
    @SerializedName("mForceUseDollar")
    public boolean mForceUseDollar;
    @SerializedName("mHelpInit")
    public boolean mHelpInit;
    @SerializedName("mHideCash")
    public boolean mHideCash;
    @SerializedName("mHideFeedback")
    public boolean mHideFeedback;
    @SerializedName("mHideToken")
    public boolean mHideToken;
    @SerializedName("mIsBubbleDragon")
    public boolean mIsBubbleDragon;
    @SerializedName("mInstallTimestamp")
    public long mInstallTimestamp;
    @SerializedName("mLogEnable")
    public boolean mLogEnable;
    @SerializedName("mPluginPackage")
    public String mPluginPackage;
    @SerializedName("mPluginVersion")
    public int mPluginVersion;
    @SerializedName("mTestServer")
    public boolean mTestServer;
    /**
     * Boxed Integer, unlike the other numeric fields, so JSON without this key leaves it null
     * rather than zero.
     */
    @SerializedName("mUserFrom")
    public Integer mUserFrom;

    /**
     * Returns null for null or empty input and when the parser throws JsonSyntaxException. Any
     * other exception from the parser propagates to the caller.
     */
    @Nullable
    public static SdkParams fromJson(@Nullable String json) {

        // TextUtils.isEmpty is true for both null and zero-length strings, so either one goes
        // straight to the final return null.
        if (!TextUtils.isEmpty(json)) {
            try {

                return JsonParser.fromJson(json, SdkParams.class);

            } catch (JsonSyntaxException e) {
                e.printStackTrace();
                // A syntax error is printed and logged, then control falls through to return null.
                AppLog.error("Params", "from: ", e);
            }
        }

        return null;
    }

    @Nullable
    public Class getClientRedeemClass() {

        // An unset or empty class name yields null without attempting a lookup.
        if (!TextUtils.isEmpty(mClientRedeemAct)) {
            try {

                // Class.forName loads and initializes the named class through the caller's class
                // loader, so the name must be fully qualified.
                return Class.forName(mClientRedeemAct);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                return null;
            }
        }

        return null;
    }
}
