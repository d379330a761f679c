package app.callback;

/**
 * Receives one result.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
