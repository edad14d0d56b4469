package lib.ads.out.session;

import java.util.HashMap;
import java.util.Map;

import lib.ads.out.AdType;

/** One requested out ad: its session, type and listener, the loaded ad object and its labels. */
public class AdExtras {
    public final AdSession session;
    public final AdType type;
    public final AdListener listener;
    public Object ad;
    public final Map<String, Object> labels = new HashMap<>();

    public AdExtras(AdSession session, AdType type, AdListener listener) {
        this.session = session;
        this.type = type;
        this.listener = listener != null ? listener : new AdListener() {
        };
    }

    public void put(String key, Object value) {
        labels.put(key, value);
    }

    public Object get(String key) {
        return labels.get(key);
    }
}
