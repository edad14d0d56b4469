package base.android.util.function;

public interface ResourceFactory {
    Object create(Object type, Object key);
}
