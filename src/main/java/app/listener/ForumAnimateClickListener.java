/*
 * Click handler that slides two images of the forum page out of view, or hands the click to the
 * fragment when an animation is already pending. The pending flag and both animators live on the
 * fragment, so every click shares them; each animator is created on first use and then reused. The
 * body runs under locks on the fragment and on the first image view, and any exception is printed
 * rather than passed on.
 */
package app.listener;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding.ImageGridRefreshBinding;

import com.example.pklibrary.fragment.ForumPagerFragment;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

public final class ForumAnimateClickListener implements View.OnClickListener {

    public final ForumPagerFragment fragment;

    @Override
    public final void onClick(View view) {
        ForumPagerFragment forumFragment = this.fragment;
        // Unlocked first check: a click while the flag is set goes to the fragment's
        // startPendingAnimations instead of animating again.
        if (forumFragment.getAnimationPending()) {
            forumFragment.startPendingAnimations();
        } else {
            synchronized (forumFragment) {
                try {
                    ViewBinding binding = forumFragment.binding;
                    // A null binding throws here, and the catch below prints it, so a click after
                    // the view is gone does nothing else.
                    Intrinsics.checkNotNull(binding);
                    ShapeableImageView addArticle = ((ImageGridRefreshBinding) binding).imageOne;
                    synchronized (addArticle) {
                        // Re-checked under both locks so that two clicks passing the unlocked
                        // check cannot both start the animations.
                        if (!forumFragment.getAnimationPending()) {
                            // Set before the animators start, so later clicks take the
                            // startPendingAnimations branch.
                            forumFragment.setAnimationPending(true);
                            ImageGridRefreshBinding currentBinding = (ImageGridRefreshBinding) forumFragment.binding;
                            if (currentBinding != null && currentBinding.imageTwo != null) {
                                if (forumFragment.getFirstAnimator() == null) {
                                    View item = currentBinding.imageTwo;
                                    if (item != null) {
                                        // Moves the view left by twice its width, so a
                                        // 48-pixel-wide view ends at translationX -96. The width
                                        // is read when the animator is built, so it is the width
                                        // at the first click.
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX",
                                                new float[]{0.0F, -(float) (item.getWidth() * 2)});
                                        forumFragment.setFirstAnimator(animator);
                                        Intrinsics.checkNotNull(animator);
                                        animator.setDuration(200L);
                                    }
                                }
                                // Read back from the fragment so that an animator cached by an
                                // earlier click is started too.
                                ObjectAnimator horizontalAnimator = forumFragment.getFirstAnimator();
                                if (horizontalAnimator != null) {
                                    horizontalAnimator.start();
                                }
                            }
                            ImageGridRefreshBinding laterBinding = (ImageGridRefreshBinding) forumFragment.binding;
                            if (laterBinding != null && laterBinding.imageThree != null) {
                                if (forumFragment.getSecondAnimator() == null) {
                                    View item = laterBinding.imageThree;
                                    if (item != null) {
                                        // Moves the view up by twice its width, read when the
                                        // animator is first built; later clicks reuse the cached
                                        // animator.
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationY",
                                                new float[]{0.0F, -(float) (item.getWidth() * 2)});
                                        forumFragment.setSecondAnimator(animator);
                                        Intrinsics.checkNotNull(animator);
                                        animator.setDuration(200L);
                                    }
                                }
                                ObjectAnimator verticalAnimator = forumFragment.getSecondAnimator();
                                if (verticalAnimator != null) {
                                    verticalAnimator.start();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    // Prints the exception between marker lines, so it never reaches the click
                    // dispatcher.
                    System.out.println("################################################");
                    e.printStackTrace();
                    System.out.println("################################################");
                }
            }
        }
    }

    public ForumAnimateClickListener(ForumPagerFragment forumPagerFragment) {
        this.fragment = forumPagerFragment;
    }
}
