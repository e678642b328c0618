/*
 * Runs one-shot property animations on views and tracks them in two shared static maps. Each
 * animator is stored in animators under its view's hash code, so starting another animation on the
 * same view replaces the earlier entry. fadeIn, flipIn and slideInFromLeft also store their
 * callback in callbacks under the animator's own hash code and attach the single shared
 * endListener. When such an animator ends, the listener runs and drops the callback, then removes
 * every animators entry that still points at that animator. shake and the two vertical slides
 * attach no listener, so their entries stay in animators until a later animation on the same view
 * replaces them.
 */
package app.ui;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.view.View;
import android.view.animation.LinearInterpolator;

import java.util.HashMap;
import java.util.Iterator;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * 动画效果帮助类
 */
public final class AnimationHelper {

    public static final AnimationHelper INSTANCE = new AnimationHelper();

    /**
     * Maps a view's hash code to the latest animator started on that view; entries leave only when
     * the shared end listener sees that animator finish, or when a newer animator for the same
     * view overwrites them.
     */
    public static final HashMap<Integer, Animator> animators = new HashMap<>();

    /**
     * Keyed by animator hash code. A null callback can be stored; the listener then skips it and
     * leaves that null entry in the map.
     */
    public static final HashMap<Integer, AnimationCallback> callbacks = new HashMap<>();

    /**
     * One listener instance serves every animator, so it can tell them apart only through the
     * animator passed to onAnimationEnd.
     */
    public static final AnimationEndListener endListener = new AnimationEndListener();

    public interface AnimationCallback {

        void onDone();
    }

    public final void fadeIn(@NotNull View view, @Nullable AnimationCallback callback) {
        // Alpha goes from fully transparent (0) to opaque (1) over 500 ms at constant speed.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "alpha", 0.0f, 1.0f);
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        callbacks.put(animator.hashCode(), callback);
        animator.addListener(endListener);
        animators.put(view.hashCode(), animator);
        animator.start();
    }

    public final void flipIn(@NotNull View view, @Nullable AnimationCallback callback) {
        // Starts with the view turned 180 degrees about its vertical axis and rotates it back to
        // 0.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "rotationY", 180.0f, 0.0f);
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        callbacks.put(animator.hashCode(), callback);
        animator.addListener(endListener);
        animators.put(view.hashCode(), animator);
        animator.start();
    }

    public final void shake(@NotNull View view) {
        // Uses the layout-params width, not the measured width; for example, a width of 400 gives
        // offsets 50, 0, -50, 0. MATCH_PARENT or WRAP_CONTENT here are small negative constants,
        // which give an offset of only a fraction of a pixel.
        int width = view.getLayoutParams().width;
        ObjectAnimator animator = ObjectAnimator.ofFloat(
            view,
            "translationX",
            new float[]{width / 8.0f, 0.0f, -(width / 8.0f), 0.0f}
        );
        animator.setDuration(100L);
        // Two repeats make three passes of 100 ms each, about 300 ms in all.
        animator.setRepeatCount(2);
        animator.setInterpolator(new LinearInterpolator());
        animators.put(view.hashCode(), animator);
        animator.start();
    }

    public final void slideInFromBottom(@NotNull View view) {
        // The start offset is the view's y plus its measured height, so the view must already be
        // laid out; with y and height both 0 there is no movement.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            view.getY() + view.getMeasuredHeight(),
            0.0f
        );
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        animators.put(view.hashCode(), animator);
        animator.start();
    }

    public final void slideInFromLeft(@NotNull View view, @Nullable AnimationCallback callback) {
        // The start offset of 1000 pixels to the left is fixed and does not depend on the view or
        // screen width.
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", -1000.0f, 0.0f);
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        callbacks.put(animator.hashCode(), callback);
        animator.addListener(endListener);
        animators.put(view.hashCode(), animator);
        animator.start();
    }

    public final void slideInFromTop(@NotNull View view) {
        // Mirrors slideInFromBottom: the view starts above its resting place by y plus its
        // measured height.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
            view,
            "translationY",
            -(view.getY() + view.getMeasuredHeight()),
            0.0f
        );
        animator.setDuration(500L);
        animator.setInterpolator(new LinearInterpolator());
        animators.put(view.hashCode(), animator);
        animator.start();
    }

    public static final class AnimationEndListener implements Animator.AnimatorListener {

        @Override
        public final void onAnimationEnd(@Nullable Animator animator) {
            // A null animator is looked up under key 0.
            AnimationCallback callback = callbacks.get(animator != null ? animator.hashCode() : 0);
            if (callback != null) {
                callback.onDone();
                // The callback is removed only after onDone returns, so an exception thrown from
                // onDone leaves the entry in place.
                callbacks.remove(animator != null ? animator.hashCode() : 0);
            }
            // The map is keyed by view, not by animator, so the finished animator has to be found
            // by value. Removing through the iterator avoids a ConcurrentModificationException.
            Iterator<Integer> iterator = animators.keySet().iterator();
            while (iterator.hasNext()) {
                Integer key = iterator.next();
                Intrinsics.checkNotNullExpressionValue(key, "iterator.next()");
                int intValue = key.intValue();
                // An animator that a newer one has already replaced for the same view matches no
                // entry here, so nothing is removed for it.
                if (Intrinsics.areEqual(animators.get(intValue), (Object) animator)) {
                    iterator.remove();
                }
            }
        }

        /**
         * On Android, cancel() also delivers onAnimationEnd, so a cancelled animator is cleaned up
         * there and needs nothing here.
         */
        @Override
        public final void onAnimationCancel(@Nullable Animator animator) {
        }

        @Override
        public final void onAnimationRepeat(@Nullable Animator animator) {
        }

        @Override
        public final void onAnimationStart(@Nullable Animator animator) {
        }
    }
}
