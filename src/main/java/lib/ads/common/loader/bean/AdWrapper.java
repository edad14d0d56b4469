package lib.ads.common.loader.bean;

import app.ad.bean.AdObject;

/** A loaded ad as an ad view binds it: the network's object, its kind (AdObjectFactory), key and index. */
public class AdWrapper {
    public final AdObject adObject;
    public final String key;
    public final int index;
    public final int type;

    public AdWrapper(AdObject adObject, int index) {
        this.adObject = adObject;
        this.key = adObject.appKey;
        this.index = index;
        this.type = adObject.adType;
    }

    public Object getAdObject() {
        return adObject.getAd();
    }

    /** Reports the click to whoever requested the ad. */
    public void onClicked() {
        if (adObject.listener != null) adObject.listener.onAdClicked(getAdObject());
    }
}
