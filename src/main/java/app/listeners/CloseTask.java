/*
 * Runnable whose branch picks one of two actions. Branch 0 shows a waiting message on a
 * FightingActivity and, if the activity is not finishing and its match binding and avatar view
 * exist, schedules a ClosingToastRunnable one second later on that view. Any other branch only
 * reports cancel to a dialog callback.
 */
package app.listeners;

import com.example.pklibrary.activity.FightingActivity;
import com.example.pklibrary.utils.DialogUtil;

import kotlin.jvm.internal.Intrinsics;

public final class CloseTask implements Runnable {
    
    public final int branch;
    public final Object target;
    
    public final void run() {
        switch (this.branch) {
            case 0:
                FightingActivity this$0 = (FightingActivity)this.target;
                int defaultArg = FightingActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                this$0.showWaiting("正在关闭，请稍候");
                // Skipping the delayed post while finishing avoids queueing work against a closing
                // activity, and the null checks drop the post silently when the binding or view is
                // absent.
                if (!this$0.isFinishing()) {
                    var binding = this$0.matchBinding;
                    if (binding != null) {
                        var avatarImage = binding.avatarImage;
                        if (avatarImage != null) {
                            // Posting on the view uses its handler, so the follow-up runs on the
                            // main thread after 1000 ms.
                            avatarImage.postDelayed(new ClosingToastRunnable(this$0), 1000L);
                        }
                    }
                }
                break;
            default:
                DialogUtil.DialogCallback dialogClickListener = (DialogUtil.DialogCallback)this.target;
                Intrinsics.checkNotNullParameter(dialogClickListener, "$dialogClickListener");
                dialogClickListener.cancel();
                break;
        }
    }
    
    public CloseTask(Object target,int branch) {
        this.branch = branch;
        this.target = target;
    }
}
