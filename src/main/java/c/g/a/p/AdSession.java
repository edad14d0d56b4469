package c.g.a.p;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.facebook.ads.Ad;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.mellador.journey.match3.puzzle.R;

import app.abtest.AbTestManager;
import c.g.a.l.AdModule;
import c.g.a.l.ModuleManager;
import c.l.a.a.e.AdCallback;

/** The rewarded-video session of the game's activity: the video the ad SDK loads for position 2. */
public class AdSession {
    public static final int POSITION = 2;
    public static volatile AdSession instance;
    public static volatile boolean valid;

    public final Activity activity;
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final int adId = POSITION;
    public AdCallback callback;
    public RewardedVideoAd rewardedAd;
    public Ad fbRewardedVideoAd;
    public AbTestManager.AbTestListener rewardListener;
    private AdModule module;

    public AdSession(Activity activity) {
        this.activity = activity;
        // a new reward module from the A/B test loads at once
        rewardListener = (abTestId, configKey, fromCache) -> handler.post(this::loadReward);
        AbTestManager.getInstance(activity).addListener(772, "reward_virtual_id", rewardListener);
        valid = true;
    }

    /** The A/B test's reward_virtual_id, else the default reward module. */
    public int rewardVirtualId() {
        String value = AbTestManager.getInstance(activity).getConfigValue(772, "reward_virtual_id");
        int vmId = 0;
        if (!TextUtils.isEmpty(value)) {
            try {
                vmId = Integer.parseInt(value.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return vmId > 0 ? vmId : activity.getResources().getInteger(R.integer.host_reward_module);
    }

    /** Loads a rewarded video through the ad SDK unless one is loaded or loading for the current module. */
    public void loadReward() {
        int vmId = rewardVirtualId();
        if (module == null || module.config.vmId != vmId) {
            if (module != null) {
                module.dispatcher.removeModule(adId);
                module.release();
                rewardedAd = null;
            }
            module = ModuleManager.getInstance().register(adId, vmId);
            if (callback != null) module.entries.add(callback);
        } else if (module.isLoading() || (rewardedAd != null && rewardedAd.isLoaded())) {
            return;
        }
        module.load(activity.getApplicationContext());
    }
}
