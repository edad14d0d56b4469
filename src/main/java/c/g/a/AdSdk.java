package c.g.a;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.beldafen.advertisingsdk.AdSdkService;
import com.mellador.journey.match3.puzzle.R;

import java.util.HashMap;
import java.util.Map;

import app.AdEnvironment;
import app.AdParams;
import c.g.a.m.SceneAd;

/** The game's advertising SDK: its start and the scene ads made for the game, by name. */
public class AdSdk {
    public static final Map<String, SceneAd> scenes = new HashMap<>();
    public static volatile boolean sdkInitialized;
    public static Context appContext;

    /** Starts the ad SDK (its settings are string resources) and the A/B refresh service. */
    public static void init(Application application) {
        appContext = application;
        AdEnvironment.init(application, new AdParams(application.getString(R.string.host_ad_app_id),
                application.getString(R.string.host_ad_type), application.getString(R.string.host_ad_pub_id),
                application.getResources().getInteger(R.integer.host_ad_channel_id)));
        application.startService(new Intent(application, AdSdkService.class));
        sdkInitialized = true;
    }
}
