/*
 * A BaseViewModel whose success and error callbacks are empty and whose model is a
 * PlaceholderModel, so any result delivered to it is dropped.
 */
package app.api;

import android.app.Application;

import com.example.pklibrary.base.BaseModel;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.base.BaseViewModel;

public final class ApplicationViewModel extends BaseViewModel
{
    @Override
    public final void onSuccess(@Nullable String key, @Nullable Object value)
    {
    }

    @NotNull
    @Override
    public final BaseModel createModel()
    {
        // Each call builds a new PlaceholderModel rather than returning a shared one.
        PlaceholderModel stubModel = new PlaceholderModel();
        return stubModel;
    }

    @Override
    public final void onError(@Nullable String category, @Nullable String event, @Nullable String desc)
    {
    }

    public ApplicationViewModel(@NotNull Application application)
    {
        super(application);
    }
}
