/*
 * Listener that, once the animation finishes, calls the given callback if one was supplied and
 * then detaches the animation from the view.
 */
package app.floating.touch;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndCallbackListener implements Animation.AnimationListener {
    public final AnimationCallback callback;
    public final View view;

    public AnimationEndCallbackListener(AnimationCallback animationCallback, View view) {

        super();

        this.callback = animationCallback;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // Order matters: the callback sees the view before clearAnimation runs, and a null view
        // fails only here.
        if (this.callback != null) {
            this.callback.run();
        }
        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
