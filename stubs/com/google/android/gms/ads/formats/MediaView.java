// Stand-in for Google Mobile Ads' legacy native ad formats (ad service SDK, not served by any registry): the media
// (image or video) view.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class MediaView extends FrameLayout {

    public MediaView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
