package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.l_2;

import app.api.HomeShopModel;
import app.base.BaseViewModel;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.HomeShopBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every result is treated as a shop list, whatever its tag.
 */
public final class HomeShopViewModel extends BaseViewModel {

    public final l_2<List<HomeShopBean>> homeShopsData = new l_2<>();
    public final l_2<List<HomeShopBean>> getHomeShops = homeShopsData;

    public HomeShopViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onResult(@Nullable String tag, @Nullable Object bean) {
        // The cast assumes any result given to this view model is a list of HomeShopBean; a result
        // of another type fails with ClassCastException.
        homeShopsData.l((ArrayList<HomeShopBean>) bean);
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
    }

    @Override
    public final BaseModel createModel() {
        return new HomeShopModel();
    }
}
