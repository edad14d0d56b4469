package kit.base.util;

/** The reward module's log settings in its process. */
public class LogConfig {

    public static volatile String tag;
    public static volatile boolean enabled;
}
