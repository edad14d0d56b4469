/*
 * Loads one ad for an AdRequest through AdSdkApi and turns the SDK's answer into an AdObject. load
 * gathers publisher parameters and a context, preferring a resumed Activity found by reflection
 * when none is recorded. It then builds the SDK parameters, lets the request's configuration fill
 * in supported ad types and the outer loader, and starts the SDK load. The SDK calls back into an
 * anonymous listener, which uses pickAdInfo to choose an ad, caches it in the request's
 * AdCacheManager and posts the result to the request's handler, or reports failure. Every callback
 * casts the listener to AdRequest, so callers must pass an AdRequest.
 */
package app.ad.cache;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.AdEnvironment;
import app.AdParams;
import app.ad.AdRequest;
import app.ad.AdResultTask;
import app.ad.bean.AdObject;
import app.ad.listener.AdConfigCallback;
import app.ad.listener.AdEventListener;
import app.ad.listener.AdRequestListener;
import app.ad.listener.AdSourceLoader;
import app.ad.manager.AdCacheManager;
import app.ad.manager.AdObjectFactory;
import app.ad.util.AdUtils;
import app.config.BuildFlags;
import app.core.resources.AppLog;

import com.cs.bd.ad.AdSdkApi;
import com.cs.bd.ad.bean.AdInfoBean;
import com.cs.bd.ad.bean.AdModuleInfoBean;
import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.manager.AdSdkManager;
import com.cs.bd.ad.params.AdSdkParamsBuilder;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdInfoBean;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdWrapper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Ad loader
 */
public class AdLoader implements AdSourceLoader {

    /**
     * Gates the debug-only message formatting below; true for non-release builds.
     */
    public static final boolean debugEnabled = !BuildFlags.isRelease;
    /**
     * Fallback context for the SDK parameters when no Activity is found, and the source of the
     * cdays value.
     */
    public Context context;

    public AdLoader(Context context) {
        this.context = context;
    }

    /**
     * Chooses one ad from a module response and wraps it as an AdObject. It returns null when the
     * module is null, when its relevant list is empty or filters down to nothing, or when the
     * factory yields no object.
     */
    public static AdObject pickAdInfo(AdLoader loader, AdModuleInfoBean adModuleInfo, int vmId, AdRequestListener listener) {
        SdkAdSourceAdWrapper adWrapper = null;
        if (adModuleInfo == null) {
            if (debugEnabled) {
                String.format("[vmId:%d] onAdInfoFinish(error, ad module info is null.)", vmId);
            }
        }else {
            int virtualModuleId = adModuleInfo.getVirtualModuleId();
            // SDK-type modules carry wrapped ad objects in an ad view list; any other ad type is
            // read from the offline AdInfoBean list instead.
            if (AdModuleInfoBean.AD_TYPE_SDK == adModuleInfo.getAdType()) {
                SdkAdSourceAdInfoBean sdkAdSourceAdInfoBean = adModuleInfo.getSdkAdSourceAdInfoBean();
                if (sdkAdSourceAdInfoBean == null) {
                    if (debugEnabled) {
                        String.format("[vmId:%d] onAdInfoFinish(error, sdk ad source info is null)", virtualModuleId);
                    }
                } else {
                    List<SdkAdSourceAdWrapper> adList = sdkAdSourceAdInfoBean.getAdViewList();
                    if (adList == null || adList.isEmpty()) {
                        if (debugEnabled) {
                            String.format("[vmId:%d] onAdInfoFinish(error, ad view list is null..)", virtualModuleId);
                        }
                    } else {
                        // Takes the first usable wrapper in list order, skipping null entries and
                        // wrappers with no ad object; a list holding only such entries leaves
                        // adWrapper null.
                        Iterator<SdkAdSourceAdWrapper> iterator = adList.iterator();
                        while (true) {
                            if (!iterator.hasNext()) break;

                            SdkAdSourceAdWrapper wrapper = iterator.next();

                            if (wrapper != null && wrapper.getAdObject() != null) {
                                adWrapper = wrapper;
                                break;
                            }
                        }
                    }
                }
            }else {
                // The module data item must exist on this path because its statistics remark is
                // read once a wrapper is chosen.
                if (adModuleInfo.getModuleDataItemBean() == null) {
                    if (debugEnabled) {
                        String.format("[vmId:%d] onAdInfoFinish(error, sdk ad baseModule info is null.)", virtualModuleId);
                    }
                } else {
                    List<AdInfoBean> adInfoBeanList = adModuleInfo.getAdInfoList();
                    if (adInfoBeanList == null || adInfoBeanList.isEmpty()) {
                        if (debugEnabled) {
                            String.format("[vmId:%d] onAdInfoFinish(error, sdk ad adInfoBeanList(离线广告) info is null.)", virtualModuleId);
                        }
                    } else {
                        List<SdkAdSourceAdWrapper> adList = new ArrayList<>();

                        if (adInfoBeanList.size() > 0) {
                            boolean isValid;
                            for (AdInfoBean bean : adInfoBeanList) {
                                if (bean != null) {
                                    isValid = false;

                                    // An offline bean is kept only when banner, icon and name are
                                    // all non-empty; e.g. of three beans where one lacks an icon,
                                    // two wrappers are kept.
                                    if (!TextUtils.isEmpty(bean.getBanner())
                                            && !TextUtils.isEmpty(bean.getIcon())
                                            && !TextUtils.isEmpty(bean.getName())
                                    ) {
                                        isValid = true;
                                    }

                                    if (isValid) {
                                        // Offline wrappers get an empty app key, which is copied
                                        // onto the AdObject below.
                                        adList.add(new SdkAdSourceAdWrapper("", bean));
                                    }
                                }
                            }

                            if (debugEnabled) {
                                adList.size();
                            }
                        }
                        if (!adList.isEmpty()) {
                            // Picks at random among the kept wrappers, so repeated calls on the
                            // same module can return different ads; with two kept, nextInt(2)
                            // yields index 0 or 1.
                            adWrapper = adList.get(new Random().nextInt(adList.size()));
                        } else {
                            if (debugEnabled) {
                                String.format("[vmId:%d] onAdInfoFinish(error, sdk ad adLists（过滤后离线广告） info is null.)", virtualModuleId);
                            }
                        }
                    }
                }
            }
        }
        AdObject adObject = null;
        if (adWrapper != null) {
            if (debugEnabled) {
                String.format("[vmId:%d] onAdInfoFinish--success---[tureId:%s]", adModuleInfo.getVirtualModuleId(), adWrapper.getAppKey());
            }
            // 将SDK返回的广告对象解析为AdObject
            adObject = AdObjectFactory.create(adWrapper.getAdObject());
            if (null != adObject) {
                adObject.appKey = adWrapper.getAppKey();
                adObject.adWrapper = adWrapper;
            }
            if (null != adObject) {
                // Attaches the request listener, module info and requested vmId so the AdObject
                // carries its originating request and module.
                adObject.listener = listener;
                adObject.moduleInfo = adModuleInfo;
                adObject.virtualModuleId = vmId;
                adObject.statisticsRemark = adModuleInfo.getModuleDataItemBean().getStatistics105Remark();
            }
        }
        return adObject;
    }

