package app.dalnetro.resources;

import android.text.TextUtils;

import java.lang.String;

import androidx.annotation.Nullable;

import app.dalnetro.resources.log.AppLog;
import base.core.model.Bean;
import base.core.util.JsonParser;
import base.core.util.JsonUtil;
import c.h.d.a0.b_2;
import c.h.d.w;

/**
 * SDK configuration that is read from JSON. Each field is tagged with its JSON key, and each key
 * matches the field name exactly.
 */
public class SdkParams extends JsonUtil implements Bean {

    @b_2("m105StatisticsProductId")
    public int m105StatisticsProductId;
    @b_2("mApiKey")
    public String mApiKey;
    @b_2("mApiSecret")
    public String mApiSecret;
    @b_2("mApiKeyForUpload")
    public String mApiKeyForUpload;
    @b_2("mApiSecretForUpload")
    public String mApiSecretForUpload;
    @b_2("mBlockAd")
    public boolean mBlockAd;
    @b_2("mBuyChannel")
    public String mBuyChannel;
    @b_2("mCid")
    public String mCid;
    @b_2("mChannel")
    public String mChannel;
    @b_2("mClientRedeemAct")
    public String mClientRedeemAct;
    @b_2("mDataChannel")
    public String mDataChannel;
    @b_2("mForceUseDollar")
    public boolean mForceUseDollar;
    @b_2("mHelpInit")
    public boolean mHelpInit;
    @b_2("mHideCash")
    public boolean mHideCash;
    @b_2("mHideFeedback")
    public boolean mHideFeedback;
    @b_2("mHideToken")
    public boolean mHideToken;
    @b_2("mIsBubbleDragon")
    public boolean mIsBubbleDragon;
    @b_2("mInstallTimestamp")
    public long mInstallTimestamp;
    @b_2("mLogEnable")
    public boolean mLogEnable;
    @b_2("mPluginPackage")
    public String mPluginPackage;
    @b_2("mPluginVersion")
    public int mPluginVersion;
    @b_2("mTestServer")
    public boolean mTestServer;
    /**
     * A boxed Integer, unlike the other numeric fields, so this one can hold null.
     */
    @b_2("mUserFrom")
    public Integer mUserFrom;

    /**
     * Returns null for null or empty input and when the parser throws w. Any other exception from
     * the parser propagates to the caller.
     */
    @Nullable
    public static SdkParams fromJson(@Nullable String json) {

        if (!TextUtils.isEmpty(json)) {
            try {

                return JsonParser.fromJson(json, SdkParams.class);

            } catch (w e) {
                // The failure is printed and also logged, and then the method falls through to
                // return null.
                e.printStackTrace();
                AppLog.error("Params", "from: ", e);
            }
        }

        return null;
    }

    /**
     * Resolves mClientRedeemAct as a class name. Class.forName needs the fully qualified binary
     * name, for example "a.b.Outer$Inner", and it initializes the class it loads.
     */
    @Nullable
    public Class getClientRedeemClass() {

        // An empty or null name skips the lookup and returns null.
        if (!TextUtils.isEmpty(mClientRedeemAct)) {
            try {

                return Class.forName(mClientRedeemAct);

            } catch (ClassNotFoundException e) {
                e.printStackTrace();
                // A name that cannot be resolved is treated the same as no name.
                return null;
            }
        }

        return null;
    }
}
