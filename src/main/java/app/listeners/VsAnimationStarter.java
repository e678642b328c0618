/*
 * Acts as the middle step of the fight screen's intro animation, between FightReadyCallback and
 * FightStartListener. It pops the VS image by scaling it from 0 up to 1.5 and back to 1 on both
 * axes at once over 500 ms, then hands off to FightStartListener.
 */
package app.listeners;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;

import androidx.appcompat.widget.AppCompatImageView;

import app.binding.TwoImageItemBinding;
import app.ui.AnimationHelper;
import com.example.pklibrary.activity.FightingActivity;

public final class VsAnimationStarter implements AnimationHelper.AnimationCallback {
    public final FightingActivity activity;

    public VsAnimationStarter(FightingActivity fightingActivity) {
        this.activity = fightingActivity;
    }

    @Override
    public final void onDone() {
        TwoImageItemBinding readyBinding = this.activity.readyBinding;
        AppCompatImageView vsImage = readyBinding.firstImage;
        FightStartListener next = new FightStartListener(this.activity);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(vsImage, "scaleX", new float[]{0.0F, 1.5F, 1.0F});
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(vsImage, "scaleY", new float[]{0.0F, 1.5F, 1.0F});
        AnimatorSet set = new AnimatorSet();
        // Playing scaleY with scaleX keeps the two axes in step, so the image grows evenly.
        set.play(scaleX).with(scaleY);
        set.setDuration(500L);
        // The next step is registered under the set's hashCode, and the end listener is attached
        // before start.
        AnimationHelper.callbacks.put(set.hashCode(), next);
        set.addListener(AnimationHelper.endListener);
        AnimationHelper.animators.put(vsImage.hashCode(), set);
        set.start();
    }
}
