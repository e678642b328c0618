/*
 * Opens the article editor from the forum page after running the fragment's pending animations,
 * and passes the second pager type under the "pagerType" key; it matches kind 0 of
 * ForumClickHandler except for the type index.
 */
package app.listener;

import android.os.Bundle;
import android.view.View;

import com.example.pklibrary.activity.AddArticleActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.ForumPagerFragment;

public final class ForumPublishClickListener implements View.OnClickListener {

    public final ForumPagerFragment fragment;

    @Override
    public final void onClick(View view) {
        ForumPagerFragment forumFragment = this.fragment;
        // Runs the pending animations before the launch, in the same order ForumClickHandler uses.
        forumFragment.startPendingAnimations();
        String type = AddArticleActivity.Companion.getPagerTypes()[1];
        Bundle bundle = new Bundle();
        bundle.putString("pagerType", type);
        BaseFragment.launch(forumFragment, AddArticleActivity.class, bundle, false, false, 12, null);
    }

    public ForumPublishClickListener(ForumPagerFragment forumPagerFragment) {
        this.fragment = forumPagerFragment;
    }
}
