/*
 * Turns TT SDK reward video callbacks into AdLinkerBase events: loading ends in onLoaded or
 * onFail, then playback reports show, bar click, video completion and close. The same object is
 * the load listener and, once an ad arrives, that ad's interaction listener, so one linker follows
 * an ad from request to close.
 */
package ad.toutiao;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

import lib.ads.out.opt.AdLinkerBase;
import lib.ads.util.AdLog;

public class TtRewardLinker extends AdLinkerBase implements TTAdNative.RewardVideoAdListener, TTRewardVideoAd.RewardAdInteractionListener {

    public TtRewardLinker() {
        super("TTRewardLinker");
    }

    @Override
    public void onAdClose() {
        AdLog.log("TTRewardLinker", "onAdClose: ");
        onClose();
    }

    @Override
    public void onAdShow() {
        AdLog.log("TTRewardLinker", "onAdShow: ");
        onShow();
    }

    @Override
    public void onAdVideoBarClick() {
        AdLog.log("TTRewardLinker", "onAdVideoBarClick: ");
        onClick();
    }

    @Override
    public void onError(int code, String message) {
        AdLog.log("TTRewardLinker", "onError: 加载失败，" + " code =" + code + ", msg=" + message);
        // Only the numeric code goes to onFail; the message is just logged.
        onFail(code);
    }

    @Override
    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName) {
        AdLog.log("TTRewardLinker", "onRewardVerify: ");
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        AdLog.log("TTRewardLinker", "onRewardVideoAdLoad: ");
        // The ad is stored and this linker registered for its playback events before onLoaded, so
        // the base class already holds the ad when it is notified.
        this.ad = ad;
        ad.setRewardAdInteractionListener(this);
        onLoaded();
    }

    @Override
    public void onRewardVideoCached() {
        AdLog.log("TTRewardLinker", "onRewardVideoCached: ");
    }

    @Override
    public void onSkippedVideo() {
        AdLog.log("TTRewardLinker", "onSkippedVideo: ");
    }

    @Override
    public void onVideoComplete() {
        AdLog.log("TTRewardLinker", "onVideoComplete: ");
        onComplete();
    }

    @Override
    public void onVideoError() {
        AdLog.log("TTRewardLinker", "onVideoError: ");
    }

}
