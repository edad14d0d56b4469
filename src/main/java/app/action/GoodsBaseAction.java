package app.action;

import java.lang.reflect.Type;

/** A signed request about the goods. */
public class GoodsBaseAction<T> extends ApiAction<T> {

    public GoodsBaseAction(String name, Type type, String path) {
        super(name, type, path);
        needsSignature = true;
    }
}
