// Stand-in for Google Mobile Ads' reward item (legacy rewarded-video API, not served by any registry).
package com.google.android.gms.ads.reward;

public interface RewardItem {
    String getType();

    int getAmount();
}
