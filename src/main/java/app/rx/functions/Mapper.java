package app.rx.functions;

import io.reactivex.annotations.NonNull;

/**
 * A functional interface (callback) that computes a value from an input value.
 *
 * @param <T> the input value type
 * @param <R> the result type
 */
public interface Mapper<T, R> {

    /**
     * Applies a function to the given argument.
     * @param t the input value
     * @return the function result value
     * @throws Exception on error
     */
    R apply(@NonNull T t) throws Exception;
}
