// Stand-in for AppLovin MAX's banner view (ad service SDK, not served by any registry).
package com.applovin.mediation.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class MaxAdView extends FrameLayout {

    public MaxAdView(String adUnitId, Context context) {
        super(context);
    }
}
