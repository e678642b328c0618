package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.l_2;

import cn.jpush.android.api.JPushInterface;

import com.example.pklibrary.PkApplication;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.GuideBean;
import com.example.pklibrary.bean.SentenceBean;
import com.example.pklibrary.bean.UserInfoBean;

import app.api.DownlineMessageApi;
import app.base.BaseViewModel;
import app.network.ApiClient;
import app.network.ResponseCache;
import app.ui.PreferenceStore;
import app.ui.ToastUtil;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handles logout, account cancellation, the guide data, sentences and the mode change.
 */
public final class SettingsViewModel extends BaseViewModel {

    public final l_2<Boolean> logoutData = new l_2<>();
    public final l_2<Boolean> getLogout = logoutData;

    public final l_2<UserInfoBean> userInfoData = new l_2<>();
    public final l_2<UserInfoBean> getUserInfo = userInfoData;

    public final l_2<ArrayList<SentenceBean>> sentencesData = new l_2<>();
    public final l_2<ArrayList<SentenceBean>> getSentences = sentencesData;

    public final l_2<String> modeResult = new l_2<>();
    public final l_2<String> getModeResult = modeResult;

    public final l_2<GuideBean> guideData = new l_2<>();
    public final l_2<GuideBean> getGuide = guideData;

    public SettingsViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onResult(@Nullable String tag, @Nullable Object bean) {
        // A null tag falls back to a toast, the same as an unknown tag.
        if (tag == null) {
            ToastUtil.showToast(getApplication(), String.valueOf(bean));
            return;
        }
        switch (tag) {
            case "logout":
            case "cancel":
                // Both logout and cancellation remove the push alias and clear all local session
                // state.
                JPushInterface.deleteAlias(getApplication(), 3);

                // The global login flags are reset and all preferences are cleared while holding
                // the store's lock, so other code that locks the same object sees either the old
                // state or the cleared one, never a mix.
                synchronized (PreferenceStore.INSTANCE) {
                    PkApplication.token = "";
                    PkApplication.loggedIn = false;
                    PkApplication.debugEnabled = false;
                    PreferenceStore.prefs.edit().clear().apply();
                }

                // Cached responses are cleared so no data from the previous user survives logout.
                ResponseCache cache = ApiClient.cache;
                if (cache != null) {
                    synchronized (cache) {
                        cache.entries.clear();
                        cache.keys.clear();
                    }
                }
                // Observers are notified only after the local state is cleared.
                logoutData.l(true);
                break;
            case "getGuideData":
                guideData.l((GuideBean) bean);
                break;
            case "getSentence":
                sentencesData.l((ArrayList<SentenceBean>) bean);
                break;
            case "changeMode":
                modeResult.l((String) bean);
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
        ApiClient.RequestBuilder builder = new ApiClient.RequestBuilder();
        builder.url("api/sys/pk/user/update/ztms");
        // Example: ztms "A" and tgZql 80 produce {"ztms":"A","tgZql":80}. ztms is not escaped.
        builder.addParam("data", "{\"ztms\":\"" + ztms + "\",\"tgZql\":" + tgZql + "}");
        model.requestObject("changeMode", builder.build(), String.class);
    }
}
