/*
 * Handles clicks on rows in two adapters: the weight list in the template editor and the answer
 * options of a question. Both find the row's data from the holder's layout position. The first
 * updates one weight's count label, and the second edits the user's selected answers on the
 * current question and redraws the list.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.activity.CreateTemplateActivity;
import com.example.pklibrary.bean.QuestionDataBean;
import com.example.pklibrary.bean.TemplateWeightBean;
import adapter.QuestionOptionAdapter;
import questionui.OptionAdapter;
import kotlin.jvm.internal.Intrinsics;

public final class OptionClickListener implements View.OnClickListener {
    public final int actionId;
    /**
     * Adapter that owns the row; it is cast according to actionId.
     */
    public final RecyclerView.Adapter owner;
    /**
     * Holder of the clicked row; its layout position indexes the adapter's data.
     */
    public final RecyclerView.ViewHolder viewHolder;

    public OptionClickListener(RecyclerView.Adapter owner, RecyclerView.ViewHolder viewHolder, int actionId) {
        this.actionId = actionId;
        this.owner = owner;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                CreateTemplateActivity.WeightListAdapter this_0 = (CreateTemplateActivity.WeightListAdapter) owner; {
                    CreateTemplateActivity.WeightListAdapter.WeightViewHolder this_1 = (CreateTemplateActivity.WeightListAdapter.WeightViewHolder) viewHolder;
                    Intrinsics.checkNotNullParameter(this_0, "this$0");
                    Intrinsics.checkNotNullParameter(this_1, "this$1");
                    Object obj = this_0.getWeightList().get(this_1.getLayoutPosition());
                    Intrinsics.checkNotNullExpressionValue(obj, "data[layoutPosition]");
                    TemplateWeightBean templateWeightBean = (TemplateWeightBean) obj;
                    // The label is updated to getEachScore only when addMc returns true; a false
                    // return leaves the view unchanged.
                    if (templateWeightBean.addMc()) {
                        this_1.getBinding().ictNumMc.setText(templateWeightBean.getEachScore());
                    }
                    return;
                }
            default:
                QuestionOptionAdapter this_2 = (QuestionOptionAdapter) owner; {
                    QuestionOptionAdapter.OptionViewHolder this_3 = (QuestionOptionAdapter.OptionViewHolder) viewHolder;
                    Intrinsics.checkNotNullParameter(this_2, "this$0");
                    Intrinsics.checkNotNullParameter(this_3, "this$1");
                    QuestionDataBean q = this_2.questions.getQuestion(this_2.questionIndex);
                    Intrinsics.checkNotNull(q);
                    // The option is picked from getTkXxList by row position. contains is computed
                    // before any change, so it reflects the state before this click.
                    QuestionDataBean.TkXx tkXx = (QuestionDataBean.TkXx) q.getTkXxList().get(this_3.getLayoutPosition());
                    QuestionDataBean answered = this_2.questions.getQuestion(this_2.questionIndex);
                    Intrinsics.checkNotNull(answered);
                    QuestionDataBean checked = this_2.questions.getQuestion(this_2.questionIndex);
                    Intrinsics.checkNotNull(checked);
                    boolean contains = checked.getUserAnswer().contains(tkXx.getXh());
                    // When the question at questionIndex is collected, the click changes nothing
                    // and nothing is redrawn.
                    if (!this_2.questions.isCollected(this_2.questionIndex)) {
                        String xzms = answered.getXzms();
                        // Modes "1" and "4" allow a single answer; others toggle the option
                        if (Intrinsics.areEqual(xzms, "1") ? true : Intrinsics.areEqual(xzms, "4")) {
                            // Example: in mode "1" with answers [B], clicking A clears the list
                            // and adds A, giving [A]. Clicking A again clears it and does not
                            // re-add, giving [].
                            answered.getUserAnswer().clear();
                            if (!contains) {
                                answered.getUserAnswer().add(tkXx.getXh());
                            }
                        } else if (contains) {
                            // Example for other modes: [A] plus a click on B gives [A, B]; a later
                            // click on A gives [B].
                            answered.getUserAnswer().remove(tkXx.getXh());
                        } else {
                            answered.getUserAnswer().add(tkXx.getXh());
                        }
                        // Every row is redrawn, so an option deselected by the single-answer clear
                        // also updates.
                        this_2.notifyDataSetChanged();
                        return;
                    }
                    return;
                }
        }
    }
}
