/*
 * Click listener for a row in the error question list that opens the question screen for that
 * entry with showDelete set.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.example.pklibrary.activity.ErrorQuestionListActivity;
import com.example.pklibrary.activity.QuestionActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.bean.ErrorQuestionInfoBean;

public final class ErrorQuestionClickListener implements View.OnClickListener {
    public final ErrorQuestionListActivity.ErrorQuestionAdapter adapter;
    public final ErrorQuestionListActivity.ErrorQuestionAdapter.ErrorQuestionViewHolder holder;
    public final ErrorQuestionListActivity activity;

    public ErrorQuestionClickListener(ErrorQuestionListActivity.ErrorQuestionAdapter errorQuestionAdapter, ErrorQuestionListActivity.ErrorQuestionAdapter.ErrorQuestionViewHolder errorQuestionViewHolder, ErrorQuestionListActivity errorQuestionListActivity) {
        this.adapter = errorQuestionAdapter;
        this.holder = errorQuestionViewHolder;
        this.activity = errorQuestionListActivity;
    }

    @Override
    public final void onClick(View view) {
        ErrorQuestionListActivity.ErrorQuestionAdapter errorQuestionAdapter = this.adapter;
        ErrorQuestionListActivity.ErrorQuestionAdapter.ErrorQuestionViewHolder errorQuestionViewHolder = this.holder;
        ErrorQuestionListActivity errorQuestionListActivity = this.activity;
        Bundle bundle = new Bundle();
        // Each of the three lookups finds the row again by getLayoutPosition, and nothing between
        // them changes the list, so all three read the same row. The list must hold
        // ErrorQuestionInfoBean items, or the cast throws.
        bundle.putString("questionId", ((ErrorQuestionInfoBean) errorQuestionAdapter.items.get(errorQuestionViewHolder.getLayoutPosition())).getQuestionsId());
        bundle.putString("errorId", ((ErrorQuestionInfoBean) errorQuestionAdapter.items.get(errorQuestionViewHolder.getLayoutPosition())).getId());
        bundle.putString("pkType", ((ErrorQuestionInfoBean) errorQuestionAdapter.items.get(errorQuestionViewHolder.getLayoutPosition())).getPkType());
        // The opened screen receives the question id, the error record id, the pkType and this
        // flag set to true.
        bundle.putBoolean("showDelete", true);
        BaseActivity.launch(errorQuestionListActivity, QuestionActivity.class, bundle, false, false, 12, null);
    }
}
