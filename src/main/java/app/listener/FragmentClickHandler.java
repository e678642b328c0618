/*
 * Shared click handler for four fragments, dispatched on kind. Kind 0 reloads the knowledge-law
 * list, kind 1 reloads the shop, and kind 2 logs an event and opens a news web page from home. Any
 * other value logs an event and opens the template list from the mine page. The stored fragment
 * must be of the type its kind casts to, or the click throws ClassCastException.
 */
package app.listener;

import android.view.View;

import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.HomeFragment;
import com.example.pklibrary.fragment.KnowledgeLawFragment;
import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.fragment.ShopFragment;

import app.analytics.EventTracker;
import app.viewmodel.KnowledgeLawViewModel;

public final class FragmentClickHandler implements View.OnClickListener {

    public final int kind;

    public final BaseFragment fragment;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                KnowledgeLawFragment lawFragment = (KnowledgeLawFragment) this.fragment;
                // Loading is shown before the view model request so the state is visible while the
                // laws load; NavigationClickListener kind 1 runs the same pair.
                lawFragment.showLoading();
                ((KnowledgeLawViewModel) lawFragment.getModel()).loadKnowledgeLaws();
                return;
            }
            case 1: {
                ShopFragment shopFragment = (ShopFragment) this.fragment;
                shopFragment.showLoading();
                // Loading is shown first, then the shop reloads with true as its flag.
                shopFragment.loadData(true);
                return;
            }
            case 2: {
                HomeFragment homeFragment = (HomeFragment) this.fragment;
                // The event is recorded before the page opens, so it is logged even if opening
                // fails.
                EventTracker.INSTANCE.trackEvent("home", "home_live_more");
                homeFragment.openWebPage("http://www.site.example/site/hd/resources/app/pk/pk_newsList.html");
                return;
            }
            default: {
                MineFragment mineFragment = (MineFragment) this.fragment;
                EventTracker.INSTANCE.trackEvent("my", "my_template");
                // Opens TemplateListActivity with no arguments bundle, after the "my_template"
                // event.
                BaseFragment.launch(mineFragment, TemplateListActivity.class, null, false, false, 12, null);
                return;
            }
        }
    }

    public FragmentClickHandler(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
