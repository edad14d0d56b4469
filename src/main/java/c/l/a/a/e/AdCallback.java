package c.l.a.a.e;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.unity3d.player.UnityPlayer;

import app.ad.bean.AdObject;
import app.ad.listener.AdEventListener;
import c.g.a.p.AdSession;

/**
 * The rewarded video's events: a loaded video is kept on the session; a video played to its close
 * tells Unity the reward ("VideoReward" "1") and the next one loads.
 */
public class AdCallback implements AdEventListener {

    @Override
    public void onAdLoaded(AdObject ad, boolean fromCache) {
        AdSession session = AdSession.instance;
        if (session == null) return;
        Object video = ad.getAd();
        if (video instanceof RewardedVideoAd) session.rewardedAd = (RewardedVideoAd) video;
        else if (video instanceof Ad) session.fbRewardedVideoAd = (Ad) video;
    }

    @Override
    public void onAdClosed(Object ad) {
        UnityPlayer.UnitySendMessage("PlatformToUnity", "VideoReward", "1");
        AdSession session = AdSession.instance;
        if (session == null) return;
        if (session.rewardedAd == ad) session.rewardedAd = null;
        session.loadReward();
    }
}
