/*
 * Turns login, captcha and SMS responses into UI events, with onSuccess and onError both branching
 * on the request tag. Account and SMS-code logins save the user through PreferenceStore and
 * publish it; the login2Wx path does the same only when a mobile number came back and otherwise
 * asks for phone binding. Captcha images and SMS-send results go to their own LiveData, most
 * errors are shown as toasts, and every callback is also printed to standard output.
 */
package app.viewmodel;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.lifecycle.MutableLiveData;

import app.api.LoginModel;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.ui.NoopCallback;
import app.ui.PreferenceStore;
import app.ui.ToastUtil;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.BaseErrorBean;
import com.example.pklibrary.bean.UserInfoBean;

import okhttp3.Call;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LoginViewModel2 extends BaseViewModel {

    public final MutableLiveData<UserInfoBean> userInfoData = new MutableLiveData<>();
    public final MutableLiveData<UserInfoBean> getUserInfo() { return userInfoData; }

    // 为 true 时表示需要绑定手机
    public final MutableLiveData<Boolean> bindPhoneRequiredData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> getBindPhoneRequired() { return bindPhoneRequiredData; }

    // 最近一次加载的图片验证码
    public final MutableLiveData<Bitmap> captchaImage = new MutableLiveData<>();

    public final MutableLiveData<Boolean> smsSentData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> getSmsSent() { return smsSentData; }

    public LoginViewModel2(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
        System.out.println("ViewModel --> failed --> tag:" + tag + ",code:" + code + ",msg:" + errorInfo);
        // 统一 Toast 错误处理，微信登录需要绑定时通知绑定手机
        if (Objects.equals(tag, "login2Accounts") || Objects.equals(tag, "login2SmsCode")) {
            // Falls back to a fixed message when the server gives none.
            ToastUtil.showToast(getApplication(), errorInfo != null ? errorInfo : "登陆失败");
        } else if (Objects.equals(tag, "login2Wx")) {
            if (Objects.equals(code, "1091")) {
                ToastUtil.showToast(getApplication(), "请绑定手机");
                // Posts true, the same signal the success path sends when no mobile number comes
                // back.
                bindPhoneRequiredData.postValue(true);
            } else {
                ToastUtil.showToast(getApplication(), errorInfo != null ? errorInfo : "登陆失败");
            }
        } else if (Objects.equals(tag, "smsCode")) {
            // SMS failures show no toast here; they post false to smsSentData and pass a
            // BaseErrorBean to errorLiveData, so the screen decides how to present them.
            smsSentData.postValue(false);
            BaseErrorBean errorBean = new BaseErrorBean(tag, code, errorInfo);
            errorLiveData.postValue(errorBean);
        } else {
            ToastUtil.showToast(getApplication(), errorInfo != null ? errorInfo : "未知错误");
        }
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object bean) {
        System.out.println("ViewModel --> success --> tag:" + tag + ",bean:" + bean);
        if (Objects.equals(tag, "login2Accounts") || Objects.equals(tag, "login2SmsCode")) {
            UserInfoBean userInfo = (UserInfoBean) bean;
            System.out.println("LoginViewModel --> success --> bean:" + userInfo);
            PreferenceStore.INSTANCE.saveLogin(getApplication(), userInfo);
            userInfoData.postValue(userInfo);
            // After an account or SMS login a request to the sysTemplate path is sent directly on
            // the OkHttp Call with a NoopCallback, so its outcome never reaches onSuccess or
            // onError.
            ApiClient.Builder builder = new ApiClient.Builder();
            builder.path("api/doufa/userTemplate/sysTemplate");
            Call call = builder.build();
            call.enqueue(new NoopCallback());
        } else if (Objects.equals(tag, "login2Wx")) {
            UserInfoBean userInfo = (UserInfoBean) bean;
            // A missing or empty mobile number is handled the same as a missing user: nothing is
            // saved and phone binding is requested.
            if (userInfo == null || userInfo.getMobile() == null || userInfo.getMobile().length() == 0) {
                // 未返回手机号，需要绑定手机
                ToastUtil.showToast(getApplication(), "请绑定手机");
                bindPhoneRequiredData.postValue(true);
            } else {
                PreferenceStore.INSTANCE.saveLogin(getApplication(), userInfo);
                userInfoData.postValue(userInfo);
            }
        } else if (Objects.equals(tag, "imageCode")) {
            // The captcha bean is cast to Bitmap; each new image replaces the earlier one in
            // captchaImage.
            captchaImage.postValue((Bitmap) bean);
        } else if (Objects.equals(tag, "smsCode")) {
            smsSentData.postValue(true);
        } else {
            // Any other tag just shows the bean's string form, which is "null" for a null bean.
            ToastUtil.showToast(getApplication(), String.valueOf(bean));
        }
    }

    @Override
    public final BaseModel createModel() {
        return new LoginModel();
    }
}
