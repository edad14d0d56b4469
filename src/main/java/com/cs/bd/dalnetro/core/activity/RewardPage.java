package com.cs.bd.dalnetro.core.activity;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import com.cs.bd.dalnetro.core.util.AppLog;
import com.cs.bd.dalnetro.core.widget.CreditBar;

import app.dalnetro.resources.DalneTroSdk;
import app.dalnetro.sdk.core.impl.remote.IDalneTroService;
import app.dalnetro.sdk.core.impl.ui.slot.SlotLauncher;
import app.lucky.dog.core.resources.data.model.CreditsInfo;
import app.net.bean.CurrencyInfo;
import base.android.util.function.AdCallback;
import base.core.util.JsonParser;
import lib.frame.proxy.ActivityDelegate;
import vendor.commerce.sdk.luckydog.api.LuckyDogSdk;

import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * A reward page shown by the proxy activity in the game's process. It asks the reward service
 * through the game's client (LuckyDogSdk's binder) off the main thread and shows the answers.
 */
public class RewardPage extends ActivityDelegate {

    public static final ExecutorService EXECUTOR = Executors.newSingleThreadExecutor();
    public final Handler main = new Handler(Looper.getMainLooper());

    /** The pages' widgets and the upload read the module's parameters: here they are the client's. */
    public static void useClientParams(Context context) {
        DalneTroSdk sdk = DalneTroSdk.getInstance();
        if (sdk.sdkParams == null) {
            sdk.sdkParams = LuckyDogSdk.getInstance(context).params;
        }
        if (sdk.config == null) {
            sdk.config = sdk.sdkParams;
        }
        if (sdk.context == null) {
            sdk.context = context.getApplicationContext();
        }
    }

    /** The service's binder; it throws when the game has not bound the service. */
    public IDalneTroService client() {
        IDalneTroService service = LuckyDogSdk.getInstance(activity).service;
        if (service == null) {
            LuckyDogSdk.getInstance(activity).setup();
            throw new IllegalStateException("The reward service is not bound");
        }
        return service;
    }

    /** Runs work off the main thread and hands its result (null on failure) to done on the main thread. */
    public <T> void load(final Callable<T> work, final AdCallback<T> done) {
        EXECUTOR.execute(new Runnable() {
            @Override
            public void run() {
                T result = null;
                try {
                    result = work.call();
                } catch (Exception e) {
                    AppLog.e("RewardPage", "load: ", e);
                }
                final T value = result;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (!activity.isFinishing()) {
                            done.onCallback(value);
                        }
                    }
                });
            }
        });
    }

    /** Shows the user's points and cash (in the user's currency) on the bar. */
    public void loadCredits(final CreditBar bar) {
        load(new Callable<CreditsInfo>() {
            @Override
            public CreditsInfo call() throws Exception {
                CreditsInfo credits = JsonParser.fromJson(client().getCreditsSync(), CreditsInfo.class);
                CurrencyInfo currency = JsonParser.fromJson(client().getCurrencySync(), CurrencyInfo.class);
                if (credits != null && currency != null) {
                    credits.currency = currency.currency;
                    credits.rate = currency.rate;
                }
                return credits;
            }
        }, new AdCallback<CreditsInfo>() {
            @Override
            public void onCallback(CreditsInfo credits) {
                bar.bind(credits);
            }
        });
    }

    /** Opens another page in the proxy activity. */
    public void open(Class<? extends ActivityDelegate> page) {
        activity.startActivity(SlotLauncher.pageIntent(activity, page.getName()));
    }

    public <V extends View> V find(int id) {
        return activity.findViewById(id);
    }

    public void onClick(int id, View.OnClickListener listener) {
        find(id).setOnClickListener(listener);
    }

    public void toast(CharSequence text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }

    public final View.OnClickListener finish = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            activity.finish();
        }
    };
}
