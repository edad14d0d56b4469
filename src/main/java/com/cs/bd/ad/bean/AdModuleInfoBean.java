package com.cs.bd.ad.bean;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdInfoBean;

import java.util.List;

/** The result of one module load: the network's ad objects (ad type 2) or the module's offline ads. */
public class AdModuleInfoBean {
    public static final int AD_TYPE_SDK = 2;
    public static final int AD_TYPE_OFFLINE = 1;

    private final BaseModuleDataItemBean moduleDataItemBean;
    private final SdkAdSourceAdInfoBean sdkAdSourceAdInfoBean;

    public AdModuleInfoBean(BaseModuleDataItemBean bean, SdkAdSourceAdInfoBean sdkInfo) {
        moduleDataItemBean = bean;
        sdkAdSourceAdInfoBean = sdkInfo;
    }

    public static boolean isFaceBookAd(BaseModuleDataItemBean bean) {
        return bean.getAdvDataSource() == BaseModuleDataItemBean.SOURCE_FACEBOOK;
    }

    public static boolean isAdMobAd(BaseModuleDataItemBean bean) {
        return bean.getAdvDataSource() == BaseModuleDataItemBean.SOURCE_ADMOB;
    }

    public BaseModuleDataItemBean getModuleDataItemBean() {
        return moduleDataItemBean;
    }

    public SdkAdSourceAdInfoBean getSdkAdSourceAdInfoBean() {
        return sdkAdSourceAdInfoBean;
    }

    public int getVirtualModuleId() {
        return moduleDataItemBean.getVirtualModuleId();
    }

    public int getAdType() {
        return moduleDataItemBean.isSdkOnlineAdType() ? AD_TYPE_SDK : AD_TYPE_OFFLINE;
    }

    public List<AdInfoBean> getAdInfoList() {
        return moduleDataItemBean.getOfflineAds();
    }
}
