/*
 * Acts as a step in the fight screen's intro animation: when onDone is called, it shows the
 * opponent's head image and slides it in from the right. It then chains to VsAnimationStarter
 * through AnimationHelper's shared maps, where the next callback is stored under the animator's
 * hashCode and the shared endListener is attached to the animator.
 */
package app.listeners;

import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import app.binding.TwoImageItemBinding;
import app.ui.AnimationHelper;
import com.example.pklibrary.activity.FightingActivity;
import com.google.android.material.imageview.ShapeableImageView;

public final class FightReadyCallback implements AnimationHelper.AnimationCallback {
    public final FightingActivity activity;

    public FightReadyCallback(FightingActivity fightingActivity) {
        this.activity = fightingActivity;
    }

    @Override
    public final void onDone() {
        TwoImageItemBinding readyBinding = this.activity.readyBinding;
        // The image is made visible before it is animated, so it first appears at the 1000-pixel
        // offset and then moves to 0 over 500 ms.
        readyBinding.thirdImage.setVisibility(View.VISIBLE);
        TwoImageItemBinding binding = this.activity.readyBinding;
        ShapeableImageView otherHead = binding.thirdImage;
        VsAnimationStarter next = new VsAnimationStarter(this.activity);
        // Slide the opponent's head in from the right, then continue with the VS animation
        ObjectAnimator animator = ObjectAnimator.ofFloat(otherHead, "translationX", new float[]{1000.0F, 0.0F});
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        // The next step is registered and the listener attached before start, so both are in place
        // by the time the animator ends.
        AnimationHelper.callbacks.put(animator.hashCode(), next);
        animator.addListener(AnimationHelper.endListener);
        // Stored under the view's hashCode, so a later put for the same view replaces this entry.
        AnimationHelper.animators.put(otherHead.hashCode(), animator);
        animator.start();
    }
}
