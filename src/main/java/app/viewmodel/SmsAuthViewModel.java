/*
 * Reports the outcome of SMS code and password reset requests. The tags smsCode and resetPassword
 * post true on success and false on failure to their own LiveData. Any other tag shows a toast
 * instead. Only an smsCode failure also goes to errorLiveData, with its tag, type and message.
 * message and its alias are never written in this class.
 */
package app.viewmodel;

import android.app.Application;

import app.api.SmsAuthModel;
import app.base.BaseViewModel;
import app.ui.ToastUtil;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.BaseErrorBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SmsAuthViewModel extends BaseViewModel {
    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> message = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData messageObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Boolean> resetPasswordState = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData resetPasswordStateObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Boolean> smsCodeState = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData smsCodeStateObservable;

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {

        if ("resetPassword".equals(tag)) {
            resetPasswordState.postValue((Boolean)false);
        } else if ("smsCode".equals(tag)) {
            smsCodeState.postValue((Boolean)false);
            // The full failure also goes out as a BaseErrorBean, while a resetPassword failure
            // posts only false.
            errorLiveData.postValue(new BaseErrorBean(tag, type, message));
        } else {
            Application application = getApplication();
            // Other failures show their message as a toast; a null message shows an empty one.
            ToastUtil.showToast(application, message == null ? "" : message);
        }

    }

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if ("resetPassword".equals(tag)) {

                    resetPasswordState.postValue((Boolean)true);

        } else if ("smsCode".equals(tag)) {
            smsCodeState.postValue((Boolean)true);
        } else {

                    Application application = getApplication();
                    // For other tags the answer's text is toasted, and String.valueOf gives "null"
                    // when data is null.
                    ToastUtil.showToast(application, String.valueOf(data));

        }
    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new SmsAuthModel();
    }

    public SmsAuthViewModel(@NotNull final Application application) {
        super(application);
        this.messageObservable = message;
        this.resetPasswordStateObservable = resetPasswordState;
        this.smsCodeStateObservable = smsCodeState;

    }
}
