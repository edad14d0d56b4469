// Stand-in for an internal type of Google Mobile Ads (ad service SDK, not served by any registry): hears an
// ad load.
package com.google.android.gms.internal.ads;

public interface zzbuy {
    void onAdLoaded();
}
