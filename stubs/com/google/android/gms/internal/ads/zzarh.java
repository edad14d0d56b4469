// Stand-in for an internal type of Google Mobile Ads (ad service SDK, not served by any registry): an ad's
// tracking metadata (whether to track, an extra URL).
package com.google.android.gms.internal.ads;

public class zzarh {
    public boolean zzdpy;
    public String zzdpz = "";
}
