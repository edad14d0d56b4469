/*
 * Implements two ad callback interfaces: when the ad loads, the stored context and a list of URLs
 * from the ad's metadata go to the tracker, and the zzcc callback detaches that tracker.
 */
package app.ads.lifecycle;

import android.content.Context;

import androidx.annotation.Nullable;

import com.google.android.gms.internal.ads.zzarh;
import com.google.android.gms.internal.ads.zzarj;
import com.google.android.gms.internal.ads.zzbuy;
import com.google.android.gms.internal.ads.zzbvs;
import com.google.android.gms.internal.ads.zzdnv;

import java.util.ArrayList;

public final class AdLifecycleHandler implements zzbuy, zzbvs {

    public final Context context;
    public final zzdnv adData;
    public final zzarj tracker;

    /**
     * The context stored here, not the callback arguments, is the one later handed to the tracker.
     */
    public AdLifecycleHandler(Context context, zzdnv adData, zzarj tracker) {
        this.context = context;
        this.adData = adData;
        this.tracker = tracker;
    }

    @Override
    public final void onAdLoaded() {
        zzarh meta = adData.zzhef;
        // Only hand the ad data to the tracker when the metadata enables it.
        if (meta != null && meta.zzdpy) {

            ArrayList<String> extraUrls = new ArrayList<>();

            // An empty zzdpz string is skipped, so the tracker then receives an empty list instead
            // of an empty entry.
            if (!adData.zzhef.zzdpz.isEmpty()) {
                extraUrls.add(adData.zzhef.zzdpz);
            }

            tracker.zza(context, extraUrls);
        }
    }

    @Override
    public final void zzcc(@Nullable Context context) {
        // The argument is ignored and may be null.
        tracker.detach();
    }

    /**
     * Left empty, like zzcb, so this callback leaves the tracker untouched.
     */
    @Override
    public final void zzca(@Nullable Context context) {}

    @Override
    public final void zzcb(@Nullable Context context) {}
}
