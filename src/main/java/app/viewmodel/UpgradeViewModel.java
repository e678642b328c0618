/*
 * Reports version-check results: onSuccess posts the bean to upgradeData only for the
 * "checkVersion" tag, and errors are dropped, so a failed check leaves observers without any
 * update.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.UpgradeModel;
import app.base.BaseViewModel;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.UpgradeEntity;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class UpgradeViewModel extends BaseViewModel {

    public final MutableLiveData<UpgradeEntity> upgradeData = new MutableLiveData<>();
    public final MutableLiveData<UpgradeEntity> getUpgrade() { return upgradeData; }

    public UpgradeViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object bean) {
        // Objects.equals accepts a null tag; any other tag is ignored, and a null bean under
        // "checkVersion" is posted as null.
        if (Objects.equals(tag, "checkVersion")) {
            upgradeData.postValue((UpgradeEntity) bean);
        }
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
    }

    @Override
    public final BaseModel createModel() {
        return new UpgradeModel();
    }
}
