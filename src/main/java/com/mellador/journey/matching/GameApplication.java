package com.mellador.journey.matching;

import android.app.Application;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.mellador.journey.match3.puzzle.R;

import app.AbSdk;
import app.SdkParams;
import app.util.SharedPrefs;
import usertag.AlarmHost;
import vendor.commerce.sdk.luckydog.api.LuckyDogSdk;
import vendor.logic.app.core.config.ConfigStore;

import c.g.a.AdSdk;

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
        StatisticHelper.init();
        StatisticsScheduler.getInstance().schedule(this, StatisticsScheduler.INTERVAL);
        // the A/B client's preferences and parameters, before anything touches AbTestManager
        SharedPrefs.init(this);
        AbSdk.params = abSdkParams();
        AbSdk.statisticsEnabled = true;
        new AlarmHost(this).start(String.valueOf(AbSdk.params.productId));
        ConfigStore.getInstance();
        AdSdk.init(this);
        LuckyDogSdk.getInstance(this).setup();
    }

    private SdkParams abSdkParams() {
        SdkParams params = new SdkParams();
        params.productId = getResources().getInteger(R.integer.abtest_product_id);
        params.productCode = getString(R.string.abtest_product_code);
        params.channel = getString(R.string.cfg_commerce_channel);
        try {
            PackageInfo info = getPackageManager().getPackageInfo(getPackageName(), 0);
            params.isUpgrade = info.firstInstallTime != info.lastUpdateTime;
        } catch (PackageManager.NameNotFoundException e) {
            params.isUpgrade = false;
        }
        return params;
    }
}
