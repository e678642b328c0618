/*
 * Second shared click handler for fragments, switched on kind. Kind 0 reloads the forum page via
 * loadData3, kind 1 shows loading and reloads the knowledge laws, and kind 2 opens a notice web
 * page from home. Any other value logs an event and opens the progress schedule from the mine
 * page. The fragment must be of the type its kind casts to, or the click throws
 * ClassCastException.
 */
package app.listener;

import android.view.View;

import com.example.pklibrary.activity.ScheduleActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.ForumPagerFragment;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.KnowledgeLawFragment;
import com.example.pklibrary.fragment.MineFragment;

import app.analytics.EventTracker;
import app.viewmodel.KnowledgeLawViewModel;

public final class NavigationClickListener implements View.OnClickListener {

    public final int kind;

    public final BaseFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                ForumPagerFragment forumFragment = (ForumPagerFragment) this.fragment;
                forumFragment.loadData3();
                return;
            }
            case 1: {
                KnowledgeLawFragment lawFragment = (KnowledgeLawFragment) this.fragment;
                // Loading is shown before the request, the same as FragmentClickHandler kind 0.
                lawFragment.showLoading();
                ((KnowledgeLawViewModel) lawFragment.getModel()).loadKnowledgeLaws();
                return;
            }
            case 2: {
                // The true flag is passed to openWebPage; FragmentClickHandler uses the default
                // form instead.
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                homeFragment.openWebPage("http://zb.site.example:8088/site/hd/resources/app/pk/pk_xuzhi.html", true);
                return;
            }
            default: {
                MineFragment mineFragment = (MineFragment) this.fragment;
                // The event is recorded before the screen opens, so it is logged even if the
                // launch fails.
                EventTracker.INSTANCE.trackEvent("my", "my_progress");
                // Opens ScheduleActivity without an arguments bundle.
                BaseFragment.launch(mineFragment, ScheduleActivity.class, null, false, false, 12, null);
                return;
            }
        }
    }

    public NavigationClickListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
