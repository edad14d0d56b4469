package app.ads.lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.android.gms.internal.ads.zzarh;
import com.google.android.gms.internal.ads.zzarj;
import com.google.android.gms.internal.ads.zzdnv;

import org.junit.Test;

import java.util.Collections;

/** On an ad load the tracking URL goes to the tracker, only when the ad's metadata asks. */
public class AdLifecycleHandlerTest {

    static zzdnv adData(boolean track, String url) {
        zzdnv data = new zzdnv();
        data.zzhef = new zzarh();
        data.zzhef.zzdpy = track;
        data.zzhef.zzdpz = url;
        return data;
    }

    @Test
    public void handsTheTrackingUrlToTheTrackerOnLoad() {
        zzarj tracker = new zzarj();
        new AdLifecycleHandler(null, adData(true, "http://127.0.0.1/track"), tracker).onAdLoaded();
        assertEquals(Collections.singletonList("http://127.0.0.1/track"), tracker.tracked);
        new AdLifecycleHandler(null, adData(false, "http://127.0.0.1/other"), tracker).onAdLoaded();
        new AdLifecycleHandler(null, new zzdnv(), tracker).onAdLoaded();
        assertEquals(1, tracker.tracked.size());
        new AdLifecycleHandler(null, adData(true, ""), tracker).zzcc(null);
        assertFalse(tracker.attached);
    }
}
