package app.floating.touch;

/**
 * Run when a view's animation has ended, before the view's animation is cleared.
 */
public interface AnimationCallback {

    /**
     * Runs once per ended animation, while the view still has it.
     */
    void run();
}
