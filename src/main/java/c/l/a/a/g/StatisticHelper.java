package c.l.a.a.g;

import android.os.Handler;
import android.os.HandlerThread;

/** The background thread the statistics uploads run on. */
public class StatisticHelper {

    public static Handler handler;

    public static synchronized void init() {
        if (handler == null) {
            HandlerThread thread = new HandlerThread("statistic");
            thread.start();
            handler = new Handler(thread.getLooper());
        }
    }
}
