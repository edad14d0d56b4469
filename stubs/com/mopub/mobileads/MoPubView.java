// Stand-in for MoPub's banner view (ad service SDK, not served by any registry): loads on the main
// looper, failing with NO_FILL for an empty ad unit id; a loaded banner shows a placeholder strip with
// its ad unit id; a click on the view reports a click.
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

public class MoPubView extends FrameLayout {

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }

    private String adUnitId;
    private BannerAdListener listener;
    private boolean destroyed;

    public MoPubView(Context context) {
        super(context);
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setKeywords(String keywords) {
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (destroyed || listener == null) return;
            if (TextUtils.isEmpty(adUnitId)) listener.onBannerFailed(this, MoPubErrorCode.NO_FILL);
            else {
                if (getChildCount() == 0) {
                    TextView label = new TextView(getContext());
                    label.setText("Ad: " + adUnitId);
                    label.setTextColor(Color.BLACK);
                    label.setBackgroundColor(Color.rgb(255, 224, 130));
                    label.setGravity(Gravity.CENTER);
                    addView(label, new LayoutParams(LayoutParams.MATCH_PARENT,
                            (int) (50 * getResources().getDisplayMetrics().density)));
                }
                listener.onBannerLoaded(this);
            }
        });
    }

    @Override
    public boolean performClick() {
        if (listener != null) listener.onBannerClicked(this);
        return super.performClick();
    }

    public void destroy() {
        destroyed = true;
        removeAllViews();
    }
}
