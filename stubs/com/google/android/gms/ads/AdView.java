// Stand-in for Google Mobile Ads' banner view (ad service SDK, not served by any registry).
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {

    public AdView(Context context) {
        super(context);
    }

    public AdSize getAdSize() {
        return AdSize.BANNER;
    }

    public void destroy() {
        removeAllViews();
    }
}
