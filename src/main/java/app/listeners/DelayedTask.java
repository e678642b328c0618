/*
 * Runnable with two branches. Branch 0 slides the result panel of a FightingActivity in from the
 * bottom and its time view in from the top. Any other branch shows the dialog held by a
 * LoadingDialog if there is one. The animation branch requires fightBinding to be set; a null
 * binding throws from the not-null check, and the surrounding catch turns that into a printed
 * stack trace rather than a crash.
 */
package app.listeners;

import com.example.pklibrary.activity.FightingActivity;

import kotlin.jvm.internal.Intrinsics;
import app.ui.AnimationHelper;
import app.ui.LoadingDialog;

public final class DelayedTask implements Runnable {
    
    public final int branch;
    public final Object target;
    
    public final void run() {
        switch (this.branch) {
            case 0:
                FightingActivity this$0 = (FightingActivity)this.target;
                int defaultArg = FightingActivity.DEFAULT_ARG;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                // Any failure here, including a missing binding, stops the remaining animation but
                // is only logged.
                try {
                    AnimationHelper anim = AnimationHelper.INSTANCE;
                    var binding = this$0.fightBinding;
                    Intrinsics.checkNotNull(binding);
                    var view = binding.fightingResultRoot;
                    Intrinsics.checkNotNullExpressionValue(view, "fightBinding!!.fightingResultRoot");
                    anim.slideInFromBottom(view);
                    // The binding is read again instead of reused, so each view is checked against
                    // the field's current value.
                    var binding2 = this$0.fightBinding;
                    Intrinsics.checkNotNull(binding2);
                    var view2 = binding2.fightingTime;
                    Intrinsics.checkNotNullExpressionValue(view2, "fightBinding!!.fightingTime");
                    anim.slideInFromTop(view2);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            default:
                LoadingDialog this$02 = (LoadingDialog)this.target;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                final var dialog = this$02.dialog;
                // A null dialog means nothing is shown and no error is raised.
                if (dialog != null) {
                    dialog.show();
                }
                break;
        }
    }
    
    public DelayedTask(Object target,int branch) {
        this.branch = branch;
        this.target = target;
    }
}
