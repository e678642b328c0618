/*
 * Animation listener that, at animation end, runs an optional callback and then removes the
 * animation from its view; start and repeat events are ignored.
 */
package app.floating.touch;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndCallbackClearListener implements Animation.AnimationListener {

    public final AnimationCallback callback;

    public final View view;

    public AnimationEndCallbackClearListener(AnimationCallback animationCallback, View view) {

        super();

        this.callback = animationCallback;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // A null callback is skipped, but the view must be non-null or the end event throws.
        if (this.callback != null) {
            this.callback.run();
        }

        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
