/*
 * Click listener that holds two untyped objects and a type code that decides how to cast and use
 * them. Code 0 toggles a template row's checkbox and its selected id. Code 1 asks a question
 * adapter's listener to delete a row. Any other value reports a speed of 1.0 to a callback and
 * closes a dialog. If the objects do not match the code, the click throws ClassCastException.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.bean.QuestionBean;
import com.example.pklibrary.utils.DialogUtil;

import questionui.QuestionAdapter;

public final class MultiActionClickListener implements View.OnClickListener {
    public final int type;

    public final Object first;
    public final Object second;

    public MultiActionClickListener(Object first, Object second, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                onClick0((TemplateListActivity.TemplateAdapter.TemplateViewHolder) first, view, (TemplateListActivity.TemplateAdapter) second);
                break;
            case 1:
                onClick1((QuestionAdapter) first, (QuestionAdapter.QuestionViewHolder) second, view);
                break;
            default:
                onClick2((DialogUtil.SpeedChangeCallback) this.first, (Dialog) this.second, view);
                break;
        }
    }

    private void onClick0(TemplateListActivity.TemplateAdapter.TemplateViewHolder templateViewHolder, View view, TemplateListActivity.TemplateAdapter templateAdapter) {
        // 0 is View.VISIBLE, so a click on a hidden box changes nothing.
        if (templateViewHolder.getBinding().selectBox.getVisibility() == 0) {
            boolean checked = templateViewHolder.getBinding().selectBox.isChecked();
            templateViewHolder.getBinding().selectBox.setChecked(!checked);
            // checked holds the state before the toggle. An unchecked box adds the row position to
            // the selected ids; a checked one removes it.
            if (!checked) {
                templateAdapter.getSelectedIds().add(templateViewHolder.getLayoutPosition());
            } else {
                // Boxing makes this a remove(Object) call, which drops the matching position
                // value. An int argument on a List would remove by index instead.
                templateAdapter.getSelectedIds().remove(Integer.valueOf(templateViewHolder.getLayoutPosition()));
            }
        }
    }

    private void onClick1(QuestionAdapter questionAdapter, QuestionAdapter.QuestionViewHolder questionViewHolder, View view) {
        QuestionBean questionBean = (QuestionBean) questionAdapter.questions.get(questionViewHolder.getLayoutPosition());
        QuestionAdapter.ItemActionListener itemActionListener = questionAdapter.listener;
        // With no listener set, the click is ignored.
        if (itemActionListener != null) {
            int layoutPosition = questionViewHolder.getLayoutPosition();
            String questionsId = questionBean.getQuestionsId();
            // Falls back to the bean's id when questionsId is null. For example, a bean with a
            // null questionsId and id X reports X.
            if (questionsId == null) {
                questionsId = questionBean.getId();
            }
            itemActionListener.onDeleteRequested(layoutPosition, questionsId);
        }
    }

    private void onClick2(DialogUtil.SpeedChangeCallback speedChangeCallback, Dialog dialog, View view) {
        speedChangeCallback.onSpeedSelected(1.0f);
        // The dialog closes only after the callback returns.
        dialog.dismiss();
    }
}
