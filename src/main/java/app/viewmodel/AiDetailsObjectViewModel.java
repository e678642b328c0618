/*
 * Passes AI details to a screen: answers under the tag getDataList are posted to aiDetails, which
 * aiDetailsObservable aliases once the constructor has run. No method in this class starts that
 * request. Failures go to BaseViewModel's handling.
 */
package app.viewmodel;

import android.app.Application;

import app.api.AiDetailsObjectModel;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.AiDetailsObjectBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiDetailsObjectViewModel extends BaseViewModel {
    @NotNull
    public final androidx.lifecycle.MutableLiveData<AiDetailsObjectBean> aiDetails = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData aiDetailsObservable;


    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if ("getDataList".equals(tag)) {
            aiDetails.postValue(
                    (AiDetailsObjectBean) data);
        }
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {
        // Unlike onSuccess, no tag is filtered here; every failure is handed to the superclass.
        super.onError(tag, type, message);

    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new AiDetailsObjectModel();
    }

    public AiDetailsObjectViewModel(@NotNull final Application application) {
        super(application);
        this.aiDetailsObservable = aiDetails;

    }
}
