package callback;

/** Hands a result back to whoever asked for it. */
public interface DataCallback<T> {
    void getData(T data);
}
