/*
 * Runnable for fragment work posted to run later. Kind 0 hides the knowledge-points loading
 * indicator, and any other kind opens the user screen from a ReloadableFragment. The fragment
 * given must match the cast its kind uses, or run throws ClassCastException.
 */
package app.listener;

import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.KnowledgePointsFragment;

public final class FragmentDeferredTask implements Runnable {

    public final int kind;

    public final BaseFragment fragment;

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                KnowledgePointsFragment pointsFragment = (KnowledgePointsFragment) this.fragment;
                pointsFragment.hideLoading();
                return;
            }
            default: {
                ReloadableFragment reloadableFragment = (ReloadableFragment) this.fragment;
                // UserActivity is launched with no arguments bundle.
                BaseFragment.launch(reloadableFragment, UserActivity.class, null, false, false, 12, null);
                return;
            }
        }
    }

    public FragmentDeferredTask(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
