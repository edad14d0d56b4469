package app.net.bean;

import base.core.util.JsonUtil;

/** Base of the server's beans: the envelope's timestamp is kept with the data. */
public class ResultTimestamp extends JsonUtil {

    public long timestamp;

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /** Sets the timestamp of a bean; other values (such as lists) are left as they are. */
    public static void setTimestamp(Object bean, long timestamp) {
        if (bean instanceof ResultTimestamp) {
            ((ResultTimestamp) bean).setTimestamp(timestamp);
        }
    }
}
