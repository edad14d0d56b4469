package lib.ads.util;

import lib.ads.common.config.LogConfig;

/** The out ads' debug log, written only while the SDK logs. */
public class AdLog {

    public static void log(String tag, Object... parts) {
        if (LogConfig.enabled) lib.frame.util.AdLog.debug(tag, parts);
    }
}
