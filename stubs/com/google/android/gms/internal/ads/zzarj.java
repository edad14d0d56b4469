// Stand-in for an internal type of Google Mobile Ads (ad service SDK, not served by any registry): the
// tracker; it keeps the URLs it is handed while attached.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class zzarj {
    public final List<String> tracked = new ArrayList<>();
    public boolean attached = true;

    public void zza(Context context, List<String> urls) {
        if (attached) tracked.addAll(urls);
    }

    public void detach() {
        attached = false;
    }
}
