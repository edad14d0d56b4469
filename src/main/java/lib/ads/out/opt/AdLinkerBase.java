package lib.ads.out.opt;

import com.qq.e.comm.util.AdError;

import lib.ads.out.session.AdExtras;
import lib.ads.util.AdLog;

/**
 * Turns a network's callbacks into the events of one requested ad (config): loaded, failed, shown,
 * clicked, closed, completed. The GDT listeners' callbacks are here, so the GDT linkers relay them.
 */
public class AdLinkerBase {
    public final String TAG;
    public Object ad;
    public AdExtras config;
    public boolean loaded;
    public boolean shown;

    public AdLinkerBase(String tag) {
        TAG = tag;
    }

    public void init(Object ad, AdExtras config) {
        reset();
        this.ad = ad;
        this.config = config;
    }

    public void reset() {
        ad = null;
        config = null;
        loaded = false;
        shown = false;
    }

    public void onLoaded() {
        AdLog.log(TAG, "onLoaded: ", ad);
        loaded = true;
        config.ad = ad;
        config.listener.onLoaded(config);
    }

    public void onFail(int code) {
        AdLog.log(TAG, "onFail: ", code);
        config.listener.onFail(config, code);
    }

    public void onShow() {
        shown = true;
        config.listener.onShow(config);
    }

    public void onClick() {
        config.listener.onClick(config);
    }

    public void onClose() {
        config.listener.onClose(config);
    }

    public void onComplete() {
        config.listener.onComplete(config);
    }

    // GDT unified interstitial callbacks.

    public void onADReceive() {
        onLoaded();
    }

    public void onNoAD(AdError error) {
        onFail(error.getErrorCode());
    }

    public void onADExposure() {
        onShow();
    }

    public void onADClicked() {
        onClick();
    }

    public void onADClosed() {
        onClose();
    }

    // GDT reward video callbacks.

    public void onADLoad() {
        onLoaded();
    }

    public void onError(AdError error) {
        onFail(error.getErrorCode());
    }

    public void onADShow() {
        onShow();
    }

    public void onADClick() {
        onClick();
    }

    public void onVideoComplete() {
        onComplete();
    }

    public void onADClose() {
        onClose();
    }
}
