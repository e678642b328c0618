/*
 * Handles replies from a TokenModel. A non-null "userToken" success stores the returned string
 * through PreferenceStore and posts it to tokenData. A null token or a failure under that tag
 * posts null. Successes and errors under any other tag are shown as a toast.
 */
package app.viewmodel;

import android.app.Application;

import api.TokenModel;
import app.base.BaseViewModel;
import app.ui.PreferenceStore;
import app.ui.ToastUtil;

import com.example.pklibrary.base.BaseModel;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Handles the user token result and stores the token.
 */
public final class TokenViewModel extends BaseViewModel {
    /**
     * Unlike the fields of the other view models these are not final, so either reference can be
     * reassigned.
     */
    public MutableLiveData<String> tokenData;
    public MutableLiveData<String> tokenResult;

    public TokenViewModel(@NotNull Application app) {
        super(app);
        this.tokenData = new MutableLiveData<>();
        this.tokenResult = tokenData;
    }

    @Override
	public final BaseModel createModel() {
        return new TokenModel();
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (Intrinsics.areEqual(tag, "userToken")) {
            if (data == null) {
                tokenData.postValue(null);
            } else {
                PreferenceStore.INSTANCE.putValue((String) data, "", getApplication());
                tokenData.postValue((String) data);
            }
        } else {
            // other tags: show the result as a toast
            Application app = getApplication();
            // String.valueOf shows a null reply as the text "null".
            ToastUtil.showToast(app, String.valueOf(data));
        }
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
        // The default text is used only for the toast; the "userToken" branch ignores the message.
        String msg = message != null ? message : "未知错误";
        if (Intrinsics.areEqual(tag, "userToken")) {
            tokenData.postValue(null);
        } else {
            Application app = getApplication();
            ToastUtil.showToast(app, msg);
        }
    }
}
