// Stand-in for MoPub's native ad (ad service SDK, not served by any registry): the network makes and
// fills its own view; prepare makes a tap on the given view a click of the ad.
package com.mopub.nativeads;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public abstract class NativeAd {
    public int clicks;

    public abstract View createAdView(Context context, ViewGroup parent);

    public abstract void renderAdView(View view);

    public void prepare(View view) {
        if (view != null) view.setOnClickListener(v -> clicks++);
    }
}
