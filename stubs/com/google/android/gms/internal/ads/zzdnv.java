// Stand-in for an internal type of Google Mobile Ads (ad service SDK, not served by any registry): the
// data of a loaded ad.
package com.google.android.gms.internal.ads;

public class zzdnv {
    public zzarh zzhef;
}
