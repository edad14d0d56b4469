package base.core.util;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;

import java.lang.reflect.Type;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonParser {

    public static final Gson GSON = new Gson();

    /** Null json gives null; malformed json throws {@link JsonSyntaxException}. */
    public static <T> T fromJson(String json, Type type) {
        try {
            return GSON.fromJson(json, type);
        } catch (JsonParseException e) {
            throw new JsonSyntaxException(e);
        }
    }

    /** The bean in the json, or null for null or malformed json. */
    public static <T> T parse(String json, Class<T> type) {
        try {
            return GSON.fromJson(json, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    public static String toJson(Object bean) {
        return GSON.toJson(bean);
    }

    /** The JSON object in the text, or null when it holds none. */
    public static JSONObject parseObject(String json) {
        try {
            return json == null ? null : new JSONObject(json);
        } catch (JSONException e) {
            return null;
        }
    }
}
