package app.callback;

/**
 * Hands one result (a clicked item, a given answer) to whoever set the callback.
 */
public interface ResultCallback<T> {

    void accept(T result);
}
