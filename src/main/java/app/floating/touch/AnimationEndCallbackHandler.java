/*
 * Ignores animation start and repeat; at animation end it runs the callback if one was given, then
 * clears the stored view's animation.
 */
package app.floating.touch;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndCallbackHandler implements Animation.AnimationListener {

    public final AnimationCallback callback;
    public final View view;

    public AnimationEndCallbackHandler(AnimationCallback callback, View view) {

        super();

        this.callback = callback;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The callback runs while the animation is still attached to the view.
        if (this.callback != null) {
            this.callback.run();
        }
        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