    /**
     * Starts an asynchronous SDK load. Results arrive through the listener built into the SDK
     * parameters, not through the return value, which is false on every path.
     */
    @Override
    public boolean load(AdRequest request, AdRequestListener listener) {
        // Kept final so the anonymous SDK listener can pass it to pickAdInfo.
        final int vmId = request.config.virtualId;
        AdParams appConfig = AdEnvironment.params;
        String pubId = null;
        Integer channelId = null;
        // Without AdEnvironment.params, both publisher id and channel id are passed to the SDK as
        // null.
        if (appConfig != null) {
            pubId = appConfig.pubId;
            channelId = appConfig.channelId;
        }

        Activity activity = AppLog.currentActivity;
        // When no Activity is recorded, this scans ActivityThread's private activity records by
        // reflection and takes the first one whose paused flag is false. The result is stored in
        // AppLog.currentActivity for later calls, and any reflection failure is caught, leaving
        // activity null.
        if (activity == null) {
            try {
                Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
                Object activityThread = activityThreadClass.getMethod("currentActivityThread").invoke(null);
                Field activitiesField = activityThreadClass.getDeclaredField("mActivities");
                activitiesField.setAccessible(true);
                Map activities = (Map) activitiesField.get(activityThread);
                for (Object activityRecord : activities.values()) {
                    Class activityRecordClass = activityRecord.getClass();
                    Field pausedField = activityRecordClass.getDeclaredField("paused");
                    pausedField.setAccessible(true);
                    if (!pausedField.getBoolean(activityRecord)) {
                        Field activityField = activityRecordClass.getDeclaredField("activity");
                        activityField.setAccessible(true);
                        AppLog.currentActivity = (Activity) activityField.get(activityRecord);
                        AppLog.currentActivity.getLocalClassName();
                        break;
                    }
                }
                activity = AppLog.currentActivity;
            } catch (Exception e) {
                activity = null;
                e.printStackTrace();
            }
        }

        // Uses the found Activity when there is one, otherwise the loader's context.
        AdSdkParamsBuilder.Builder builder = new AdSdkParamsBuilder.Builder(activity == null
                ? this.context : activity, vmId, pubId, channelId, String.valueOf(vmId),
                new AdSdkManager.ILoadAdvertDataListener() {

                    @Override
                    public void onAdInfoFinish(boolean success, AdModuleInfoBean adModuleInfo) {
                        // The success flag is not consulted; the outcome depends only on whether
                        // pickAdInfo yields an ad.
                        AdObject adObject = pickAdInfo(AdLoader.this, adModuleInfo, vmId, listener);

                        if (listener != null) {
                            if (adObject != null) {
                                AdRequest adRequest = (AdRequest) listener;
                                if (AdRequest.debug) {
                                    String.format("[vid:%d] onAdSuccess--[%s]", adRequest.config.virtualId, adObject.toString());
                                }
                                // Cache lifetime comes from the per-ad-type table. A type with no
                                // entry gets 0 ms, which under AdCacheBean.isValid keeps the entry
                                // valid only until the clock moves past its creation millisecond.
                                long cacheTime = 0L;
                                int adType = adObject.adType;
                                if (AdCacheManager.cacheTimes.get(adType) != null) {
                                    cacheTime = AdCacheManager.cacheTimes.get(adType).longValue();
                                }
                                AdCacheBean cacheBean = new AdCacheBean(adObject, cacheTime);
                                int virtualId = adRequest.config.virtualId;
                                AdCacheManager cacheManager = adRequest.cache;
                                // Cache entries are grouped by virtual id. The list is created on
                                // the first success for that id and each success appends to it, so
                                // entries are never replaced here.
                                ArrayList<AdCacheBean> cacheList = cacheManager.cacheMap.get(virtualId);
                                if (cacheList == null) {
                                    cacheList = new ArrayList<>();
                                    cacheManager.cacheMap.put(virtualId, cacheList);
                                }
                                cacheList.add(cacheBean);
                                // The state is set before posting, so it already reads finished
                                // whenever the posted task runs.
                                adRequest.state = AdRequest.STATE_FINISHED;
                                adRequest.handler.post(new AdResultTask(adRequest, 1, adObject, false));
                            } else {
                                ((AdRequest) listener).onAdFail(1);
                            }
                        }
                    }

                    @Override
                    public void onAdImageFinish(AdModuleInfoBean adModuleInfo) {
                        // Runs pickAdInfo again instead of reusing the earlier AdObject. For
                        // offline modules the random pick may differ, but only the object's
                        // presence matters here, since listeners just receive onImageFinish and
                        // nothing is cached.
                        AdObject adObject = pickAdInfo(AdLoader.this, adModuleInfo, vmId, listener);

                        if (listener != null) {
                            if (adObject != null) {
                                AdRequest adRequest = (AdRequest) listener;
                                if (AdRequest.debug) {
                                    String.format("[vid:%d] onImageFinish--[%s]", adRequest.config.virtualId, adObject.toString());
                                }
                                for (AdEventListener eventListener : adRequest.listeners) {
                                    eventListener.onImageFinish();
                                }
                            } else {
                                ((AdRequest) listener).onAdFail(1);
                            }
                        }
                    }

                    // This and the remaining callbacks forward SDK events unchanged to the
                    // AdRequest, and do nothing when no listener was given.
                    @Override
                    public void onAdFail(int errorCode) {
                        if (listener != null) {
                            ((AdRequest) listener).onAdFail(errorCode);
                        }
                    }

                    @Override
                    public void onAdClicked(Object ad) {
                        if (listener != null) {
                            ((AdRequest) listener).onAdClicked(ad);
                        }
                    }

                    @Override
                    public void onAdShowed(Object ad) {
                        if (listener != null) {
                            ((AdRequest) listener).onAdShowed(ad);
                        }
                    }

                    @Override
                    public void onAdClosed(Object ad) {
                        if (listener != null) {
                            ((AdRequest) listener).onAdClosed(ad);
                        }
                    }
                });
        // The interceptor approves every module data item, so this control step holds back no ad.
        final AdSdkParamsBuilder.Builder finalBuilder = builder
                .adControlInterceptor(new AdSdkManager.IAdControlInterceptor() {
                    @Override
                    public boolean isLoadAd(BaseModuleDataItemBean baseModuleDataItemBean) {
                        return true;
                    }
                })
                .cdays(AdUtils.getCdays(this.context));
        // The request's configuration supplies the supported ad types and outer loader, while the
        // filter array and the three network configs are cleared. These settings reach the SDK
        // only if onConfigReady runs before build() on the next step.
        request.applyConfig(new AdConfigCallback() {
            @Override
            public void onConfigReady(AdConfiguration adConfiguration) {
                finalBuilder.filterAdSourceArray(null);
                finalBuilder.supportAdTypeArray(adConfiguration.supportAdSet);
                finalBuilder.facebookAdConfig(null);
                finalBuilder.admobAdConfig(null);
                finalBuilder.moPubAdConfig(null);
                finalBuilder.outerAdLoader(adConfiguration.outerAdLoader);
            }
        });
        // The outcome of this load reaches the caller only through the listener callbacks above.
        AdSdkApi.loadAdBean(finalBuilder.build());
        return false;
    }
}
