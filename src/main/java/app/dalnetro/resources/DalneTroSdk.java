package app.dalnetro.resources;

import android.app.Application;
import android.content.Context;

import java.lang.String;

import app.action.CreditsRequest;
import app.action.RedeemActionV2;
import app.dalnetro.sdk.core.impl.ConsumeRequest;
import app.dalnetro.sdk.core.impl.feature.Bootstrap;
import app.net.bean.RedeemResult;

import com.cs.bd.dalnetro.core.helper.ActivityLifeReceiver;

/**
 * The reward module's state in its process: its context and init parameters. The parameters are
 * one object that the service writes as params and that the actions (config) and the credit bar
 * (sdkParams) read.
 */
public class DalneTroSdk {

    private static final DalneTroSdk INSTANCE = new DalneTroSdk();

    public volatile Application application;
    public volatile Context context;
    public volatile SdkParams params;
    public volatile SdkParams config;
    public volatile SdkParams sdkParams;
    public volatile boolean fromInfoFlow;
    public volatile ActivityLifeReceiver activityLifeReceiver;
    private volatile boolean initialized;

    public static DalneTroSdk getInstance() {
        return INSTANCE;
    }

    public boolean isInitialized() {
        return initialized;
    }

    public void applyParams(SdkParams params) {
        this.params = params;
        config = params;
        sdkParams = params;
        initialized = true;
    }

    /** Drops the server data kept in memory; once set up, fetches it again. */
    public void reset() {
        CreditsRequest.cached = null;
        if (initialized) {
            Bootstrap.getInstance().start();
        }
    }

    /** Spends the user's points on a good. */
    public RedeemResult consume(ConsumeRequest request) throws Exception {
        return new RedeemActionV2(request).request();
    }

    public RedeemResult redeem(BaseWrapper wrapper) throws Exception {
        return new RedeemActionV2(wrapper.request).request();
    }
}
