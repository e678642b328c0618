/*
 * Click listener for a template row that asks for confirmation before switching templates. Rows in
 * state "2" ignore the click. Type "3" rows get a dialog handled by DeleteAllConfirmListener.
 * Other rows get one handled by TemplateSwitchConfirmListener with the chosen bean.
 */
package app.listeners;

import android.view.View;

import com.example.pklibrary.activity.TemplateListActivity;
import com.example.pklibrary.bean.TempLateListBean;
import com.example.pklibrary.utils.DialogUtil;

import kotlin.jvm.internal.Intrinsics;

public final class TemplateItemClickListener implements View.OnClickListener {
    public final TemplateListActivity.TemplateAdapter adapter;
    public final TemplateListActivity.TemplateAdapter.TemplateViewHolder holder;
    public final TemplateListActivity activity;

    public TemplateItemClickListener(TemplateListActivity.TemplateAdapter templateAdapter, TemplateListActivity.TemplateAdapter.TemplateViewHolder templateViewHolder, TemplateListActivity templateListActivity) {
        this.adapter = templateAdapter;
        this.holder = templateViewHolder;
        this.activity = templateListActivity;
    }

    @Override
    public final void onClick(View view) {
        TemplateListActivity.TemplateAdapter templateAdapter = this.adapter;
        TemplateListActivity.TemplateAdapter.TemplateViewHolder templateViewHolder = this.holder;
        TemplateListActivity templateListActivity = this.activity;
        // The row is found by getLayoutPosition at click time; the list must hold TempLateListBean
        // items, or the cast throws.
        Object obj = templateAdapter.templates.get(templateViewHolder.getLayoutPosition());
        TempLateListBean tempLateListBean = (TempLateListBean) obj;
        // areEqual treats a null state as not equal to "2", so such rows still get a dialog.
        if (!Intrinsics.areEqual(tempLateListBean.getState(), "2")) {
            if (Intrinsics.areEqual(tempLateListBean.getType(), "3")) {
                DialogUtil.INSTANCE.showTwoButtonDialog(templateListActivity, "已上线本年度最新知识点，为了不影响您的学习，请切换到最新知识点", "取消", "确定", new TemplateListActivity.DeleteAllConfirmListener(templateListActivity, templateViewHolder));
                // Returning here stops the general switch dialog from also showing.
                return;
            }
            DialogUtil.INSTANCE.showTwoButtonDialog(templateListActivity, "更换模板后，学习进度会随着模板变化", "取消", "确定", new TemplateListActivity.TemplateSwitchConfirmListener(templateListActivity, templateViewHolder, tempLateListBean));
        }
    }
}
