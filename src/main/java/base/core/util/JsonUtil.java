package base.core.util;

/** Base of the module's JSON beans: toString() gives the object's JSON. */
public class JsonUtil implements kit.base.util.Jsonable {

    @Override
    public String toString() {
        return JsonParser.toJson(this);
    }
}
