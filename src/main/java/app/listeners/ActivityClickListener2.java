/*
 * Dispatches a click to one of three handlers chosen by actionId, and each handler casts the held
 * BaseActivity to the class it expects. Handler 0 decides where to go after an answer report,
 * handler 1 asks the server for a password-reset SMS code, and any other value opens an
 * objective-question screen from the study activity. Each handler reads state already stored on
 * its activity (report, passed, currentLearn, phone) and then launches another activity, shows a
 * dialog or toast, or queues a request. A mismatched actionId and activity class fails with
 * ClassCastException at the cast.
 */
package app.listeners;

import android.os.Bundle;
import android.view.View;

import app.api.SmsAuthModel;
import app.ui.JsonUtils;
import app.ui.PreferenceStore;
import app.ui.RequestSigner;
import app.viewmodel.SmsAuthViewModel;
import com.example.pklibrary.PkApplication;
import com.example.pklibrary.activity.AnswerReportActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.ResetPasswordActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.QuestionAnswerReportBean;
import com.example.pklibrary.bean.RequestCodeBean;
import com.example.pklibrary.utils.DialogUtil;
import app.base.BaseViewModel;
import kotlin.jvm.internal.Intrinsics;
import app.net.ApiClient;

import java.util.HashMap;

public final class ActivityClickListener2 implements View.OnClickListener {
    /**
     * Picks the handler in onClick: 0 and 1 are fixed cases, and every other value goes to the
     * default branch.
     */
    public final int actionId;
    /**
     * Owning activity; its runtime class must match the class the chosen actionId casts it to.
     */
    public final BaseActivity activity;

