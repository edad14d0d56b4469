/*
 * Runs a Facebook ad load on a thread with its own Looper and a timeout. run prepares the looper,
 * builds a Handler on it, and starts a TimeOutGuard with paramsBuilder.mTimeOut and an
 * SdkAdTimeOutTask. It then calls loadFacebookAd with index -1 and a fresh SdkAdSourceAdInfoBean
 * before blocking in Looper.loop. The thread stays in the loop until its looper is quit, which
 * SdkAdTimeOutTask does when the guard's param is a Handler.
 */
package com.cs.bd.ad.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.manager.AdControlManager;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdInfoBean;
import com.cs.bd.utils.TimeOutGuard;

public class SdkAdLooperRunnable implements Runnable {
    public final SdkAdSourceListener sourceListener;
    public final int index;
    public final AdSdkParamsBuilder paramsBuilder;
    public final Context context;
    public final String placementId;
    public final BaseModuleDataItemBean dataItem;
    public final AdControlManager.SdkAdSourceRequestListener requestListener;
    public final String[] adIds;
    public final String adKey;
    public final FacebookAdConfig fbConfig;

    public SdkAdLooperRunnable(SdkAdSourceListener sourceListener, int index, AdSdkParamsBuilder paramsBuilder,
            Context context, String placementId, BaseModuleDataItemBean dataItem,
            AdControlManager.SdkAdSourceRequestListener requestListener, String[] adIds, String adKey, FacebookAdConfig fbConfig) {
        this.sourceListener = sourceListener;
        this.index = index;
        this.paramsBuilder = paramsBuilder;
        this.context = context;
        this.placementId = placementId;
        this.dataItem = dataItem;
        this.requestListener = requestListener;
        this.adIds = adIds;
        this.adKey = adKey;
        this.fbConfig = fbConfig;
    }

    @Override
    public void run() {
        try {
            // prepare throws if this thread already has a Looper; the exception is swallowed, and
            // myLooper then returns the existing looper.
            Looper.prepare();
        } catch (Exception e) {
            e.getMessage();
        }
        Handler callBackHandler = new Handler(Looper.myLooper());
        TimeOutGuard timeOutGuard = new TimeOutGuard();
        // Taken just before the guard starts; the timeout task reports elapsed time measured from
        // this value.
        long beginLoadTime = System.currentTimeMillis();
        SdkAdTimeOutTask sdkAdTimeOutTask = new SdkAdTimeOutTask(this, timeOutGuard, beginLoadTime);
        // The guard is started before loadFacebookAd, so its timer is already running while the
        // load is set up; the handler built above is passed to it.
        timeOutGuard.start(paramsBuilder.mTimeOut, sdkAdTimeOutTask, callBackHandler);
        sourceListener.loadFacebookAd(context, paramsBuilder, adIds, -1, dataItem, new SdkAdSourceAdInfoBean(), adKey, callBackHandler, timeOutGuard, fbConfig, requestListener);
        try {
            // Blocks here, processing messages posted to this thread's looper, until that looper
            // is quit.
            Looper.loop();
        } catch (Exception e) {
            e.getMessage();
        }
    }

}
