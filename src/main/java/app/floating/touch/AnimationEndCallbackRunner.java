/*
 * Handles only the end of an animation: it runs the callback when it is not null, then clears the
 * view's animation.
 */
package app.floating.touch;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndCallbackRunner implements Animation.AnimationListener {
    public final AnimationCallback callback;
    public final View view;

    public AnimationEndCallbackRunner(AnimationCallback callback, View view) {
        super();
        this.callback = callback;
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // Any exception from the callback skips the clearAnimation call below.
        if (this.callback != null) {
            this.callback.run();
        }
        this.view.clearAnimation();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
