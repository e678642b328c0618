/*
 * A view model that supplies a BlankModel as its model and ignores every success and error
 * callback, so requests made through it never produce any LiveData update or error report.
 */
package app.viewmodel;

import android.app.Application;

import app.model.BlankModel;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class BlankViewModel2 extends BaseViewModel {
    public BlankViewModel2(@NotNull Application app) {
        super(app);
    }

    @Override
	public final BaseModel createModel() {
        return new BlankModel();
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
    }
}
