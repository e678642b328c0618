package app.rx.functions;

/**
 * Represents a cancellable resource or action.
 */
public interface Cancellable {
    /**
     * Cancels the action or disposes a resource.
     * @throws Exception on error
     */
    void cancel() throws Exception;
}
