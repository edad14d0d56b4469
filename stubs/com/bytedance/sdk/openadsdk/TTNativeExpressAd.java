// Stand-in for Pangle's (Toutiao's) NativeExpressAd object (ad service SDK, not served by any registry):
// its express view is made with it; render reports success; showInteractionExpressAd puts the view
// over the Activity, a tap on it is a click and dismisses it.
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.core.nativeexpress.NativeExpressView;

public class TTNativeExpressAd {

    public interface AdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String message, int code);

        void onRenderSuccess(View view, float width, float height);

        void onAdDismiss();
    }

    private AdInteractionListener listener;
    private final NativeExpressView expressView;

    TTNativeExpressAd(Context context) {
        expressView = new NativeExpressView(context);
        expressView.setBackgroundColor(Color.rgb(230, 120, 0));
        expressView.setOnClickListener(v -> {
            if (listener != null) listener.onAdClicked(v, 2);
            dismiss();
        });
    }

    public void setExpressInteractionListener(AdInteractionListener listener) {
        this.listener = listener;
    }

    public void render() {
        if (listener != null) listener.onRenderSuccess(expressView, 0, 0);
    }

    public void showInteractionExpressAd(Activity activity) {
        ((ViewGroup) activity.findViewById(android.R.id.content)).addView(expressView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        if (listener != null) listener.onAdShow(expressView, 2);
    }

    private void dismiss() {
        if (expressView.getParent() == null) return;
        ((ViewGroup) expressView.getParent()).removeView(expressView);
        if (listener != null) listener.onAdDismiss();
    }

    public void destroy() {
        dismiss();
        listener = null;
    }
}
