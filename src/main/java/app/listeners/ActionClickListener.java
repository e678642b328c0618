/*
 * Dispatches a click to one of four actions chosen by kind, casting owner and holder to the types
 * that action expects, so the pair given to the constructor must match kind or the cast throws
 * ClassCastException. Kind 0 asks an article screen for camera and storage permissions and hands
 * the result to PermissionResultCallback. Kind 1 raises a template weight, and kind 2 forwards a
 * question row to its adapter's listener. Every other kind reports a fixed speed and closes a
 * dialog. The listener keeps no state beyond its three final fields.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.activity.AddArticleActivity;
import com.example.pklibrary.activity.CreateTemplateActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.bean.QuestionBean;
import com.example.pklibrary.bean.TemplateWeightBean;
import com.example.pklibrary.utils.DialogUtil;

import questionui.QuestionAdapter;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0, 1 and 2 have their own cases, and any other value,
     * including negatives, falls to the default speed branch.
     */
    public final int kind;
    /**
     * Owner and holder have no fixed type, and onClick casts them per kind, for example to an
     * adapter and its view holder for kind 1, or to a speed callback and a Dialog for the default.
     */
    public final Object owner;
    public final Object holder;

    public ActionClickListener(Object owner, Object holder, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                AddArticleActivity activity = (AddArticleActivity) owner;
                AddArticleActivity.ImageAdapter.ImageViewHolder holder = (AddArticleActivity.ImageAdapter.ImageViewHolder) this.holder;
                // The permission result goes to a new PermissionResultCallback holding this screen
                // and the tapped image holder, which decides whether to open the gallery or a
                // preview.
                BaseActivity.requestPermissions(activity, activity, null,
                        "为了能正常发布文章或心情，我们需要您授予使用相机、访问相册以及访问本地数据的权限。",
                        new String[]{"android.permission.CAMERA", "android.permission.WRITE_EXTERNAL_STORAGE"},
                        new PermissionResultCallback(activity, holder), 1, null);
                return;
            }
            case 1: {
                CreateTemplateActivity.WeightListAdapter adapter = (CreateTemplateActivity.WeightListAdapter) owner;
                CreateTemplateActivity.WeightListAdapter.WeightViewHolder holder = (CreateTemplateActivity.WeightListAdapter.WeightViewHolder) this.holder;
                // The holder's layout position is the index into the weight list, so the holder
                // must be laid out for the row it shows.
                Object obj = adapter.getWeightList().get(holder.getLayoutPosition());
                TemplateWeightBean bean = (TemplateWeightBean) obj;
                // The number is refreshed only when add() returns true; a false result leaves the
                // displayed score unchanged.
                if (bean.add()) {
                    holder.getBinding().ictNum.setText(bean.getWeightScore());
                    return;
                }
                return;
            }
            case 2: {
                QuestionAdapter adapter = (QuestionAdapter) owner;
                RecyclerView.ViewHolder holder = (QuestionAdapter.QuestionViewHolder) this.holder;
                QuestionBean bean = (QuestionBean) adapter.questions.get(holder.getLayoutPosition());
                // A collection value of 0 goes to onAnswerSubmitted with the extra getXzms()
                // value, and any other value goes to onOptionClicked. In both cases nothing
                // happens when the adapter has no listener.
                if (bean.getCollection() == 0) {
                    QuestionAdapter.ItemActionListener itemActionListener = adapter.listener;
                    if (itemActionListener != null) {
                        int f = holder.getLayoutPosition();
                        // The question id falls back to getId() and the type to getLawId() when
                        // the first getter returns null, e.g. a bean with questionsId null and id
                        // "q1" reports "q1".
                        String questionsId = bean.getQuestionsId();
                        if (questionsId == null) {
                            questionsId = bean.getId();
                        }
                        String pkType = bean.getPkType();
                        if (pkType == null) {
                            pkType = bean.getLawId();
                        }
                        itemActionListener.onAnswerSubmitted(f, questionsId, pkType, bean.getXzms());
                        return;
                    }
                    return;
                }
                QuestionAdapter.ItemActionListener itemActionListener2 = adapter.listener;
                if (itemActionListener2 != null) {
                    int f = holder.getLayoutPosition();
                    String questionsId2 = bean.getQuestionsId();
                    if (questionsId2 == null) {
                        questionsId2 = bean.getId();
                    }
                    String pkType2 = bean.getPkType();
                    if (pkType2 == null) {
                        pkType2 = bean.getLawId();
                    }
                    itemActionListener2.onOptionClicked(f, questionsId2, pkType2);
                    return;
                }
                return;
            }
            default: {
                DialogUtil.SpeedChangeCallback dialogListener = (DialogUtil.SpeedChangeCallback) owner;
                Dialog dialog = (Dialog) holder;
                // Reports a speed of 0.75 before the dialog is dismissed.
                dialogListener.onSpeedSelected(0.75f);
                dialog.dismiss();
                return;
            }
        }
    }
}
