/*
 * Handles account-wide settings responses: logout and account cancellation, guide data, sentences
 * and the ztms change sent by updateMode. onSuccess routes by tag; logout and cancel both wipe
 * local session state (push alias, global login flags, stored preferences and cookies) before
 * posting true to logoutData. Null or unknown tags show the bean as a toast, and errors are
 * ignored.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import cn.jpush.android.api.JPushInterface;

import com.example.pklibrary.PkApplication;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.GuideBean;
import com.example.pklibrary.bean.SentenceBean;
import com.example.pklibrary.bean.UserInfoBean;

import app.api.DownlineMessageApi;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.net.CookieStore;
import app.ui.PreferenceStore;
import app.ui.ToastUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SettingsViewModel extends BaseViewModel {

    public final MutableLiveData<Boolean> logoutData = new MutableLiveData<>();
    public final MutableLiveData<Boolean> getLogout() { return logoutData; }

    public final MutableLiveData<UserInfoBean> userInfoData = new MutableLiveData<>();
    public final MutableLiveData<UserInfoBean> getUserInfo() { return userInfoData; }

    public final MutableLiveData<ArrayList<SentenceBean>> sentencesData = new MutableLiveData<>();
    public final MutableLiveData<ArrayList<SentenceBean>> getSentences() { return sentencesData; }

    public final MutableLiveData<String> modeResult = new MutableLiveData<>();
    public final MutableLiveData<String> getModeResult() { return modeResult; }

    public final MutableLiveData<GuideBean> guideData = new MutableLiveData<>();
    public final MutableLiveData<GuideBean> getGuide() { return guideData; }

    public SettingsViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object bean) {
        if (tag == null) {
            // Without a tag the result cannot be routed, so it is only shown as text.
            ToastUtil.showToast(getApplication(), String.valueOf(bean));
            return;
        }
        switch (tag) {
            case "logout":
            case "cancel":
                JPushInterface.deleteAlias(getApplication(), 3);

                // The global flags and stored preferences are reset under the
                // PreferenceStore.INSTANCE lock, so code that also locks that object sees either
                // the old session or a fully cleared one.
                synchronized (PreferenceStore.INSTANCE) {
                    PkApplication.token = "";
                    PkApplication.isLoggedIn = false;
                    PkApplication.isReady = false;
                    // apply() writes to disk in the background, but the in-memory preferences are
                    // already empty when it returns.
                    PreferenceStore.prefs.edit().clear().apply();
                }

                // ApiClient.cache can be null, in which case there are no cookies to clear;
                // otherwise it is cleared under its own lock.
                CookieStore cache = ApiClient.cache;
                if (cache != null) {
                    synchronized (cache) {
                        cache.clear();
                    }
                }
                // Posted only after all local state is reset, so an observer receiving true finds
                // the session already cleared.
                logoutData.postValue(true);
                break;
            case "getGuideData":
                guideData.postValue((GuideBean) bean);
                break;
            case "getSentence":
                sentencesData.postValue((ArrayList<SentenceBean>) bean);
                break;
            case "changeMode":
                // The changeMode reply is posted as the raw String from the response.
                modeResult.postValue((String) bean);
                break;
            default:
                ToastUtil.showToast(getApplication(), String.valueOf(bean));
                break;
        }
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
    }

    @Override
    public final BaseModel createModel() {
        return new DownlineMessageApi();
    }

    public final void updateMode(@NotNull String ztms, int tgZql) {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/pk/user/update/ztms");
        // ztms is sent as a JSON string and tgZql as a number, so updateMode("2", 80) sends
        // {"ztms":"2","tgZql":80}.
        builder.addParam("data", "{\"ztms\":\"" + ztms + "\",\"tgZql\":" + tgZql + "}");
        // Requested with String.class, which matches the String cast in the changeMode branch.
        model.enqueueRequest("changeMode", builder.build(), String.class);
    }
}
