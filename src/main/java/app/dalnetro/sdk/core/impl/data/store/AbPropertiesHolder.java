package app.dalnetro.sdk.core.impl.data.store;

import org.json.JSONObject;

/** The A/B properties of the reward module, such as "scene3" = the style of slot scene 3. */
public class AbPropertiesHolder {

    public final JSONObject json;

    public AbPropertiesHolder(JSONObject json) {
        this.json = json;
    }
}
