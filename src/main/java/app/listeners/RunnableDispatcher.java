/*
 * Runs one of two deferred actions on a BaseActivity, chosen by a kind set at construction. Kind 0
 * gives focus to the content field of an AddArticleActivity. Any other kind builds an answer
 * report from an ObjectQuestionActivity and opens AnswerReportActivity. The activity is cast to
 * the subclass its kind needs, so pairing a kind with the wrong activity type throws
 * ClassCastException when run.
 */
package app.listeners;

import android.os.Bundle;

import binding.ActivityAddArticleBinding;
import app.viewmodel.QuestionViewModel;
import com.example.pklibrary.activity.AddArticleActivity;
import com.example.pklibrary.activity.AnswerReportActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.QuestionAnswerReportBean;
import com.example.pklibrary.bean.QuestionDataBean;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

public final class RunnableDispatcher implements Runnable {

    public final BaseActivity activity;
    public final int kind;

    public RunnableDispatcher(BaseActivity baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                AddArticleActivity addArticleActivity = (AddArticleActivity) this.activity;
                ((ActivityAddArticleBinding) addArticleActivity.binding).aaaContent.requestFocus();
                break;
            default:
                ObjectQuestionActivity questionActivity = (ObjectQuestionActivity) this.activity;
                Bundle bundle = new Bundle();
                Locale locale = Locale.CHINA;
                DateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", locale);
                // The end time is formatted in GMT, while the start time uses the activity's own
                // chineseTimeFormat.
                format.setTimeZone(TimeZone.getTimeZone("GMT"));
                // The end time is read when run executes, not when the runnable is created or
                // posted.
                long currentTimeMillis = System.currentTimeMillis();
                String endTime = format.format(new Date(currentTimeMillis));
                String title = questionActivity.getType();
                HomeBean.CurrentLearn learn = questionActivity.currentLearn;
                DateFormat sdf2 = questionActivity.getChineseTimeFormat();
                // The start instant is a timestamp stored on the activity, not the current clock,
                // which keeps it fixed however late this runs.
                long time = questionActivity.getCurrentTimeMillis();
                String startTime = sdf2.format(new Date(time));
                // The report receives the question list as the view model holds it at this moment,
                // together with the title and currentLearn read just above.
                List<QuestionDataBean> list = ((QuestionViewModel) questionActivity.getViewModel()).getQuestionList();
                // The counts are passed as zero;
                // the score fields are not computed here.
                bundle.putSerializable("reportBean",
                        new QuestionAnswerReportBean(title, learn, 0, 0, 0, startTime, endTime, list));
                // true closes this screen once the report opens; 8 is the mask of defaulted
                // parameters.
                BaseActivity.launch(questionActivity, AnswerReportActivity.class, bundle, true, false, 8, null);
                // Only this branch opens a new screen; kind 0 just moves focus.
                break;
        }
    }
}
