package c.l.a.a.i

import android.content.Context
import android.content.SharedPreferences
import com.mellador.journey.matching.GameApplication

/** The 105 statistic's upload count and last upload time, kept in the app's preferences. */
object StatisticPrefs {

    private val prefs: SharedPreferences
        get() = GameApplication.getAppContext().getSharedPreferences("statistic_prefs", Context.MODE_PRIVATE)

    var uploadCount: Int
        get() = prefs.getInt("upload_count", 0)
        set(value) = prefs.edit().putInt("upload_count", value).apply()

    var lastUploadTime: Long
        get() = prefs.getLong("last_upload_time", 0L)
        set(value) = prefs.edit().putLong("last_upload_time", value).apply()
}
