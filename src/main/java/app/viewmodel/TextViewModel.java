package app.viewmodel;

import android.app.Application;

import app.api.FeedbackApi;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Posts every success as text regardless of tag; a non-string payload throws on the cast.
 */
public final class TextViewModel extends BaseViewModel {
    public final MutableLiveData<String> textData;
    public final MutableLiveData<String> textResult;

    public TextViewModel(@NotNull Application app) {
        super(app);
        this.textData = new MutableLiveData<>();
        this.textResult = textData;
    }

    @Override
    public final BaseModel createModel() {
        return new FeedbackApi();
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        textData.postValue((String) data);
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {}
}
