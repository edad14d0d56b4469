package core.sdk.ad.base.avoid.request;

import android.content.Context;

/** Asks the no-ad server once and hands the answer to the alarm task's callback. */
public class NoadRequestTask implements Runnable {
    private final NoadAlarmTask task;
    private final Context context;

    public NoadRequestTask(NoadAlarmTask task, Context context) {
        this.task = task;
        this.context = context.getApplicationContext();
    }

    @Override
    public void run() {
        NoadRequest.Result result = NoadRequest.request(context);
        if (task.callback != null) task.callback.onNoadStatusChanged(result);
    }
}
