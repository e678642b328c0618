/*
 * Handles clicks on rows in two list adapters, choosing between them by `kind`. The listener keeps
 * the adapter and the row's view holder. On a click it reads the row's data item at the holder's
 * current layout position. For a weight row, it may update the row's score text. For a result row,
 * it either shows a toast or passes the item to the adapter's callback.
 */
package app.listeners;

import android.content.Context;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ResultCallback;
import app.ui.ToastUtil;
import com.example.pklibrary.activity.CreateTemplateActivity;
import com.example.pklibrary.bean.PkResultListBean;
import com.example.pklibrary.bean.TemplateWeightBean;
import adapters.PhoneClickListener;

import kotlin.jvm.internal.Intrinsics;

public final class ItemClickListener implements View.OnClickListener {
    /**
     * 0 selects the weight-list branch. Any other value selects the result-list branch, so the
     * adapter and holder must be of the matching types.
     */
    public final int kind;
    public final RecyclerView.Adapter adapter;
    public final RecyclerView.ViewHolder holder;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                CreateTemplateActivity.WeightListAdapter adapter0 = (CreateTemplateActivity.WeightListAdapter) this.adapter;
                CreateTemplateActivity.WeightListAdapter.WeightViewHolder holder0 = (CreateTemplateActivity.WeightListAdapter.WeightViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(adapter0, "this$0");
                Intrinsics.checkNotNullParameter(holder0, "this$1");
                // The item is looked up by the holder's layout position at click time, not at bind
                // time, so it follows the row's current place in the list.
                Object obj0 = adapter0.getWeightList().get(holder0.getLayoutPosition());
                Intrinsics.checkNotNullExpressionValue(obj0, "data[layoutPosition]");
                TemplateWeightBean weightBean = (TemplateWeightBean) obj0;
                // The score text is refreshed only when `sub()` on the bean returns true.
                // Otherwise the row is left as it is.
                if (weightBean.sub()) {
                    holder0.getBinding().ictNum.setText(weightBean.getWeightScore());
                    break;
                }
                break;
            default:
                PhoneClickListener adapter1 = (PhoneClickListener) this.adapter;
                PhoneClickListener.PhoneViewHolder holder1 = (PhoneClickListener.PhoneViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(adapter1, "this$0");
                Intrinsics.checkNotNullParameter(holder1, "this$1");
                // A result whose `isWin()` equals 4 cannot be opened. The user gets a toast that
                // the match details are not available.
                if (((PkResultListBean) adapter1.results.get(holder1.getLayoutPosition())).isWin() == 4) {
                    Context context = view.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "it.context");
                    ToastUtil.showToast(context, "此对局无法查看对战详情");
                } else {
                    // A null callback makes the click a no-op. The same position lookup is
                    // repeated to fetch the item that is passed on.
                    ResultCallback<PkResultListBean> callback = adapter1.callback;
                    if (callback != null) {
                        ConstraintLayout root = holder1.binding.getRoot();
                        callback.accept(adapter1.results.get(holder1.getLayoutPosition()));
                    }
                }
                break;
        }
    }

    /**
     * Arguments are the adapter, then the holder, then the kind. Both objects are kept for the
     * listener's lifetime.
     */
    public ItemClickListener(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }
}
