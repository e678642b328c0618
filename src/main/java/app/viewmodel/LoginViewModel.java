/*
 * Drives two login steps through a LoginModel: binding a phone number with a code, and requesting
 * an SMS code. Each request is enqueued under a tag ("bindPhone" or "smsCode"), and the model
 * calls onSuccess or onError with that tag, which routes the result to userInfoData or
 * smsCodeData. A successful bind saves the login through PreferenceStore and then fires a separate
 * request for the system template. A failed bind removes the JPush alias, resets the global login
 * flags, wipes all stored preferences and the cookie cache, then posts null.
 */
package app.viewmodel;

import android.app.Application;
import android.content.SharedPreferences;

import app.api.LoginModel;
import app.base.BaseViewModel;
import okhttp3.Call;
import app.net.ApiClient;
import app.net.CookieStore;
import app.ui.JsonUtils;
import app.ui.NoopCallback;
import app.ui.PreferenceStore;
import app.ui.RequestSigner;

import cn.jpush.android.api.JPushInterface;

import com.example.pklibrary.PkApplication;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.BaseErrorBean;
import com.example.pklibrary.bean.RequestCodeBean;
import com.example.pklibrary.bean.UserInfoBean;

import androidx.lifecycle.MutableLiveData;

import java.util.HashMap;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class LoginViewModel extends BaseViewModel {
    public final MutableLiveData<UserInfoBean> userInfoData;
    public final MutableLiveData<UserInfoBean> userInfoResult;
    public final MutableLiveData<Boolean> smsCodeData;
    public final MutableLiveData<Boolean> smsCodeResult;

    public LoginViewModel(@NotNull Application app) {
        super(app);
        this.userInfoData = new MutableLiveData<>();
        // Each *Result field is the same object as its *Data field, so observers can use either
        // name.
        this.userInfoResult = userInfoData;
        this.smsCodeData = new MutableLiveData<>();
        this.smsCodeResult = smsCodeData;
    }

    @Override
	public final BaseModel createModel() {
        return new LoginModel();
    }

    /**
     * Binds the phone to the account logged in by WeChat; the user arrives in userInfoResult.
     */
    public final void bindPhone(@NotNull String phone, @NotNull String code) {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/pk/anon/user/bind/phone2");
        // JSONObject.quote escapes each value and wraps it in double quotes, so phone 123 and code
        // 456 give {"mobile": "123","code": "456"} even if a value contains quotes.
        builder.addParam("data", "{\"mobile\": " + JSONObject.quote(phone) + ",\"code\": " + JSONObject.quote(code) + "}");
        // The tag must match the one onSuccess and onError test for; the reply is parsed into a
        // UserInfoBean.
        model.enqueueRequest("bindPhone", builder.build(), UserInfoBean.class);
    }

    /**
     * Asks for an SMS code, signed with the time as the other code requests are; the outcome
     * arrives in smsCodeResult.
     */
    public final void getSmsCode(@Nullable String userName, @NotNull String mobile, @NotNull String type) {
        RequestCodeBean bean = new RequestCodeBean();
        bean.setMobile(mobile);
        bean.setType(type);
        bean.setUserName(userName);
        // The same JSON string goes into the signed map and into the "data" parameter, so what is
        // signed matches what is sent.
        String data = JsonUtils.toJson(JsonUtils.moshi.adapter(RequestCodeBean.class), bean);
        HashMap<String, String> map = new HashMap<>();
        map.put("data", data);
        // The URL takes part only in the signature, not in the request parameters.
        map.put("URL", "/api/sys/pk/anon/v2/phone/code");
        // The time is read once, so the value passed to the signer and the T parameter sent are
        // identical.
        long currentTimeMillis = System.currentTimeMillis();
        String sign = RequestSigner.sign(map, currentTimeMillis);
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/pk/anon/v2/phone/code");
        builder.addParam("data", data);
        // A null signature is sent as an empty S parameter rather than left out.
        builder.addParam("S", sign == null ? "" : sign);
        builder.addParam("T", String.valueOf(currentTimeMillis));
        // The reply is parsed as a String but never used; only success or failure is surfaced, as
        // a Boolean in smsCodeData.
        model.enqueueRequest("smsCode", builder.build(), String.class);
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
        if (Intrinsics.areEqual(tag, "bindPhone")) {
            // binding phone failed, logout
            JPushInterface.deleteAlias(getApplication(), 3);
            // The global login fields and the preference wipe happen under the PreferenceStore
            // lock, so other code locking on it sees them change together.
            synchronized (PreferenceStore.INSTANCE) {
                PkApplication.token = "";
                PkApplication.isLoggedIn = false;
                PkApplication.isReady = false;
                SharedPreferences preferences = PreferenceStore.prefs;
                SharedPreferences.Editor editor = preferences.edit();
                // clear removes every stored key, not only the login ones, and apply writes them
                // out asynchronously.
                editor.clear();
                editor.apply();
            }
            // The cookie cache may not exist yet; when it does, it is cleared under its own lock.
            CookieStore cache = ApiClient.cache;
            if (cache != null) {
                synchronized (cache) {
                    cache.clear();
                }
            }
            // Null tells userInfoResult observers that the bind failed; no BaseErrorBean is posted
            // for this tag.
            userInfoData.postValue(null);
        } else if (Intrinsics.areEqual(tag, "smsCode")) {
            // send verification code failed
            smsCodeData.postValue(false);
            // also let standard error handling run
            errorLiveData.postValue(new BaseErrorBean(tag, code, message));
        }
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (Intrinsics.areEqual(tag, "bindPhone")) {
            final UserInfoBean bean = (UserInfoBean) data;
            System.out.println("LoginViewModel --> success --> bean:" + bean);
            // If data is null, saveLogin receives null and observers get null, the same value a
            // failed bind posts.
            PreferenceStore.INSTANCE.saveLogin(getApplication(), bean);
            userInfoData.postValue(bean);
            // Load sys template
            ApiClient.Builder builder = new ApiClient.Builder();
            builder.path("api/doufa/userTemplate/sysTemplate");
            Call call = builder.build();
            // The call is enqueued directly rather than through the model, so its result never
            // reaches onSuccess or onError.
            call.enqueue(new NoopCallback());
        } else if (Intrinsics.areEqual(tag, "smsCode")) {
            // verification code sent successfully
            smsCodeData.postValue(true);
        }
    }
}
