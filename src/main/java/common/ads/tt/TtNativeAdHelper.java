package common.ads.tt;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;

import java.util.List;

public class TtNativeAdHelper {

    /** The express ad itself, the first express ad of a list, else null. */
    public static TTNativeExpressAd toExpressAd(Object listOrAd) {
        if (listOrAd instanceof TTNativeExpressAd) return (TTNativeExpressAd) listOrAd;
        if (listOrAd instanceof List) {
            for (Object item : (List<?>) listOrAd) {
                if (item instanceof TTNativeExpressAd) return (TTNativeExpressAd) item;
            }
        }
        return null;
    }
}
