// Stand-in for Facebook Audience Network's native ad (ad service SDK, not served by any registry): its
// texts come from the network; registering views makes a tap on any of them a click of the ad.
package com.facebook.ads;

import android.view.View;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public abstract class NativeAd {
    private final List<View> registered = new ArrayList<>();
    public int clicks;

    public abstract Object getAdIcon();

    public abstract String getAdCallToAction();

    public abstract String getAdvertiserName();

    public abstract String getAdBodyText();

    public void registerViewForInteraction(View view, MediaView mediaView, ImageView iconView, List<View> clickViews) {
        for (View v : clickViews) {
            if (v == null) continue;
            v.setOnClickListener(clicked -> clicks++);
            registered.add(v);
        }
    }

    public void unregisterView() {
        for (View v : registered) v.setOnClickListener(null);
        registered.clear();
    }
}
