package app.listeners;

import com.example.pklibrary.activity.CollectQuestionActivity;

public final class CollectQuestionRefreshListener implements x6.e_2 {
    public final CollectQuestionActivity activity;

    public CollectQuestionRefreshListener(CollectQuestionActivity collectQuestionActivity) {
        this.activity = collectQuestionActivity;
    }

    @Override
    public final void a(v6.e_2 refreshLayout) {
        // Pull-to-refresh reloads the whole list through the activity.
        this.activity.refreshData();
    }
}
