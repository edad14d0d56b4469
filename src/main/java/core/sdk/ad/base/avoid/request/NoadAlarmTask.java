package core.sdk.ad.base.avoid.request;

import com.cs.bd.ad.avoid.ref.AvoidManager;
import com.cs.bd.commerce.util.CustomAlarm;
import com.cs.bd.commerce.util.thread.CustomThreadExecutorProxy;

/** The hourly no-ad alarm: each firing asks the server on a worker thread. */
public class NoadAlarmTask implements CustomAlarm.OnAlarmListener {

    public interface Callback extends NoadRequest.Listener {
    }

    public Callback callback;

    @Override
    public void onAlarm(int requestCode) {
        CustomThreadExecutorProxy.getInstance().runOnAsyncThread(
                new NoadRequestTask(this, AvoidManager.instance.appContext), 0L);
    }
}
