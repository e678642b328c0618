/*
 * Links a SmartRefreshLayout pull-to-refresh gesture to a CollectQuestionActivity, and each
 * refresh calls the activity's loadCollectList.
 */
package app.listeners;

import com.example.pklibrary.activity.CollectQuestionActivity;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public final class CollectQuestionRefreshListener implements OnRefreshListener {
    public final CollectQuestionActivity activity;

    public CollectQuestionRefreshListener(CollectQuestionActivity collectQuestionActivity) {
        this.activity = collectQuestionActivity;
    }

    @Override
    public final void onRefresh(RefreshLayout refreshLayout) {
        // The RefreshLayout argument is ignored, and only the reload is started here.
        this.activity.loadCollectList();
    }
}
