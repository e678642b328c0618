package app.listener;

import android.animation.ObjectAnimator;
import android.view.View;

import androidx.viewbinding.ViewBinding;

import app.binding.ImageGridRefreshBinding;

import com.example.pklibrary.fragment.ForumPagerFragment;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.jvm.internal.Intrinsics;

/**
 * Toggles the forum add menu. Opening slides the horizontal item left and the vertical item up,
 * each by twice the item's width, over 200 ms.
 */
public final class ForumAnimateClickListener implements View.OnClickListener {

    public final ForumPagerFragment fragment;

    @Override
    public final void onClick(View view) {
        ForumPagerFragment forumFragment = this.fragment;
        if (forumFragment.menuShown) {
            forumFragment.closeMenu();
        } else {
            // Both locks and the second menuShown check keep overlapping clicks from starting the
            // open animation twice.
            synchronized (forumFragment) {
                try {
                    ViewBinding binding = forumFragment.binding;
                    Intrinsics.checkNotNull(binding);
                    ShapeableImageView addArticle = ((ImageGridRefreshBinding) binding).ffpAddArticle;
                    synchronized (addArticle) {
                        if (!forumFragment.menuShown) {
                            forumFragment.menuShown = true;
                            ImageGridRefreshBinding currentBinding = (ImageGridRefreshBinding) forumFragment.binding;
                            if (currentBinding != null && currentBinding.menuItemHorizontal != null) {
                                // Animators are built once and reused, so the travel distance
                                // stays fixed at the width measured on first open.
                                if (forumFragment.horizontalAnimator == null) {
                                    View item = currentBinding.menuItemHorizontal;
                                    if (item != null) {
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationX",
                                                new float[]{0.0F, -(float) (item.getWidth() * 2)});
                                        forumFragment.horizontalAnimator = animator;
                                        Intrinsics.checkNotNull(animator);
                                        animator.setDuration(200L);
                                    }
                                }
                                ObjectAnimator horizontalAnimator = forumFragment.horizontalAnimator;
                                if (horizontalAnimator != null) {
                                    horizontalAnimator.start();
                                }
                            }
                            ImageGridRefreshBinding laterBinding = (ImageGridRefreshBinding) forumFragment.binding;
                            // Both offsets use getWidth, so the vertical item travels by its width
                            // and not its height.
                            if (laterBinding != null && laterBinding.menuItemVertical != null) {
                                if (forumFragment.verticalAnimator == null) {
                                    View item = laterBinding.menuItemVertical;
                                    if (item != null) {
                                        ObjectAnimator animator = ObjectAnimator.ofFloat(item, "translationY",
                                                new float[]{0.0F, -(float) (item.getWidth() * 2)});
                                        forumFragment.verticalAnimator = animator;
                                        Intrinsics.checkNotNull(animator);
                                        animator.setDuration(200L);
                                    }
                                }
                                ObjectAnimator verticalAnimator = forumFragment.verticalAnimator;
                                if (verticalAnimator != null) {
                                    verticalAnimator.start();
                                }
                            }
                        }
                    }
                } catch (Exception e) {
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
