package callback;

/** Hands a result back to the one who asked for it. */
public interface DataCallback<T> {
    void getData(T data);
}
