/*
 * Handles five navigation clicks chosen by actionId, casting target to the home activity, study
 * activity, video activity, mine fragment or question fragment. Depending on the case, a click
 * returns the home pager to its first page with a light status bar, starts loading the PDF handout
 * for the current point, or closes the video screen. The other two cases open user settings after
 * recording an event, or open feedback for the current question with its point and question ids.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import app.analytics.EventTracker;
import app.binding.TabPagerBinding2;
import app.viewmodel.LearnViewModel;
import app.ui.StatusBarHelper;
import com.example.pklibrary.activity.FeedBackActivity;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.activity.VideoActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseFragment;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.QuestionDataBean;
import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.fragment.ObjectQuestionFragment;
import kotlin.jvm.internal.Intrinsics;
import app.viewmodel.QuestionViewModel;

public final class NavigationClickListener implements View.OnClickListener {
    /**
     * Values 0 to 3 pick fixed handlers; any other value treats target as an
     * ObjectQuestionFragment.
     */
    public final int actionId;
    public final Object target;

    public NavigationClickListener(Object target, int actionId) {
        this.actionId = actionId;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                com.example.pklibrary.activity.HomeActivity this_0 = (com.example.pklibrary.activity.HomeActivity) target; {
                    Intrinsics.checkNotNullParameter(this_0, "this$0");
                    com.example.pklibrary.activity.HomeActivity homeActivity = this_0;
                    ViewBinding viewBinding = homeActivity.binding;
                    // binding must be non-null and a TabPagerBinding2. The status bar is styled
                    // before the page changes.
                    Intrinsics.checkNotNull(viewBinding);
                    ConstraintLayout root = ((TabPagerBinding2) viewBinding).rootView;
                    Intrinsics.checkNotNullExpressionValue(root, "binding!!.root");
                    StatusBarHelper.INSTANCE.setLightStatusBar(root, true);
                    ViewBinding viewBinding2 = homeActivity.binding;
                    Intrinsics.checkNotNull(viewBinding2);
                    ((TabPagerBinding2) viewBinding2).pager.setCurrentItem(0, false);
                    return;
                }
            case 1:
                com.example.pklibrary.activity.StudyKindActivity this_1 = (com.example.pklibrary.activity.StudyKindActivity) target; {
                    Intrinsics.checkNotNullParameter(this_1, "this$0");
                    com.example.pklibrary.activity.StudyKindActivity studyActivity = this_1;
                    // learnKind is set before the load starts, so whatever handles the loaded
                    // handout sees mode 3.
                    studyActivity.learnKind = 3;
                    // The loading indicator is shown before the request, and nothing in this
                    // listener hides it.
                    studyActivity.showLoading();
                    LearnViewModel learnViewModel = (LearnViewModel) studyActivity.getViewModel();
                    HomeBean.CurrentLearn currentLearn = studyActivity.currentLearn;
                    // currentLearn must be non-null, or the request never starts, although
                    // learnKind and the loading indicator are already set.
                    Intrinsics.checkNotNull(currentLearn);
                    learnViewModel.loadPdfHandout(currentLearn.getZhishiId());
                    return;
                }
            case 2:
                VideoActivity this_2 = (VideoActivity) target; {
                    Intrinsics.checkNotNullParameter(this_2, "this$0");
                    ((BaseActivity) this_2).finish();
                    return;
                }
            case 3:
                MineFragment this_3 = (MineFragment) target; {
                    Intrinsics.checkNotNullParameter(this_3, "this$0");
                    // The event is recorded before the settings screen opens.
                    EventTracker.INSTANCE.trackEvent("my", "my_settings");
                    BaseFragment.launch(this_3, UserActivity.class, null, false, false, 12, null);
                    return;
                }
            default:
                ObjectQuestionFragment this_4 = (ObjectQuestionFragment) target; {
                    Intrinsics.checkNotNullParameter(this_4, "this$0");
                    // The view model's currentLearn is read without a null check, and the current
                    // question must be non-null.
                    String zhishiId = ((QuestionViewModel) this_4.getModel()).currentLearn.getZhishiId();
                    QuestionDataBean question = this_4.getQuestion();
                    Intrinsics.checkNotNull(question);
                    String id = question.getId();
                    Intrinsics.checkNotNullParameter(zhishiId, "zhishiId");
                    Intrinsics.checkNotNullParameter(id, "questionId");
                    Bundle bundle = new Bundle();
                    // FeedBackActivity receives code "exercise" plus the point id and the question
                    // id.
                    bundle.putString("code", "exercise");
                    bundle.putString("zhishiId", zhishiId);
                    bundle.putString("questionId", id);
                    BaseFragment.launch(this_4, FeedBackActivity.class, bundle, false, false, 12, null);
                    return;
                }
        }
    }
}
