/*
 * Mutable holder for one Listener, whose interface declares no methods.
 */
package app.floating.touch;

public final class ListenerHolder {

    public Listener listener;

    public ListenerHolder(Listener listener) {

        super();
        this.listener = listener;
    }

    public interface Listener {
    }
}
