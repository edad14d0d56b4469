package lib.ads.core.mopub.custom;

import android.content.Context;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.mopub.mobileads.MoPubInterstitial;

import lib.ads.core.mopub.MopubInterstitialLoader;

/** Loads an interstitial with its module named in the keywords. */
public class CustomInterstitialLoader extends MopubInterstitialLoader {
    private final BaseModuleDataItemBean dataItem;

    public CustomInterstitialLoader(Context context, BaseModuleDataItemBean dataItem) {
        this.dataItem = dataItem;
    }

    @Override
    public void loadInterstitial(MoPubInterstitial interstitial) {
        interstitial.setKeywords("vmid:" + dataItem.getVirtualModuleId());
        super.loadInterstitial(interstitial);
    }
}
