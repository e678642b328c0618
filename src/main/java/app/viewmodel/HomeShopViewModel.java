/*
 * Holds the shop list for a home screen: every successful response, whatever its tag, is cast to a
 * list of HomeShopBean and posted to homeShopsData, while errors are dropped without any output.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.HomeShopModel;
import app.base.BaseViewModel;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.HomeShopBean;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class HomeShopViewModel extends BaseViewModel {

    public final MutableLiveData<List<HomeShopBean>> homeShopsData = new MutableLiveData<>();
    public final MutableLiveData<List<HomeShopBean>> getHomeShops() { return homeShopsData; }

    public HomeShopViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object bean) {
        // The tag is not checked, so every result this view model receives is treated as a shop
        // list; a null bean is posted as null.
        homeShopsData.postValue((ArrayList<HomeShopBean>) bean);
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
    }

    @Override
    public final BaseModel createModel() {
        return new HomeShopModel();
    }
}
