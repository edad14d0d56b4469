// Stand-in for the mediation glue that adds Vungle adapter extras to an AdMob request (the adapter
// is an ad service SDK, not served by any registry); it adds nothing.
package com.mediation;

import com.google.android.gms.ads.AdRequest;

public class MediationHelper {

    public static void setRewardVideoVunglePlacements(AdRequest.Builder builder) {
    }
}
