package com.cs.bd.mopub.mopubstate;

import android.content.Context;

import com.cs.bd.ad.manager.AdControlManager;
import com.mopub.mobileads.MoPubView;

import lib.ads.core.mopub.params.MopubBannerParams;

/**
 * A loaded MoPub banner wrapped with its module's banner settings. It is itself a MoPubView, so
 * whoever shows MoPub banners shows it; clicks on it are reported like the banner's.
 */
public class CsMopubView extends MoPubView {
    public final MoPubView banner;
    public final MopubBannerParams params;
    private final AdControlManager.SdkAdSourceRequestListener requestListener;
    private String appMonetId;

    public CsMopubView(Context context, MoPubView banner, MopubBannerParams params,
                       AdControlManager.SdkAdSourceRequestListener requestListener) {
        super(context);
        this.banner = banner;
        this.params = params;
        this.requestListener = requestListener;
        addView(banner);
    }

    public void setAppMonetId(String appMonetId) {
        this.appMonetId = appMonetId;
    }

    @Override
    public boolean performClick() {
        requestListener.onAdClicked(this);
        return true;
    }

    @Override
    public void destroy() {
        banner.destroy();
        super.destroy();
    }
}
