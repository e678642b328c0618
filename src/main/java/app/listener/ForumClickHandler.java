/*
 * Click handler with two behaviours chosen by kind. Kind 0 treats the target as the forum page and
 * opens the article editor. Any other kind treats the target as a status view and forwards the
 * click to its retry listener.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import com.example.pklibrary.activity.AddArticleActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.ForumPagerFragment;

import app.ui.StatusView;

public final class ForumClickHandler implements View.OnClickListener {

    public final int kind;

    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                // The target's type must match the kind, or the cast throws ClassCastException.
                ForumPagerFragment forumFragment = (ForumPagerFragment) this.target;
                forumFragment.startPendingAnimations();
                // Index 0 of the pager types is passed as "pagerType"; ForumPublishClickListener
                // passes index 1.
                String type = AddArticleActivity.Companion.getPagerTypes()[0];
                Bundle bundle = new Bundle();
                bundle.putString("pagerType", type);
                BaseFragment.launch(forumFragment, AddArticleActivity.class, bundle, false, false, 12, null);
                return;
            }
            default: {
                StatusView statusView = (StatusView) this.target;
                View.OnClickListener listener = statusView.getRetryListener();
                // When no retry listener is set, the click is ignored.
                if (listener != null) {
                    listener.onClick(view);
                }
                return;
            }
        }
    }

    public ForumClickHandler(Object obj, int kind) {
        this.kind = kind;
        this.target = obj;
    }
}
