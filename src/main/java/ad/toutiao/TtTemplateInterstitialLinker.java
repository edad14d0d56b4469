/*
 * Listener for TT express interstitial ads. It first receives the load result, then attaches
 * itself to the loaded ad and receives that ad's click, show, render and dismiss events. These are
 * mapped to AdLinkerBase's onLoaded, onFail, onClick, onShow and onClose.
 */
package ad.toutiao;

import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import common.ads.tt.TtNativeAdHelper;
import lib.ads.out.opt.AdLinkerBase;
import lib.ads.util.AdLog;

import java.util.List;

public class TtTemplateInterstitialLinker extends AdLinkerBase implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.AdInteractionListener {

    public TtTemplateInterstitialLinker() {
        super("TTTemplateInterstitialLinker");
    }

    @Override
    public void onError(int code, String message) {
        // A load error passes its code to onFail; the message only goes to the log.
        AdLog.log(TAG, "onError: code=", code, "   msg:", message);
        onFail(code);
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
        AdLog.log(TAG, "onNativeExpressAdLoad: ", list);
        // The returned list is converted by TtNativeAdHelper.toExpressAd and stored as ad before
        // this linker becomes its interaction listener and onLoaded fires.
        ad = TtNativeAdHelper.toExpressAd(list);
        ((TTNativeExpressAd) ad).setExpressInteractionListener(this);
        onLoaded();
    }

    @Override
    public void onAdClicked(View view, int type) {
        AdLog.log(TAG, "onAdClicked: ");
        onClick();
    }

    @Override
    public void onAdShow(View view, int type) {
        AdLog.log(TAG, "onAdShow: ");
        onShow();
    }

    /**
     * Render failure is reported to the session as a failure with its code.
     */
    @Override
    public void onRenderFail(View view, String message, int code) {
        AdLog.log(TAG, "onRenderFail: ");        
        onFail(code);
    }

    /**
     * A successful render is only logged; the ad already counts as loaded from
     * onNativeExpressAdLoad.
     */
    @Override
    public void onRenderSuccess(View view, float width, float height) {
        AdLog.log(TAG, "onRenderSuccess: ");
    }

    @Override
    public void onAdDismiss() {
        AdLog.log(TAG, "onAdDismiss: ");
        onClose();
    }

}
