package common.util.function;

public interface ValueFilter {

    /** Returns Boolean.TRUE when the value is accepted. */
    Object accept(Object value);
}
