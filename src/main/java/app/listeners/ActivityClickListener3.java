/*
 * One click listener serves several screens: the int given at construction picks one of six
 * actions, and that action casts the stored activity to the screen it was written for. The actions
 * open the favourites list, send a back key to the information result screen, close the pay result
 * screen, show the playback speed dialog, open the study kind screen, or request an SMS code for
 * phone binding. The type and the activity class must match, since each action casts without a
 * check, and a mismatch throws ClassCastException on click. The SMS action passes its request to
 * the login model under a string tag, and the model delivers the reply.
 */
package app.listeners;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import app.api.LoginModel;
import app.binding.VideoPlayerBinding;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.ui.JsonUtils;
import app.ui.RequestSigner;
import app.viewmodel.LoginViewModel;
import com.example.pklibrary.activity.BindPhoneActivity;
import com.example.pklibrary.activity.CollectQuestionActivity;
import com.example.pklibrary.activity.HomeActivity;
import com.example.pklibrary.activity.InformationResultActivity;
import com.example.pklibrary.activity.PayResultActivity;
import com.example.pklibrary.activity.SingleVideoActivity;
import com.example.pklibrary.activity.StudyActivity;
import com.example.pklibrary.activity.StudyKindActivity;
import com.example.pklibrary.base.BaseActivity;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.RequestCodeBean;
import com.example.pklibrary.utils.DialogUtil;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

public final class ActivityClickListener3 implements View.OnClickListener {
    /**
     * Chooses the action on each click; any value other than 0 to 4 falls through to the
     * favourites action.
     */
    public final int type;
    public final BaseActivity activity;

    public ActivityClickListener3(BaseActivity baseActivity, int i) {
        this.type = i;
        this.activity = baseActivity;
    }

    @Override
    public final void onClick(View view) {

        // For example, type 3 built with a SingleVideoActivity shows the speed dialog, while type
        // 9 opens the favourites list through the default branch.
        switch (type) {
            case 0:
                //绑定手机 获取验证码
                ActivityClickListener3.requestSmsCode(this.activity, view);
                return;
            case 1:
                ActivityClickListener3.closeResult(this.activity, view);
                return;
            case 2:
                ActivityClickListener3.finishPayResult(this.activity, view);
                return;
            case 3:
                //播放速度
                ActivityClickListener3.showSpeedDialog(this.activity, view);
                return;
            case 4:
                ActivityClickListener3.openStudyKind(this.activity, view);
                return;
            default:
                //收藏本
                ActivityClickListener3.openCollect(this.activity, view);
                return;
        }
    }

    /**
     * The view argument is ignored; the screen title reaches CollectQuestionActivity through the
     * Bundle under the key "title".
     */
    private static final void openCollect(BaseActivity baseActivity, View view) {
        Bundle bundle = new Bundle();
        bundle.putString("title","收藏本");

        BaseActivity.launch(baseActivity, CollectQuestionActivity.class, bundle, false, false, 12, null);
    }

    private static final void closeResult(BaseActivity baseActivity, View view) {
        InformationResultActivity informationResultActivity = (InformationResultActivity) baseActivity;
        // Key code 4 is KeyEvent.KEYCODE_BACK, so the click runs the screen's own back-key
        // handling with a null event instead of closing the screen directly.
        informationResultActivity.onKeyDown(4, null);
    }

    private static final void showSpeedDialog(BaseActivity baseActivity, View view) {
        SingleVideoActivity.Companion companion = SingleVideoActivity.Companion;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // The dialog starts from the player's current speed, read from the bound videoView, and
        // SpeedChangeListener receives the speed the user picks.
        DialogUtil.INSTANCE.showMediaSpeedDialog((SingleVideoActivity)baseActivity, ((VideoPlayerBinding)((SingleVideoActivity)baseActivity).binding).videoView.getSpeed(), new SingleVideoActivity.SpeedChangeListener((SingleVideoActivity)baseActivity));
    }

