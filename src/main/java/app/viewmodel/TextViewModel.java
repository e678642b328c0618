package app.viewmodel;

import android.app.Application;

import app.api.FeedbackApi;
import base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;

import androidx.lifecycle.l_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Posts every success as text regardless of tag; a non-string payload throws on the cast.
 */
public final class TextViewModel extends BaseViewModel {
    public final l_2<String> textData;
    public final l_2<String> textResult;

    public TextViewModel(@NotNull Application app) {
        super(app);
        this.textData = new l_2<>();
        this.textResult = textData;
    }

    @Override
    public final BaseModel createModel() {
        return new FeedbackApi();
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        textData.l((String) data);
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {}
}
