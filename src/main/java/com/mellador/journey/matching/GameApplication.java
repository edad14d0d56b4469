package com.mellador.journey.matching;

import android.app.Application;
import android.content.Context;

import c.l.a.a.g.StatisticHelper;
import c.l.a.a.g.StatisticsScheduler;

/** The app's Application: keeps the one instance for code that has no Context of its own. */
public class GameApplication extends Application {

    private static GameApplication instance;

    public static GameApplication getInstance() {
        return instance;
    }

    public static Context getAppContext() {
        return instance.getApplicationContext();
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // receivers declared in the manifest may be made before onCreate
        instance = this;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        StatisticHelper.init();
        StatisticsScheduler.getInstance().schedule(this, StatisticsScheduler.INTERVAL);
    }
}
