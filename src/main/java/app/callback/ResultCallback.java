package app.callback;

/**
 * Receives one result of type T, such as the answer picked in a list or the row clicked.
 */
public interface ResultCallback<T> {
    void accept(T result);
}
