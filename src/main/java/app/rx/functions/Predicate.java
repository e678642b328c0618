package app.rx.functions;

import io.reactivex.annotations.NonNull;

/**
 * A functional interface that computes a predicate on the given input value.
 *
 * @param <T> the input value type
 */
public interface Predicate<T> {

    /**
     * Test the given input value and return a boolean.
     * @param t the value
     * @return the boolean result
     * @throws Exception on error
     */
    boolean test(@NonNull T t) throws Exception;
}
