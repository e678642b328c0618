/*
 * Click listener that routes a click to one of four actions by its type code and casts its single
 * target to the matching type. Three branches launch another activity with a bundle built from the
 * target's state. The result-page branch also sets result 1001 and finishes its own screen after
 * launching.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.example.pklibrary.activity.ErrorQuestionActivity;
import com.example.pklibrary.activity.InformationResultActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.StudyActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.QuestionAnswerReportBean;
import com.luck.picture.lib.listener.OnPhotoSelectChangedListener;
import com.luck.picture.lib.PictureSelectorActivity;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

/**
 * Navigation listener whose type selects the target class: 0 result page, 1 study page, 2 user
 * page, any other the picture selector's photo listener.
 */
public final class NavigationClickListener2 implements View.OnClickListener {
    public final int type;
    public final Object target;


    public NavigationClickListener2(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (type) {
            case 0:
                onClick0((InformationResultActivity) target);
                break;
            case 1:
                onClick1((StudyActivity) target);
                break;
            case 2:
                onClick2((UserActivity) target);
                break;
            default:
                onClick3((OnPhotoSelectChangedListener) target);
                break;
        }
    }

    private void onClick0(InformationResultActivity informationResultActivity) {
        int i = InformationResultActivity.DEFAULT_CODE;
        QuestionAnswerReportBean questionAnswerReportBean = informationResultActivity.report;
        // checkNotNull throws if the report or its current learning entry is missing, so this
        // click must come only after the report is set.
        Intrinsics.checkNotNull(questionAnswerReportBean);
        HomeBean.CurrentLearn currentLearn = questionAnswerReportBean.getCurrentLearn();
        Intrinsics.checkNotNull(currentLearn);
        Bundle bundle = new Bundle();
        bundle.putSerializable("jsonData", currentLearn);
        BaseActivity.launch(informationResultActivity, StudyKindActivity.class, bundle, false, false, 12, null);
        // The result code is set before finish so that the calling screen receives it.
        informationResultActivity.setResult(1001);
        informationResultActivity.finish();
    }

    private void onClick1(StudyActivity studyActivity) {
        StudyActivity.NavigationIntentHelper companion = StudyActivity.NavigationIntentHelper;
        HomeBean.CurrentLearn currentLearn = studyActivity.currentLearn;
        // The checks run in order. Level "50" with hasQuestion "0" shows a toast. Otherwise
        // testUnlock "0" shows the locked state. Only then does the question screen open. A null
        // currentLearn fails the first test and, if the test is unlocked, reaches the checkNotNull
        // below.
        if ((Intrinsics.areEqual(currentLearn != null ? currentLearn.getLevelId() : null, "50") && Intrinsics.areEqual(studyActivity.getHasQuestion(), "0"))) {
            studyActivity.showToast("暂无题目，先看看其它知识点吧");
        } else if (Intrinsics.areEqual(studyActivity.testUnlock, "0")) {
            studyActivity.showLocked();
        } else {
            HomeBean.CurrentLearn currentLearn2 = studyActivity.currentLearn;
            Intrinsics.checkNotNull(currentLearn2);
            Bundle bundle = new Bundle();
            bundle.putSerializable("jsonData", currentLearn2);
            bundle.putString("type", "3");
            BaseActivity.launch(studyActivity, ObjectQuestionActivity.class, bundle, false, false, 12, null);
        }
    }

    private void onClick2(UserActivity userActivity) {
        ArrayList<String> items = UserActivity.yearOptions;
        Bundle bundle = new Bundle();
        bundle.putString("title", "错题本");
        BaseActivity.launch(userActivity, ErrorQuestionActivity.class, bundle, false, false, 12, null);
    }

    /**
     * A null listener is skipped, so the click then has no effect.
     */
    private void onClick3(OnPhotoSelectChangedListener listener) {
        if (listener != null) {
            listener.onTakePhoto();
        }
    }
}
