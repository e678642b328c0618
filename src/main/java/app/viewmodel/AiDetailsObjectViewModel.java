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
    public final androidx.lifecycle.l_2<AiDetailsObjectBean> aiDetails = new androidx.lifecycle.l_2<>();

    @NotNull
    public final androidx.lifecycle.l_2 aiDetailsObservable;


    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if ("getDataList".equals(tag)) {
            aiDetails.l(
                    (AiDetailsObjectBean) data);
        }
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {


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
