/*
 * Runs no callback and, when the animation ends, only clears the animation from the view passed to
 * the constructor.
 */
package app.floating.touch;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndViewClearerAlt implements Animation.AnimationListener {
    public final AnimationCallback callback;
    public final View view;

    public AnimationEndViewClearerAlt(View view) {
        super();
        this.callback = null;
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // The null check always fails for this class, so the call is skipped.
        if (this.callback != null) {
            this.callback.run();
        }
        this.view.clearAnimation();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
