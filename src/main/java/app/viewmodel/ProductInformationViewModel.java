package app.viewmodel;

import android.app.Application;

import app.api.ProductInformationModel;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.ProductInformationBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class ProductInformationViewModel extends BaseViewModel {
    @NotNull
    public androidx.lifecycle.MutableLiveData<ProductInformationBean> productInfo;

    @NotNull
    public androidx.lifecycle.MutableLiveData productInfoObservable;

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        productInfo.postValue((ProductInformationBean) data);
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String code,
                              @Nullable final String message) {
        productInfo.postValue(null);

    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new ProductInformationModel();
    }

    public ProductInformationViewModel(@NotNull final Application application) {
        super(application);
        this.productInfo = new androidx.lifecycle.MutableLiveData<>();
        this.productInfoObservable = productInfo;

    }
}
