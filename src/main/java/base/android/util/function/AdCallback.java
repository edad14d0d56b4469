package base.android.util.function;

public interface AdCallback<T> {
    void onCallback(T t);
}
