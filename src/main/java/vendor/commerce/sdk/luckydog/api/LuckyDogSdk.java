package vendor.commerce.sdk.luckydog.api;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;
import android.os.RemoteException;

import com.cs.bd.dalnetro.core.service.DalneTroService;
import com.mellador.journey.match3.puzzle.R;

import app.dalnetro.resources.DalneTroClient;
import app.dalnetro.resources.Entrance;
import app.dalnetro.resources.SdkParams;
import app.dalnetro.sdk.core.impl.remote.IDalneTroService;
import app.dalnetro.sdk.core.impl.ui.slot.strategy.SlotStrategy;

/**
 * The game's client of the reward module: binds DalneTroService (in its own process), starts it
 * with the module's parameters and asks it through the binder.
 */
public class LuckyDogSdk extends DalneTroClient implements ServiceConnection {

    private static LuckyDogSdk instance;

    public final Context context;
    public final SdkParams params;
    private boolean binding;

    private LuckyDogSdk(Context context) {
        this.context = context;
        params = new SdkParams();
        params.mApiKey = context.getString(R.string.luckydog_api_key);
        params.mApiSecret = context.getString(R.string.luckydog_api_secret);
        params.mApiKeyForUpload = context.getString(R.string.luckydog_upload_api_key);
        params.mApiSecretForUpload = context.getString(R.string.luckydog_upload_api_secret);
        params.m105StatisticsProductId = context.getResources().getInteger(R.integer.luckydog_statistics_product_id);
    }

    public static synchronized LuckyDogSdk getInstance(Context context) {
        if (instance == null) {
            instance = new LuckyDogSdk(context.getApplicationContext());
        }
        return instance;
    }

    public Context getAppContext() {
        return context;
    }

    /** The parameters the service is started with (their toString() is their JSON). */
    public SdkParams getParams() {
        return params;
    }

    /** Bound, and the service has set the module up. */
    public boolean isReady() {
        IDalneTroService service = this.service;
        try {
            return service != null && service.isReady();
        } catch (RemoteException e) {
            return false;
        }
    }

    /** Starts the service with the parameters and binds it, unless bound already. */
    public synchronized void setup() {
        startService(new Intent(context, DalneTroService.class)
                .putExtra(DalneTroService.PARAMS_CLASS_NAME, params.toString()));
        if (service == null && !binding) {
            binding = context.bindService(new Intent(context, DalneTroService.class), this, Context.BIND_AUTO_CREATE);
        }
    }

    public void startService(Intent intent) {
        context.startService(intent);
    }

    /** Whether slot scene may open now, with the draw to show; an unbound client gets a disabled one. */
    public Entrance lotPossibilitySync(int scene) throws RemoteException {
        IDalneTroService service = this.service;
        Entrance entrance = service == null ? null : Entrance.fromJson(service.getSlotPossibilitySync(scene));
        return entrance != null ? entrance : new Entrance(scene, SlotStrategy.DISABLE, "Not bound to the service");
    }

    /** Opens the slot page of an entrance that may open (service command 1). */
    public void openEntrance(Entrance entrance) {
        startService(new Intent(context, DalneTroService.class)
                .putExtra(DalneTroService.COMMAND_EXTRA, 1)
                .putExtra(DalneTroService.SLOT_CLASS_NAME, entrance.toString()));
    }

    @Override
    public synchronized void onServiceConnected(ComponentName name, IBinder service) {
        binding = false;
        this.service = IDalneTroService.Stub.asInterface(service);
    }

    @Override
    public synchronized void onServiceDisconnected(ComponentName name) {
        // still bound: Android connects again when the service is back
        service = null;
        binding = true;
    }
}
