/*
 * Detaches the animation from the view once it ends, with no callback, because the only
 * constructor sets the callback to null.
 */
package app.floating.touch;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndViewClearer implements Animation.AnimationListener {
    public final AnimationCallback callback;
    public final View view;

    public AnimationEndViewClearer(View view) {
        super();
        this.callback = null;
        this.view = view;
    }

    public void onAnimationStart(Animation animation) {
    }

    public void onAnimationEnd(Animation animation) {
        // This branch never runs, since callback is always null.
        if (this.callback != null) {
            this.callback.run();
        }

        this.view.clearAnimation();
    }

    public void onAnimationRepeat(Animation animation) {
    }
}
