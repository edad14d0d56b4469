package app.ad.bean;

import app.ad.listener.AdRequestListener;

import com.cs.bd.ad.bean.AdModuleInfoBean;
import com.cs.bd.ad.sdk.bean.SdkAdSourceAdWrapper;

/** One loaded ad as the app sees it; adType is its kind (see AdObjectFactory). */
public class AdObject {
    public final int adType;
    public boolean invalid;
    public String appKey;
    public SdkAdSourceAdWrapper adWrapper;
    public AdRequestListener listener;
    public AdModuleInfoBean moduleInfo;
    public int virtualModuleId;
    public String statisticsRemark;

    public AdObject(int adType) {
        this.adType = adType;
    }

    /** The network's ad object (or the offline ad). */
    public Object getAd() {
        return adWrapper == null ? null : adWrapper.getAdObject();
    }

    @Override
    public String toString() {
        return "AdObject{adType=" + adType + ", appKey=" + appKey + ", vmId=" + virtualModuleId + "}";
    }
}
