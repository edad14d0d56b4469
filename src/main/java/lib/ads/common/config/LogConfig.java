package lib.ads.common.config;

/** Whether the ad SDK logs. */
public class LogConfig {

    public static boolean enabled;
}
