/*
 * Pull-to-refresh listener for a SmartRefresh layout that reloads content by kind. Kind 0 reloads
 * the class list fragment's video list for its current index, and any other kind reloads the web
 * view of a ReloadableFragment. The fragment must match the cast for its kind.
 */
package app.listener;

import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.fragment.ClassListFragment;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import app.viewmodel.MediaObjectiveViewModel;

public final class FragmentResultListener implements OnRefreshListener {

    public final int kind;

    public final BaseFragment fragment;

    @Override
    public final void onRefresh(RefreshLayout layout) {
        switch (this.kind) {
            case 0: {
                ClassListFragment classListFragment = (ClassListFragment) this.fragment;
                ((MediaObjectiveViewModel) classListFragment.getModel()).loadPhaseVideoList(classListFragment.getIndex());
                return;
            }
            default: {
                ReloadableFragment reloadableFragment = (ReloadableFragment) this.fragment;
                reloadableFragment.getWebView().reload();
                return;
            }
        }
    }

    public FragmentResultListener(BaseFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }
}
