/*
 * Listener that clears a view's animation when the animation ends; the callback field exists, but
 * this class never gives it a value other than null.
 */
package app.floating.touch;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndClearListener implements Animation.AnimationListener {

    public final AnimationCallback callback;
    public final View view;

    public AnimationEndClearListener(View view) {

        super();
        this.callback = null;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The constructor always stores null, so this branch never runs.
        if (this.callback != null) {
            this.callback.run();
        }
        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
