package app.helper.device;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.util.Locale;

/** The device facts the A/B request carries. */
public class DeviceUtils {

    /** The user type of an install with no buy-channel attribution (an organic user). */
    public static final int USER_TYPE_ORGANIC = 0;

    public static boolean hasNetwork(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Nothing in the app attributes installs to a buy channel, so every user is organic. */
    public static int getUserType(Context context) {
        return USER_TYPE_ORGANIC;
    }

    /** The SIM's country, else the locale's; may be empty. */
    public static String getCountry(Context context) {
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String country = telephony == null ? null : telephony.getSimCountryIso();
        return TextUtils.isEmpty(country) ? Locale.getDefault().getCountry() : country;
    }
}
