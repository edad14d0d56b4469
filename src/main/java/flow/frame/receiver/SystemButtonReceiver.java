package flow.frame.receiver;

import android.content.Context;
import android.content.Intent;

public class SystemButtonReceiver extends BaseReceiver {
    
    public SystemButtonReceiver() {
        super("SystemButtonReceiver", Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
    }


    @Override
    public void onReceive(Context context, Intent intent) {

        // reason may be null. Comparing from the literal keeps that null-safe, and unknown reasons
        // are ignored.
        String reason = intent.getStringExtra("reason");

        // Home, recent apps and assist all call the same hook, so the hook cannot tell them apart.
        if ("homekey".equals(reason)) {
            onSystemButtonPressed();
        }
        else if ("recentapps".equals(reason)) {
            onSystemButtonPressed();
        }
        else if("lock".equals(reason)) {
            // screen lock is not reported
        }
        else if("assist".equals(reason)) {
            onSystemButtonPressed();
        }
    }

    public void onSystemButtonPressed() {

    }
}
