// Stand-in for an internal type of Google Mobile Ads (ad service SDK, not served by any registry): hears the
// context's lifecycle.
package com.google.android.gms.internal.ads;

import android.content.Context;

public interface zzbvs {
    void zzca(Context context);

    void zzcb(Context context);

    void zzcc(Context context);
}
