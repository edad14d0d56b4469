package lib.frame.util;

import android.app.Application;
import android.content.Context;

public class ApplicationUtil {

    public static Application getApplication(Context context) {
        if (context instanceof Application) return (Application) context;
        return (Application) context.getApplicationContext();
    }
}
