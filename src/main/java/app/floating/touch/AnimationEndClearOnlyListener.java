/*
 * Clears the given view's animation at animation end and does nothing at start or repeat; the
 * callback is fixed to null by the constructor.
 */
package app.floating.touch;

import android.view.View;
import android.view.animation.Animation;

public final class AnimationEndClearOnlyListener implements Animation.AnimationListener {
    public final AnimationCallback callback;
    public final View view;

    public AnimationEndClearOnlyListener(View view) {
        super();

        this.callback = null;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {

    }

    @Override
    public void onAnimationEnd(Animation animation) {
        // The callback is always null here, so only clearAnimation has an effect.
        if (this.callback != null) {
            this.callback.run();
        }

        this.view.clearAnimation();
    }

    @Override
    public void onAnimationRepeat(Animation animation) {

    }
}
