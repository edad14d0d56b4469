package app.dalnetro.sdk.core.impl.data.store;

import android.content.Context;
import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.abtest.AbTestManager;

/** The reward module's A/B properties: the first group of the app's A/B test. */
public class AbHelper {

    public static final int AB_TEST_ID = 772;

    private final Context context;

    AbHelper(Context context) {
        this.context = context;
    }

    /** Loads the saved A/B answer and, on the first setup of the process, asks for a new one. */
    public void onSetup(boolean wasInitialized) {
        AbTestManager manager = AbTestManager.getInstance(context);
        if (!wasInitialized) {
            manager.requestAbTestData();
        }
    }

    public AbPropertiesHolder getAbProperties() {
        JSONObject json = new JSONObject();
        AbTestManager manager = AbTestManager.getInstance(context);
        String config = manager.configsById == null ? null : manager.configsById.get(AB_TEST_ID);
        if (!TextUtils.isEmpty(config)) {
            String group = config.split("\\" + AbTestManager.groupSeparator)[0];
            for (String item : group.split("\\" + AbTestManager.itemSeparator)) {
                int at = item.indexOf(AbTestManager.keyValueSeparator);
                if (at > 0) {
                    try {
                        json.put(item.substring(0, at), item.substring(at + 1));
                    } catch (JSONException ignored) {
                    }
                }
            }
        }
        return new AbPropertiesHolder(json);
    }
}
