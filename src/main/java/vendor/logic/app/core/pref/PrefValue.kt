package vendor.logic.app.core.pref

import vendor.logic.app.core.config.ConfigStore
import kotlin.reflect.KProperty

/** A string setting of ConfigStore, read as a delegated property. */
class PrefValue(private val key: String, private val default: String) {
    operator fun getValue(thisRef: Any?, property: KProperty<*>): String =
        ConfigStore.getInstance().prefs.getString(key, default) ?: default
}
