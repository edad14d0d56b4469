package lib.ads.core.manager.ad.util;

import android.content.Context;

import com.cs.bd.ad.http.bean.BaseModuleDataItemBean;
import com.cs.bd.ad.manager.AdSdkManager;
import com.mellador.journey.match3.puzzle.R;

/** The ad SDK's switches. */
public class AdConfigUtils {

    /** The remark the MoPub statistics carry: the product's ad type. */
    public static String getStatisticExtra(Context context) {
        return String.valueOf(AdSdkManager.getInstance().getAdType());
    }

    /** Whether a loaded MoPub banner is handed on wrapped in a CsMopubView (setting ad_mopub_view_wrap). */
    public static boolean isMopubViewWrapEnabled(Context context) {
        return context.getResources().getBoolean(R.bool.ad_mopub_view_wrap);
    }

    public static boolean isCustomInterstitialLoad(Context context, BaseModuleDataItemBean dataItem) {
        return dataItem.isCustomInterstitial();
    }
}
