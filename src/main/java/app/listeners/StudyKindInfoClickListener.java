/*
 * Click listener that sets learnKind to 2 on the study-kind activity and opens the information
 * screen with its current learning entry and type "2".
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import com.example.pklibrary.activity.InformationActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.bean.HomeBean;

import kotlin.jvm.internal.Intrinsics;

public final class StudyKindInfoClickListener implements View.OnClickListener {
    public final StudyKindActivity activity;

    public StudyKindInfoClickListener(StudyKindActivity studyKindActivity) {
        this.activity = studyKindActivity;
    }

    @Override
    public final void onClick(View view) {
        StudyKindActivity studyKindActivity = this.activity;
        int i = StudyKindActivity.NONE;
        // This is set before the null check below, so learnKind changes even when currentLearn is
        // null and the click then throws.
        studyKindActivity.learnKind = 2;
        HomeBean.CurrentLearn currentLearn = studyKindActivity.currentLearn;
        Intrinsics.checkNotNull(currentLearn);
        Bundle bundle = new Bundle();
        bundle.putSerializable("currentLearn", currentLearn);
        bundle.putString("type", "2");
        BaseActivity.launch(studyKindActivity, InformationActivity.class, bundle, false, false, 12, null);
    }
}