    private static final void openStudyKind(BaseActivity baseActivity, View view) {
        HomeBean.CurrentLearn currentLearn;
        StudyActivity.NavigationIntentHelper factory = StudyActivity.NavigationIntentHelper;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // Only the exact string "0" counts as locked and shows the lock notice; any other value,
        // null included, goes on to open the screen, because areEqual accepts nulls.
        if (Intrinsics.areEqual("0", ((StudyActivity) baseActivity).studyUnlock)) {
            ((StudyActivity) baseActivity).showLocked();
            return;
        }
        currentLearn = ((StudyActivity) baseActivity).currentLearn;
        // Once the lock check has passed, currentLearn must already be set; if it is null this
        // throws before anything is launched.
        Intrinsics.checkNotNull(currentLearn);
        Bundle bundle = new Bundle();
        // The current learning item goes to StudyKindActivity as a Serializable under the key
        // "jsonData".
        bundle.putSerializable("jsonData", currentLearn);
        BaseActivity.launch((StudyActivity)baseActivity, StudyKindActivity.class, bundle, false, false, 12, null);
    }

    private static final void finishPayResult(BaseActivity baseActivity, View view) {
        PayResultActivity.Companion companion = PayResultActivity.Companion;
        Intrinsics.checkNotNullParameter(baseActivity, "this$0");
        // Only a successful payment starts HomeActivity, but the result screen is finished in both
        // cases, so a failed payment just closes it.
        if (((PayResultActivity) baseActivity).paySuccess){
            baseActivity.startActivity(new Intent(baseActivity, HomeActivity.class));
        }
        baseActivity.finish();
    }

    private static final void requestSmsCode(BaseActivity baseActivity, View view) {
        BindPhoneActivity.Companion companion = BindPhoneActivity.Companion;
        Intrinsics.checkNotNullParameter(baseActivity,"this$0");
        BindPhoneActivity bindPhoneActivity = (BindPhoneActivity) baseActivity;
        bindPhoneActivity.showLoading();
        Intrinsics.checkNotNullExpressionValue(view, "it");
        // The button stays unclickable while the countdown runs, which blocks repeated code
        // requests. When the phone number or type is empty no request is sent, so the loading,
        // the countdown and the button are undone at the end.
        view.setClickable(false);
        bindPhoneActivity.getTimeUtil().startCountdown(bindPhoneActivity.getCountdownSeconds());
        String string = bindPhoneActivity.smsCodeType;
        // smsCodeType is a late-initialised property, so reading it before it is set throws here
        // instead of sending a null type.
        if (string == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smsCodeType");
            string = null;
        }
        BaseViewModel viewModel = (LoginViewModel) bindPhoneActivity.getViewModel();
        String phone = bindPhoneActivity.getPhone();
        // 手机号和类型都不为空时才请求验证码
        if (phone.length() != 0 && string.length() != 0) {
            BaseModel model = (LoginModel) viewModel.model;
            RequestCodeBean bean = new RequestCodeBean();
            bean.setMobile(phone);
            bean.setType(string);
            // The mobile number and type are serialised to JSON with the Moshi adapter, and this
            // same string is both signed and sent.
            String data = JsonUtils.toJson(JsonUtils.moshi.adapter(RequestCodeBean.class), bean);
            HashMap map = new HashMap<>();
            map.put("data", data);
            // The "URL" entry, with its leading slash, is only in the map used for signing; the
            // request itself uses the path without the slash.
            map.put("URL", "/api/sys/pk/anon/v2/phone/code");
            long currentTimeMillis = System.currentTimeMillis();
            // The signature covers the data, the path and this timestamp. The timestamp is then
            // sent as "T", so the receiver gets the exact value that was signed.
            String sign = RequestSigner.sign(map, currentTimeMillis);
            ApiClient.Builder builder = new ApiClient.Builder();
            builder.path("api/sys/pk/anon/v2/phone/code");
            builder.addParam("data", data);
            // A null signature is sent as an empty string instead of leaving the parameter out.
            builder.addParam("S", sign == null ? "" : sign);
            builder.addParam("T", String.valueOf(currentTimeMillis));
            // The reply comes back under the tag "smsCode" and is read as a plain String.
            model.enqueueRequest("smsCode", builder.build(), String.class);
        } else {
            bindPhoneActivity.hideLoading();
            bindPhoneActivity.getTimeUtil().stopTimer();
            view.setClickable(true);
        }
    }
}
