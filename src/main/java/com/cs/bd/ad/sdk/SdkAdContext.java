package com.cs.bd.ad.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.ref.WeakReference;

/** The app context of a load that also keeps (weakly) the caller's Activity, which some ads need. */
public class SdkAdContext extends ContextWrapper {
    private final WeakReference<Activity> activity;

    public SdkAdContext(Context context) {
        super(context.getApplicationContext());
        activity = new WeakReference<>(context instanceof Activity ? (Activity) context : null);
    }

    public Activity getActivity() {
        return activity.get();
    }

    /** The Activity an SdkAdContext keeps, else the context itself. */
    public static Context getContextPriorActivity(Context context) {
        if (context instanceof SdkAdContext && ((SdkAdContext) context).getActivity() != null) {
            return ((SdkAdContext) context).getActivity();
        }
        return context;
    }
}
