package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.l_2;

import app.api.UpgradeModel;
import app.base.BaseViewModel;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.UpgradeEntity;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Only results tagged "checkVersion" are published.
 */
public final class UpgradeViewModel extends BaseViewModel {

    public final l_2<UpgradeEntity> upgradeData = new l_2<>();
    public final l_2<UpgradeEntity> getUpgrade = upgradeData;

    public UpgradeViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onResult(@Nullable String tag, @Nullable Object bean) {
        if (Objects.equals(tag, "checkVersion")) {
            upgradeData.l((UpgradeEntity) bean);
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
