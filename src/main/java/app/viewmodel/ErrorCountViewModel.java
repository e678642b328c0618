/*
 * Turns callbacks tagged "getLawList" from an ErrorCountModel into updates of errorCountData. A
 * success posts the list, and a failure posts null, which is the same value a null success would
 * post.
 */
package app.viewmodel;

import android.app.Application;

import api.ErrorCountModel;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.ErrorCountBean;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Loads the law list and exposes it to observers.
 */
public final class ErrorCountViewModel extends BaseViewModel {
    public final MutableLiveData<List<ErrorCountBean>> errorCountData;
    public final MutableLiveData<List<ErrorCountBean>> errorCountResult;

    public ErrorCountViewModel(@NotNull Application app) {
        super(app);
        this.errorCountData = new MutableLiveData<>();
        // Both names refer to one MutableLiveData, so observing errorCountResult sees what is
        // posted to errorCountData.
        this.errorCountResult = errorCountData;
    }

    @Override
	public final BaseModel createModel() {
        return new ErrorCountModel();
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (Intrinsics.areEqual(tag, "getLawList")) {
            errorCountData.postValue((List<ErrorCountBean>) data);
        }
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
        if (Intrinsics.areEqual(tag, "getLawList")) {
            // No BaseErrorBean is built and super is not called, so the code and message of this
            // failure are dropped.
            errorCountData.postValue(null);
        }
    }
}
