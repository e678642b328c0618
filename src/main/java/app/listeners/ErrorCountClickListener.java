/*
 * Click listener for a row in the error-count list that opens the error question list filtered by
 * that row's pkType.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.example.pklibrary.activity.ErrorQuestionActivity;
import com.example.pklibrary.activity.ErrorQuestionListActivity;
import com.example.pklibrary.base.BaseActivity;

public final class ErrorCountClickListener implements View.OnClickListener {
    public final ErrorQuestionActivity.ErrorCountAdapter adapter;
    public final ErrorQuestionActivity.ErrorCountAdapter.ErrorCountViewHolder holder;
    public final ErrorQuestionActivity activity;

    public ErrorCountClickListener(ErrorQuestionActivity.ErrorCountAdapter errorCountAdapter, ErrorQuestionActivity.ErrorCountAdapter.ErrorCountViewHolder errorCountViewHolder, ErrorQuestionActivity errorQuestionActivity) {
        this.adapter = errorCountAdapter;
        this.holder = errorCountViewHolder;
        this.activity = errorQuestionActivity;
    }

    @Override
    public final void onClick(View view) {
        ErrorQuestionActivity.ErrorCountAdapter errorCountAdapter = this.adapter;
        ErrorQuestionActivity.ErrorCountAdapter.ErrorCountViewHolder errorCountViewHolder = this.holder;
        ErrorQuestionActivity errorQuestionActivity = this.activity;
        // The bundle starts with a fixed title key, and the clicked row's pkType is added next.
        Bundle bundle = androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("title", "详情"));
        // The row is found by getLayoutPosition at click time, not at bind time. That index must
        // be valid in the list refreshItems returns, or the lookup throws.
        bundle.putString("pkType", errorCountAdapter.refreshItems().get(errorCountViewHolder.getLayoutPosition()).getPkType());
        BaseActivity.launch(errorQuestionActivity, ErrorQuestionListActivity.class, bundle, false, false, 12, null);
    }
}
