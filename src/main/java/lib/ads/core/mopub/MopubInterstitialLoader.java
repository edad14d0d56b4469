package lib.ads.core.mopub;

import com.mopub.mobileads.MoPubInterstitial;

public class MopubInterstitialLoader {

    public void loadInterstitial(MoPubInterstitial interstitial) {
        interstitial.load();
    }
}
