// Stand-in helper of the Facebook Audience Network stand-ins: answers a load on the calling thread's
// looper (the main looper when it has none), failing with NO_FILL for an empty placement id.
package com.facebook.ads;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

class StandInLoad {

    static void answer(Ad ad, String placementId, AdListener listener) {
        Looper looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        new Handler(looper).post(() -> {
            if (listener == null) return;
            if (TextUtils.isEmpty(placementId)) listener.onError(ad, AdError.NO_FILL);
            else listener.onAdLoaded(ad);
        });
    }
}
