/*
 * Serves as a click listener whose behaviour is set by an integer branch fixed at construction.
 * Branch 0 treats target as a VideoActivity and payload as an id string, and opens the feedback
 * screen for that id. Any other branch treats target as a Dialog and payload as a dialog callback,
 * dismissing the dialog and then reporting cancel. The casts in onClick depend on the caller
 * pairing target and payload types with the branch.
 */
package app.listeners;

import android.app.Dialog;
import android.os.Bundle;

import com.example.pklibrary.activity.FeedBackActivity;
import com.example.pklibrary.activity.VideoActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.utils.DialogUtil;

import kotlin.jvm.internal.Intrinsics;

public final class ActionClickListener6 implements android.view.View.OnClickListener {
    
    /**
     * Selects the case in onClick: 0 is the video feedback path, and every other value falls to
     * the dialog-cancel path.
     */
    public final int branch;
    public final Object target;
    public final Object payload;
    
    @Override()
    public final void onClick(android.view.View it) {
        switch (this.branch) {
            case 0:
                VideoActivity this$0 = (VideoActivity)this.target;
                String id = (String)this.payload;
                VideoActivity.Companion companion = VideoActivity.Companion;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                Intrinsics.checkNotNullParameter(id, "$id");
                // The bundle carries a fixed code of video plus the id under zhishiId, so the
                // feedback screen receives both keys.
                Bundle bundle = new Bundle();
                bundle.putString("code", "video");
                bundle.putString("zhishiId", id);
                BaseActivity.launch(this$0, FeedBackActivity.class, bundle, false, false, 12, null);
                break;
            default:
                Dialog dialog = (Dialog)this.target;
                DialogUtil.DialogCallback dialogClickListener = (DialogUtil.DialogCallback)this.payload;
                Intrinsics.checkNotNullParameter(dialog, "$dialog");
                Intrinsics.checkNotNullParameter(dialogClickListener, "$dialogClickListener");
                // Dismissing first means the dialog is already closed when cancel runs.
                dialog.dismiss();
                dialogClickListener.cancel();
                break;
        }
    }
    
    public ActionClickListener6(Object target,Object payload,int branch) {
        this.branch = branch;
        this.target = target;
        this.payload = payload;
    }
}
