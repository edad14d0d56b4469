package lib.ads.util.function;

public interface AdCallback<T> {
    void accept(T value);
}
