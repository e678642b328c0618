/*
 * Click listener with two branches. Branch 0 treats target as a LawAdapter and payload as one of
 * its row holders, then flips that row item's showChild flag and sets the nested list's visibility
 * to match. Any other branch treats target as a speed-change callback and payload as a Dialog,
 * reports a speed of 2.0 and then dismisses the dialog.
 */
package app.listeners;

import android.app.Dialog;

import com.example.pklibrary.activity.PreviewTemplateActivity;
import com.example.pklibrary.utils.DialogUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ToggleClickListener implements android.view.View.OnClickListener {
    
    public final int branch;
    public final Object target;
    public final Object payload;
    
    @Override()
    public final void onClick(android.view.View it) {
        switch (this.branch) {
            case 0:
                PreviewTemplateActivity.LawAdapter adapter = (PreviewTemplateActivity.LawAdapter)target;
                PreviewTemplateActivity.LawAdapter.ViewHolder holder = (PreviewTemplateActivity.LawAdapter.ViewHolder)payload;
                Intrinsics.checkNotNullParameter(adapter, "this$0");
                Intrinsics.checkNotNullParameter(holder, "this$1");
                // The item is found by the holder's current layout position, so the toggle follows
                // the row even if the list has shifted. For example, one click expands a collapsed
                // row and makes its child list VISIBLE, and the next click sets it back to GONE.
                if (adapter.items.get(holder.getLayoutPosition()).isShowChild()) {
                    adapter.items.get(holder.getLayoutPosition()).setShowChild(false);
                    holder.getBinding().recyclerView.setVisibility(android.view.View.GONE);
                } else {
                    adapter.items.get(holder.getLayoutPosition()).setShowChild(true);
                    holder.getBinding().recyclerView.setVisibility(android.view.View.VISIBLE);
                }
                break;
            default:
                DialogUtil.SpeedChangeCallback dialogListener = (DialogUtil.SpeedChangeCallback)target;
                Dialog dialog = (Dialog)payload;
                Intrinsics.checkNotNullParameter(dialogListener, "$dialogListener");
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                
                // The callback runs before dismiss, so the listener gets the choice while the
                // dialog is still open.
                dialogListener.onSpeedSelected(2.0F);
                dialog.dismiss();
        }
    }
    
    public ToggleClickListener(Object target,Object payload,int branch) {
        this.branch = branch;
        this.target = target;
        this.payload = payload;
    }
}
