/*
 * At the end of an animation this listener calls an optional callback and then clears the view's
 * animation; the other two events do nothing.
 */
package app.floating.touch;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndCallbackNotifier implements Animation.AnimationListener {

    public final AnimationCallback callback;

    public final View view;

    public AnimationEndCallbackNotifier(AnimationCallback callback, View view) {
        super();

        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The callback is optional, and its run comes before the view's animation is cleared.
        if (this.callback != null) {
            this.callback.run();
        }

        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }
}
