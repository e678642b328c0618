/*
 * Handles clicks for a home tab button, a study handout button, a profile collection button and
 * dialog dismissal, with kind choosing the branch and target cast to the matching type. Every kind
 * other than 0 to 2 is treated as dismissing a Dialog.
 */
package app.listeners;

import android.app.Dialog;
import android.view.View;

import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.ScbActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.fragment.MineFragment;
import app.analytics.EventTracker;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.LearnViewModel;

// Click handlers of several screens; kind selects which one runs.
public final class ButtonClickListener implements View.OnClickListener {

    public final int kind;

    /**
     * Typed as Object; its real type must match kind, or the cast in onClick throws.
     */
    public final Object target;

    public ButtonClickListener(Object target, int i) {
        this.kind = i;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        int i = kind;
        Object obj = target;
        switch (i) {
            case 0:
                HomeActivity this$0 = (HomeActivity) obj;
                Intrinsics.checkNotNullParameter(this$0, "this$0");
                EventTracker.INSTANCE.trackEvent("home", "home_navigation_pk");
                // Tracks the event, then switches to tab index 1.
                this$0.switchTab(1, false);
                return;
            case 1:
                StudyKindActivity.Companion companion2 = StudyKindActivity.Companion;
                StudyKindActivity this$02 = (StudyKindActivity) obj;
                Intrinsics.checkNotNullParameter(this$02, "this$0");
                // learnKind is written first, then loading is shown, then the handout request is
                // made; currentLearn must be non-null or checkNotNull throws.
                this$02.learnKind = 4;
                this$02.showLoading();
                LearnViewModel model = (LearnViewModel) this$02.getViewModel();
                HomeBean.CurrentLearn currentLearn = this$02.currentLearn;
                Intrinsics.checkNotNull(currentLearn);
                model.loadPdfHandout(currentLearn.getZhishiId());
                return;
            case 2:
                MineFragment.Companion companion3 = MineFragment.Companion;
                Intrinsics.checkNotNullParameter((MineFragment) obj, "this$0");
                EventTracker.INSTANCE.trackEvent("my", "my_collection_book");
                // Tracks the event, then opens ScbActivity without arguments.
                BaseFragment.launch((BaseFragment) obj, ScbActivity.class, null, false, false, 12, null);
                return;
            default:
                // Kinds other than 0 to 2 end here and need target to be a Dialog.
                Intrinsics.checkNotNullParameter((Dialog) obj, "$dialog");
                ((Dialog) obj).dismiss();
                return;
        }
    }
}
