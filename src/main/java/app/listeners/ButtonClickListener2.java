/*
 * One click listener for five screens, switched on kind. Kind 0 sends an SMS login code request.
 * Kind 1 moves through the question pager. Kind 2 sets the form flag to "open" and submits a phone
 * number. Kind 3 opens the fill-in list from the selection screen, and any other kind opens
 * account cancellation from the user screen. The stored activity is cast to the screen's class on
 * each click, so the kind must match the activity passed in.
 */
package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.activity.CancelAccountActivity;
import com.example.pklibrary.activity.InformationActivity;
import com.example.pklibrary.activity.LoginActivity;
import com.example.pklibrary.activity.ObjectQuestionActivity;
import com.example.pklibrary.activity.QxglActivity;
import com.example.pklibrary.activity.SelectQuestionActivity;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.QuestionDataBean;
import com.example.pklibrary.bean.RequestCodeBean;

import java.util.ArrayList;
import java.util.HashMap;

import app.api.LoginModel;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.ui.JsonUtils;
import app.ui.RequestSigner;
import app.viewmodel.LoginViewModel2;
import app.viewmodel.QuestionViewModel;
import app.viewmodel.QuestionViewModel3;
import databinding.ActivityObjectQuestionBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener2 implements View.OnClickListener {
    /**
     * Each branch casts this to its own screen class, so pairing it with the wrong kind throws
     * ClassCastException.
     */
    public final BaseActivity<?, ?> activity;
    public final int kind;

    public ButtonClickListener2(BaseActivity<?, ?> baseActivity, int kind) {
        this.kind = kind;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {
        // Starts empty. Case 3 fills it with the serialized questions, and case 0 sends it as S
        // when signing returns null.
        String json = "";
        switch (this.kind) {
            case 0: {
                // Request an SMS login code for the entered phone number.
                LoginActivity loginActivity = (LoginActivity) this.activity;
                // An empty phone field does nothing: no countdown and no request.
                if (loginActivity.getPhone().length() != 0) {
                    // The button is made unclickable and the countdown starts before the request
                    // goes out, so further taps are not delivered while the timer runs.
                    view.setClickable(false);
                    loginActivity.getTimeUtil().startCountdown(loginActivity.getCountdownSeconds());
                    BaseViewModel viewModel = (LoginViewModel2) loginActivity.getViewModel();
                    String phone = loginActivity.getPhone();
                    BaseModel model = (LoginModel) viewModel.model;
                    RequestCodeBean bean = new RequestCodeBean();
                    bean.setMobile(phone);
                    bean.setType("LOGIN");
                    // Backslashes are escaped before quotes; the other order would double the
                    // backslash just added before each quote. For example, a"b becomes a\"b inside
                    // the JSON string.
                    String escapedPhone = phone.replace("\\", "\\\\").replace("\"", "\\\"");
                    String data = "{\"mobile\":\"" + escapedPhone + "\",\"type\":\"LOGIN\"}";
                    HashMap map = new HashMap<>();
                    map.put("data", data);
                    // The signed map holds the path with a leading slash, while the request path
                    // set below has none; the signature covers the map, not the request.
                    map.put("URL", "/api/sys/pk/anon/v2/phone/code");
                    long currentTimeMillis = System.currentTimeMillis();
                    // The same timestamp is signed here and sent as T, so both come from this one
                    // currentTimeMillis call.
                    String sign = RequestSigner.sign(map, currentTimeMillis);
                    String logLine = "asda --> json = " + data;
                    System.out.println(logLine);
                    ApiClient.Builder builder = new ApiClient.Builder();
                    builder.path("api/sys/pk/anon/v2/phone/code");
                    builder.addParam("data", data);
                    builder.addParam("S", sign != null ? sign : json);
                    builder.addParam("T", String.valueOf(currentTimeMillis));
                    model.enqueueRequest("smsCode", builder.build(), String.class);
                }
                return;
            }
            case 1: {
                // Go to the next question; in mode "2" an unanswered question first reveals its answer.
                ObjectQuestionActivity questionActivity = (ObjectQuestionActivity) this.activity;
                ViewBinding binding = questionActivity.binding;
                Intrinsics.checkNotNull(binding);
                // canShowAnswer picks the path. When it is true the pager advances, or on the last
                // page (index itemCount - 1) the quiz is submitted or the report is shown.
                int currentItem = ((ActivityObjectQuestionBinding) binding).aoqVp.getCurrentItem();
                if (questionActivity.canShowAnswer(currentItem)) {
                    RecyclerView.Adapter<?> questionAdapter = questionActivity.getQuestionAdapter();
                    Intrinsics.checkNotNull(questionAdapter);
                    if (currentItem == questionAdapter.getItemCount() - 1) {
                        questionActivity.submitOrShowReport();
                    } else {
                        ViewBinding pagerBinding = questionActivity.binding;
                        Intrinsics.checkNotNull(pagerBinding);
                        ViewPager2 viewPager = ((ActivityObjectQuestionBinding) pagerBinding).aoqVp;
                        viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                    }
                } else if (Intrinsics.areEqual(questionActivity.getType(), "2")
                        && !((QuestionViewModel) questionActivity.getViewModel()).isCollected(currentItem)) {
                    QuestionViewModel viewModel = (QuestionViewModel) questionActivity.getViewModel();
                    viewModel.collectedIds.add(currentItem);
                    viewModel.loadingState.postValue(Boolean.TRUE);
                    ViewBinding pagerBinding = questionActivity.binding;
                    Intrinsics.checkNotNull(pagerBinding);
                    ((ActivityObjectQuestionBinding) pagerBinding).aoqNext.setText("下一题");
                } else {
                    // For example, with 10 questions on index 9, nextItem is 10, equal to the
                    // count, so the quiz is submitted instead of paging past the end.
                    int nextItem = currentItem + 1;
                    RecyclerView.Adapter<?> questionAdapter = questionActivity.getQuestionAdapter();
                    Intrinsics.checkNotNull(questionAdapter);
                    if (nextItem == questionAdapter.getItemCount()) {
                        questionActivity.submitOrShowReport();
                    } else {
                        ViewBinding pagerBinding = questionActivity.binding;
                        Intrinsics.checkNotNull(pagerBinding);
                        ((ActivityObjectQuestionBinding) pagerBinding).aoqVp.setCurrentItem(nextItem);
                    }
                }
                return;
            }
            case 2: {
                QxglActivity qxglActivity = (QxglActivity) this.activity;
                // The flag is set before submitPhone so that the submitted form carries "open".
                qxglActivity.getForm().setFlag("open");
                qxglActivity.submitPhone();
                return;
            }
            case 3: {
                BaseActivity<?, ?> selectActivity = (SelectQuestionActivity) this.activity;
                QuestionViewModel3 viewModel = (QuestionViewModel3) selectActivity.getViewModel();
                // An empty typeFiveList leaves json empty, which leads to the no-fill-in toast
                // below.
                if (!viewModel.typeFiveList.isEmpty()) {
                    ArrayList<QuestionDataBean> questions = viewModel.typeFiveList;
                    json = JsonUtils.toJson(JsonUtils.moshi.adapter(java.util.List.class), questions);
                }
                if (json.length() == 0) {
                    selectActivity.showToast("暂无填空");
                } else {
                    // The list reaches InformationActivity as a JSON string under the bundle key
                    // "json".
                    BaseActivity.launch(selectActivity, InformationActivity.class,
                            androidx.core.os.BundleKt.bundleOf(kotlin.TuplesKt.to("json", json)), false, false, 12, null);
                }
                return;
            }
            default: {
                // Any other kind assumes a UserActivity and opens CancelAccountActivity with no
                // extras.
                UserActivity userActivity = (UserActivity) this.activity;
                BaseActivity.launch(userActivity, CancelAccountActivity.class, null, false, false, 12, null);
                return;
            }
        }
    }
}
