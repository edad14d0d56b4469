// Stand-in for Pangle's (Toutiao's) express ad view (ad service SDK, not served by any registry).
package com.bytedance.sdk.openadsdk.core.nativeexpress;

import android.content.Context;
import android.widget.FrameLayout;

public class NativeExpressView extends FrameLayout {

    public NativeExpressView(Context context) {
        super(context);
    }
}
