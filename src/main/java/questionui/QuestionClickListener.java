/*
 * Click handler for a QuestionCardAdapter card: it looks up the bean at the holder's current
 * layout position in the adapter's questions list and hands it to onItemClickListener when one is
 * set, doing nothing otherwise.
 */
package questionui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.bean.QuestionDataBean;

import kotlin.jvm.internal.Intrinsics;

/**
 * 重写点击监听事件  onClick()
 */
public final class QuestionClickListener implements View.OnClickListener {
    public QuestionClickListener(QuestionCardAdapter adapter, QuestionCardAdapter.QuestionCardHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    public final QuestionCardAdapter adapter;
    public final QuestionCardAdapter.QuestionCardHolder holder;

    @Override
    public final void onClick(View view) {
        QuestionCardAdapter outer = adapter;
        final RecyclerView.ViewHolder holder = this.holder;
        Intrinsics.checkNotNullParameter(outer, "this$0");
        Intrinsics.checkNotNullParameter(holder, "this$1");
        // The position is read at click time, not when the holder was made, so a recycled holder
        // reports the card it now shows.
        Object item = outer.questions.get(holder.getLayoutPosition());
        Intrinsics.checkNotNullExpressionValue(item, "questionIndexList[layoutPosition]");
        QuestionDataBean qdBean = (QuestionDataBean) item;
        app.callback.ResultCallback<QuestionDataBean> onItemClickListener = outer.onItemClickListener;
        if (onItemClickListener != null) {
            onItemClickListener.accept(qdBean);
        }
    }
}