    public ActivityClickListener2(BaseActivity activity, int actionId) {
        this.actionId = actionId;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0:
                // The activity's report must be set, because the checkNotNull calls below throw
                // NullPointerException when report or its currentLearn is null.
                com.example.pklibrary.activity.AnswerReportActivity this_0 = (com.example.pklibrary.activity.AnswerReportActivity) activity; {
                    Intrinsics.checkNotNullParameter(this_0, "this$0");
                    com.example.pklibrary.activity.AnswerReportActivity reportActivity = this_0;
                    QuestionAnswerReportBean questionAnswerReportBean = reportActivity.report;
                    Intrinsics.checkNotNull(questionAnswerReportBean);
                    // Types "2" and "1" both count as study reports. For example, a type "2"
                    // report with passed false sends the user to StudyKindActivity with the same
                    // currentLearn and ends this screen.
                    boolean studyType = Intrinsics.areEqual(questionAnswerReportBean.getType(), "2");
                    if (!studyType) {
                        QuestionAnswerReportBean questionAnswerReportBean2 = reportActivity.report;
                        Intrinsics.checkNotNull(questionAnswerReportBean2);
                        studyType = Intrinsics.areEqual(questionAnswerReportBean2.getType(), "1");
                    }
                    if (studyType && !reportActivity.passed) {
                        QuestionAnswerReportBean questionAnswerReportBean7 = reportActivity.report;
                        Intrinsics.checkNotNull(questionAnswerReportBean7);
                        HomeBean.CurrentLearn currentLearn3 = questionAnswerReportBean7.getCurrentLearn();
                        Intrinsics.checkNotNull(currentLearn3);
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("jsonData", currentLearn3);
                        BaseActivity.launch(reportActivity, StudyKindActivity.class, bundle, false, false, 12, null);
                        // Finishing after the launch keeps the report off the back stack, so
                        // pressing back from the study screen does not return here.
                        reportActivity.finish();
                        return;
                    }
                    QuestionAnswerReportBean questionAnswerReportBean3 = reportActivity.report;
                    Intrinsics.checkNotNull(questionAnswerReportBean3);
                    HomeBean.CurrentLearn currentLearn = questionAnswerReportBean3.getCurrentLearn();
                    Intrinsics.checkNotNull(currentLearn);
                    // A next point marked "0" blocks users whose stored permission string is
                    // empty. They get a two-button dialog whose answer goes to ConfirmCallback,
                    // and navigation stops here.
                    if (Intrinsics.areEqual(currentLearn.getNextZhishiFree(), "0")
                            && PreferenceStore.INSTANCE.getUserPermissions(reportActivity).length() == 0) {
                        DialogUtil.INSTANCE.showTwoButtonDialog(reportActivity, "下一知识点不在免费体验范围~", null, null, new AnswerReportActivity.ConfirmCallback(reportActivity));
                        return;
                    }
                    QuestionAnswerReportBean questionAnswerReportBean4 = reportActivity.report;
                    // From here on, report and currentLearn are read null-safely, so a missing
                    // value only makes nextZhishiClick null, which does not equal "1".
                    HomeBean.CurrentLearn currentLearn4 = questionAnswerReportBean4 != null ? questionAnswerReportBean4.getCurrentLearn() : null;
                    String nextZhishiClick = currentLearn4 != null ? currentLearn4.getNextZhishiClick() : null;
                    // The unlock path runs only when the report was not passed and free mode (mode
                    // "2") is off; in free mode the user always goes straight to the
                    // next point.
                    if ((!Intrinsics.areEqual(nextZhishiClick, "1") || PkApplication.Companion.isModeTwo())
                            && !reportActivity.passed && !PkApplication.Companion.isModeTwo()) {
                        // Example: with passed false, isModeTwo false and nextZhishiClick "0",
                        // this block is entered; with nextZhishiClick "1" it is skipped and
                        // navigateNext runs.
                        QuestionAnswerReportBean questionAnswerReportBean5 = reportActivity.report;
                        String str = questionAnswerReportBean5 != null ? questionAnswerReportBean5.getType() : null;
                        // Only type "3" reports go through the finish and unlock-count checks;
                        // other types fall through to navigateNext.
                        if (Intrinsics.areEqual(str, "3")) {
                            QuestionAnswerReportBean questionAnswerReportBean6 = reportActivity.report;
                            Intrinsics.checkNotNull(questionAnswerReportBean6);
                            HomeBean.CurrentLearn currentLearn2 = questionAnswerReportBean6.getCurrentLearn();
                            Intrinsics.checkNotNull(currentLearn2);
                            // The finish check comes before the unlock count, so an isfinish of
                            // "1" shows the toast even when unlocks remain.
                            if (Intrinsics.areEqual(currentLearn2.getIsfinish(), "1")) {
                                reportActivity.showToast("下个知识点未完成无法进入");
                                return;
                            }
                            // With nothing stored, unLockCount defaults to 1, so the forced-unlock
                            // dialog is offered; a stored count of 0 or below gives only the
                            // toast.
                            Integer num = (Integer) PreferenceStore.INSTANCE.getValue("unLockCount", 1, reportActivity);
                            if ((num != null ? num.intValue() : 1) > 0) {
                                DialogUtil.INSTANCE.showTwoButtonDialog(reportActivity, "是否强制解锁下一知识点~", null, null, new AnswerReportActivity.LockNextCallback(reportActivity));
                                return;
                            }
                            reportActivity.showToast("解锁次数用完。");
                            return;
                        }
                    }
                    // Reached when the report passed, when free mode is on, or when the
                    // next point is marked clickable.
                    reportActivity.navigateNext();
                    return;
                }
            case 1:
                ResetPasswordActivity this_1 = (ResetPasswordActivity) activity; {
                    Intrinsics.checkNotNullParameter(this_1, "this$0");
                    Intrinsics.checkNotNullExpressionValue(view, "it");
                    // The clicked view is disabled before the countdown starts, and nothing in
                    // this listener enables it again.
                    view.setClickable(false);
                    this_1.getTimeUtil().startCountdown(this_1.getCountdownSeconds());
                    BaseViewModel viewModel = (SmsAuthViewModel) this_1.getViewModel();
                    String phone = this_1.getPhone();
                    // With an empty phone the view stays disabled and the countdown keeps running,
                    // but no request is sent.
                    if (phone.length() != 0) {
                        BaseModel model = (SmsAuthModel) viewModel.model;
                        if (phone.length() != 0) {
                            RequestCodeBean requestCodeBean = new RequestCodeBean();
                            requestCodeBean.setMobile(phone);
                            requestCodeBean.setType("RESET");
                            // The request body is serialized to JSON through the moshi adapter and
                            // travels as the "data" parameter.
                            String data = JsonUtils.toJson(JsonUtils.moshi.adapter(RequestCodeBean.class), requestCodeBean);
                            HashMap<String, String> map = new HashMap<>();
                            map.put("data", data);
                            map.put("URL", "/api/sys/pk/anon/v2/phone/code");
                            long currentTimeMillis = System.currentTimeMillis();
                            // The signature is computed over the data and the API path (under the
                            // key "URL") with this timestamp. The same millis value is sent as
                            // "T", and the signature as "S", with a null signature sent as an
                            // empty string.
                            String sign = RequestSigner.sign(map, currentTimeMillis);
                            ApiClient.Builder builder = new ApiClient.Builder();
                            builder.path("api/sys/pk/anon/v2/phone/code");
                            builder.addParam("data", data);
                            builder.addParam("S", sign == null ? "" : sign);
                            builder.addParam("T", String.valueOf(currentTimeMillis));
                            // Queued under the key "smsCode" with a String response type.
                            model.enqueueRequest("smsCode", builder.build(), String.class);
                        }
                    }
                    return;
                }
            default:
                // Reached for every actionId other than 0 and 1.
                com.example.pklibrary.activity.StudyKindActivity this_2 = (com.example.pklibrary.activity.StudyKindActivity) activity; {
                    Intrinsics.checkNotNullParameter(this_2, "this$0");
                    com.example.pklibrary.activity.StudyKindActivity studyActivity = this_2;
                    // learnKind is set to 1 before the launch. currentLearn must be non-null, and
                    // the new screen receives it as "jsonData" together with type "2".
                    studyActivity.learnKind = 1;
                    HomeBean.CurrentLearn currentLearn4 = studyActivity.currentLearn;
                    Intrinsics.checkNotNull(currentLearn4);
                    Bundle bundle2 = new Bundle();
                    bundle2.putSerializable("jsonData", currentLearn4);
                    bundle2.putString("type", "2");
                    BaseActivity.launch(studyActivity, ObjectQuestionActivity.class, bundle2, false, false, 12, null);
                    return;
                }
        }
    }
}
