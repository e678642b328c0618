/*
 * Delivers a text answer to its screen. Every success, with any tag, is cast to String and posted
 * to stringResult, which stringResultObservable aliases from its initializer. Failures go to
 * BaseViewModel. The model is an ArticleApi, and no request is started in this class.
 */
package app.viewmodel;

import android.app.Application;

import app.api.ArticleApi;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StringResultViewModel extends BaseViewModel {
    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> stringResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData stringResultObservable = stringResult;

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {

            // An answer that is not a String throws ClassCastException here.
            stringResult.postValue((String) data);

    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {
        super.onError(tag, type, message);
    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new ArticleApi();
    }

    public StringResultViewModel(@NotNull final Application application) {
        super(application);
    }
}
