/*
 * Binds a BlankModel to a screen while ignoring every result. Both callbacks are empty, so no
 * success or failure, whatever its tag, changes any state, and failures never reach
 * BaseViewModel's onError.
 */
package app.viewmodel;

import android.app.Application;

import app.base.BaseViewModel;
import app.model.BlankModel;

import com.example.pklibrary.base.BaseModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BlankViewModel extends BaseViewModel {
    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {


    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new BlankModel();
    }

    public BlankViewModel(@NotNull final Application application) {
        super(application);
    }
}
