/*
 * Handles clicks on rows in two adapters, chosen by `kind`. The weight-list branch may refresh a
 * row's per-item score. The option branch is used for answering a question. It flips the selected
 * state of the tapped option. Then, depending on the question's `XZMS` value, it either reports
 * one answer and locks the adapter, or repaints the row and notifies the adapter.
 */
package app.listeners;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.base.BaseBindingAdapter;
import app.callback.ResultCallback;
import com.example.pklibrary.R;
import com.example.pklibrary.activity.CreateTemplateActivity;
import com.example.pklibrary.bean.PkMessageBean;
import com.example.pklibrary.bean.TemplateWeightBean;
import com.example.pklibrary.bean.TkXx;
import questionui.OptionAdapter;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener2 implements View.OnClickListener {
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
                // The item is read at the holder's layout position at click time, so the update
                // follows the row's current place in the list.
                Object obj0 = adapter0.getWeightList().get(holder0.getLayoutPosition());
                Intrinsics.checkNotNullExpressionValue(obj0, "data[layoutPosition]");
                TemplateWeightBean weightBean = (TemplateWeightBean) obj0;
                // The per-item score text is set only when `subMc()` on the bean returns true.
                if (weightBean.subMc()) {
                    holder0.getBinding().ictNumMc.setText(weightBean.getEachScore());
                    break;
                }
                break;
            default:
                OptionAdapter adapter1 = (OptionAdapter) this.adapter;
                RecyclerView.ViewHolder holder1 = (BaseBindingAdapter.BaseViewHolder) this.holder;
                Intrinsics.checkNotNullParameter(adapter1, "this$0");
                Intrinsics.checkNotNullParameter(holder1, "$holder");
                // Once `answered` is true, every later click on any option is ignored, because the
                // report below sets it.
                if (!adapter1.answered) {
                    // The background starts as the unselected drawable. It changes only when the
                    // tapped option becomes selected.
                    int background = R.drawable.bg_item_option_unselect;
                    int position = holder1.getLayoutPosition();
                    PkMessageBean.Question question = adapter1.question;
                    Intrinsics.checkNotNull(question);
                    TkXx option;
                    // A position beyond the option list leaves `option` null and the background
                    // unselected. Nothing is toggled in that case.
                    if (position < question.getTkXxList().size()) {
                        PkMessageBean.Question question2 = adapter1.question;
                        Intrinsics.checkNotNull(question2);
                        option = (TkXx) question2.getTkXxList().get(holder1.getLayoutPosition());
                        boolean isSelect = option.isSelect();
                        boolean selected;
                        // Selection is flipped. A selected option becomes unselected and keeps the
                        // unselected background, while an unselected option becomes selected and
                        // gets the selected background.
                        if (isSelect) {
                            selected = false;
                        } else if (!isSelect) {
                            background = R.drawable.bg_item_option_select;
                            selected = true;
                        } else {
                            throw new NoWhenBranchMatchedException();
                        }
                        PkMessageBean.Question question3 = adapter1.question;
                        Intrinsics.checkNotNull(question3);
                        ((TkXx) question3.getTkXxList().get(holder1.getLayoutPosition())).setSelect(selected);
                    } else {
                        // A null option still reaches the `XZMS` check below. In the "1" case it
                        // is reported with an empty xh.
                        option = null;
                    }
                    PkMessageBean.Question question4 = adapter1.question;
                    // A null question gives a null mode, which does not equal "1", so it takes the
                    // repaint path.
                    if (TextUtils.equals(question4 != null ? question4.getXZMS() : null, "1")) {
                        PkMessageBean.UserMsg msg = new PkMessageBean.UserMsg();
                        PkMessageBean.Question question5 = adapter1.question;
                        Intrinsics.checkNotNull(question5);
                        msg.setQuestionId(question5.getID());
                        String xh = null;
                        if (option != null) {
                            xh = option.getXh();
                        }
                        // A missing xh becomes the empty string, so the equality test below always
                        // compares two non-null strings.
                        if (xh == null) {
                            xh = "";
                        }
                        PkMessageBean.Question question6 = adapter1.question;
                        Intrinsics.checkNotNull(question6);
                        String answer = question6.getANSWER();
                        // A missing answer becomes "-1". A question with no answer therefore does
                        // not match an empty xh. For example, xh "" against answer null compares
                        // "" with "-1", so the answer is marked wrong.
                        if (answer == null) {
                            answer = "-1";
                        }
                        // The answer is right only when the tapped option's xh equals the
                        // question's answer exactly, as text.
                        msg.setRight(TextUtils.equals(xh, answer));
                        ResultCallback<PkMessageBean.UserMsg> callback = adapter1.onAnswerListener;
                        if (callback != null) {
                            callback.accept(msg);
                        }
                        // The adapter is marked answered after the callback runs, so the question
                        // accepts one answer.
                        adapter1.setAnswered(true);
                        break;
                    } else {
                        // In multi-select mode the background follows the new state and the
                        // adapter is told that this row changed.
                        view.setBackgroundResource(background);
                        adapter1.notifyItemChanged(holder1.getLayoutPosition(), -1);
                        break;
                    }
                }
                break;
        }
    }

    public OptionClickListener2(RecyclerView.Adapter adapter, RecyclerView.ViewHolder holder, int kind) {
        this.kind = kind;
        this.adapter = adapter;
        this.holder = holder;
    }
}
