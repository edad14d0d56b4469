package app.helper;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** The reward module's local state: the user's device id and the wallet of locally settled awards. */
public class DalneTroHelper {

    private static DalneTroHelper instance;

    public final SharedPreferences prefs;
    public final Wallet wallet;

    private DalneTroHelper(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("dalnetro_helper", Context.MODE_PRIVATE);
        wallet = new Wallet(prefs);
    }

    public static synchronized DalneTroHelper getInstance(Context context) {
        if (instance == null) {
            instance = new DalneTroHelper(context);
        }
        return instance;
    }

    public Wallet getWallet() {
        return wallet;
    }

    /** The id the reward server knows this user by, made once per install. */
    public synchronized String getDid() {
        String did = prefs.getString("did", null);
        if (did == null) {
            did = UUID.randomUUID().toString();
            prefs.edit().putString("did", did).apply();
        }
        return did;
    }

    /** Awards settled on the device while the server was down: each one deducts one draw. */
    public static class Wallet {

        private final SharedPreferences prefs;

        Wallet(SharedPreferences prefs) {
            this.prefs = prefs;
        }

        public int getBalance() {
            return prefs.getInt("wallet", 0);
        }

        public synchronized void deduct(int count) {
            prefs.edit().putInt("wallet", getBalance() - count).apply();
        }
    }
}
