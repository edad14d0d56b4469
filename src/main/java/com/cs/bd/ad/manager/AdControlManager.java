package com.cs.bd.ad.manager;

import android.content.Context;
import android.util.SparseArray;

import com.cs.bd.ad.bean.AdModuleInfoBean;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.ad.sdk.SdkAdSourceListener;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdInfoBean;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Scanner;
import java.util.concurrent.atomic.AtomicBoolean;

import ad.cache.AdCacheManager;
import core.sdk.ad.base.avoid.data.NoadDataStore;

/**
 * Runs one ad load: skips it for a no-ad user, finds the module's settings (assets/ad_modules.json),
 * serves it from the pre-cache when the params ask, else hands it to the network's loader, and turns
 * the loader's one result into the load listener's callbacks.
 */
public class AdControlManager {
    public static final int FAIL_NO_AD_USER = 1;
    public static final int FAIL_NO_MODULE = 2;
    public static final int FAIL_INTERCEPTED = 3;
    public static final int FAIL_NO_FILL = 4;

    public interface SdkAdSourceRequestListener {
        void onFinish(SdkAdSourceAdInfoBean info);

        void onAdClicked(Object ad);

        void onAdShowed(Object ad);

        void onAdClosed(Object ad);
    }

    private static AdControlManager instance;

    private final SparseArray<BaseModuleDataItemBean> modules = new SparseArray<>();
    private final SdkAdSourceListener sourceListener = new SdkAdSourceListener();

    public static synchronized AdControlManager getInstance(Context context) {
        if (instance == null) instance = new AdControlManager(context.getApplicationContext());
        return instance;
    }

    private AdControlManager(Context context) {
        try (InputStream in = context.getAssets().open("ad_modules.json")) {
            String text = new Scanner(in, StandardCharsets.UTF_8.name()).useDelimiter("\\A").next();
            JSONArray list = new JSONObject(text).getJSONArray("modules");
            for (int i = 0; i < list.length(); i++) {
                BaseModuleDataItemBean bean = new BaseModuleDataItemBean(list.getJSONObject(i));
                modules.put(bean.getVirtualModuleId(), bean);
            }
        } catch (Exception e) {
            throw new IllegalStateException("ad module settings unreadable", e);
        }
    }

    public BaseModuleDataItemBean getModule(int virtualModuleId) {
        return modules.get(virtualModuleId);
    }

    public List<BaseModuleDataItemBean> getModules() {
        List<BaseModuleDataItemBean> list = new ArrayList<>();
        for (int i = 0; i < modules.size(); i++) list.add(modules.valueAt(i));
        return list;
    }

    public void loadAd(AdSdkParamsBuilder params) {
        AdSdkManager.ILoadAdvertDataListener listener = params.mLoadAdvertDataListener;
        if (new NoadDataStore(params.mContext).isNoad()) {
            listener.onAdFail(FAIL_NO_AD_USER);
            return;
        }
        BaseModuleDataItemBean bean = getModule(params.mVirtualModuleId);
        if (bean == null) {
            listener.onAdFail(FAIL_NO_MODULE);
            return;
        }
        if (params.mAdControlInterceptor != null && !params.mAdControlInterceptor.isLoadAd(bean)) {
            listener.onAdFail(FAIL_INTERCEPTED);
            return;
        }
        AdModuleInfoBean cached = AdCacheManager.pollAd(params.mContext, params, bean);
        if (cached != null) {
            listener.onAdInfoFinish(true, cached);
        } else if (!bean.isSdkOnlineAdType()) {
            listener.onAdInfoFinish(true, new AdModuleInfoBean(bean, null));
        } else {
            sourceListener.load(params, bean, new RequestListener(params, bean));
        }
    }

    /** Hands the first result of a load on to the params' listener; later ones are dropped. */
    public static class RequestListener implements SdkAdSourceRequestListener {
        private final AdSdkParamsBuilder params;
        private final BaseModuleDataItemBean bean;
        private final AtomicBoolean finished = new AtomicBoolean();

        public RequestListener(AdSdkParamsBuilder params, BaseModuleDataItemBean bean) {
            this.params = params;
            this.bean = bean;
        }

        @Override
        public void onFinish(SdkAdSourceAdInfoBean info) {
            if (!finished.compareAndSet(false, true)) return;
            if (info != null && !info.getAdViewList().isEmpty()) {
                params.mLoadAdvertDataListener.onAdInfoFinish(true, new AdModuleInfoBean(bean, info));
            } else {
                params.mLoadAdvertDataListener.onAdFail(FAIL_NO_FILL);
            }
        }

        @Override
        public void onAdClicked(Object ad) {
            params.mLoadAdvertDataListener.onAdClicked(ad);
        }

        @Override
        public void onAdShowed(Object ad) {
            params.mLoadAdvertDataListener.onAdShowed(ad);
        }

        @Override
        public void onAdClosed(Object ad) {
            params.mLoadAdvertDataListener.onAdClosed(ad);
        }
    }
}
