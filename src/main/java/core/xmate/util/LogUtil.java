package core.xmate.util;

/** The debug-log switch of the reward module's helpers. */
public class LogUtil {

    public static volatile boolean debug;

    public static void setDebug(boolean debug) {
        LogUtil.debug = debug;
    }
}
