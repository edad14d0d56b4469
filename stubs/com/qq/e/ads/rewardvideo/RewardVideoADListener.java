// Stand-in for GDT's (Tencent ads) reward video listener (ad service SDK, not served by any registry).
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

public interface RewardVideoADListener {
    void onADLoad();

    void onError(AdError error);

    void onADShow();

    void onADClick();

    void onVideoComplete();

    void onADClose();
}
