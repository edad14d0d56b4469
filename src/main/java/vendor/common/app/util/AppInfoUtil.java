package vendor.common.app.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cs.statistic.IdManager;
import com.mellador.journey.match3.puzzle.R;

import java.util.Locale;

import app.helper.device.DeviceUtils;

/** The app and device facts the game reports to Unity. */
public class AppInfoUtil {

    public static String getAppVersion(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static String getChannel(Context context) {
        return context.getString(R.string.cfg_commerce_channel);
    }

    public static String getCountry(Context context) {
        return DeviceUtils.getCountry(context).toUpperCase(Locale.US);
    }

    /** The device id of the statistics (GO id). */
    public static String getDid(Context context) {
        return IdManager.getGOId(context);
    }

    /** "wifi", "mobile" or "none". */
    public static String getNetType(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) return "none";
        return info.getType() == ConnectivityManager.TYPE_WIFI ? "wifi" : "mobile";
    }
}
