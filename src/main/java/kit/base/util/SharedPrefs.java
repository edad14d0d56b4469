package kit.base.util;

import android.content.Context;
import android.content.SharedPreferences;

/** A preferences file whose keys all carry one prefix. */
public class SharedPrefs {

    public final SharedPreferences preferences;
    public final String prefix;

    public SharedPrefs(Context context, String name, String prefix) {
        preferences = context.getSharedPreferences(name, Context.MODE_PRIVATE);
        this.prefix = prefix;
    }

    public String key(String name) {
        return prefix + name;
    }

    public void putString(String name, String value) {
        apply(preferences.edit().putString(key(name), value));
    }

    public void putLong(String name, long value) {
        apply(preferences.edit().putLong(key(name), value));
    }

    public void apply(SharedPreferences.Editor editor) {
        editor.apply();
    }
}
