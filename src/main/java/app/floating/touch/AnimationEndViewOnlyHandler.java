/*
 * Listener that only clears the view's animation at animation end; its callback field is set to
 * null and is never run.
 */
package app.floating.touch;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndViewOnlyHandler implements Animation.AnimationListener {

    public final AnimationCallback callback;
    public final View view;

    public AnimationEndViewOnlyHandler(View view) {

        super();
        this.callback = null;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The callback is always null, so ending does no more than clear the view.
        if (this.callback != null) {
            this.callback.run();
        }

        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
