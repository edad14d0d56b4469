package kit.base.util;

/** A value that crosses the binder as the JSON its toString() gives. */
public interface Jsonable {
}
