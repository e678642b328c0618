/*
 * Loads one product's details for a screen. getProductInformation sends the id under the key id.
 * Both callbacks write productInfo without checking the tag, so any request on this model lands
 * there. productInfoObservable is the same LiveData object, set in the constructor.
 */
package app.viewmodel;

import android.app.Application;

import app.api.ProductInformationModel;
import app.base.BaseViewModel;

import app.net.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.ProductInformationBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ProductInformationViewModel extends BaseViewModel {
    @NotNull
    public androidx.lifecycle.MutableLiveData<ProductInformationBean> productInfo;

    @NotNull
    public androidx.lifecycle.MutableLiveData<ProductInformationBean> productInfoObservable;

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        // A success with no data posts null as well, which observers cannot tell apart from a
        // failure.
        productInfo.postValue((ProductInformationBean) data);
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String code,
                              @Nullable final String message) {
        // The code and message are dropped, and the superclass's onError is not called.
        productInfo.postValue(null);

    }

    /**
     * The product's name, picture and prices; they arrive in productInfo (null on failure). The
     * path appears nowhere in the source; it sits beside api/doufa/role/anon/product/list.
     */
    public final void getProductInformation(@NotNull final String productId) {
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/role/anon/product/get");
        // For id p7 the body is {"id":"p7"}; JSONObject.quote supplies the quotes and escaping.
        builder.addParam("data", "{\"id\":" + JSONObject.quote(productId) + "}");
        model.enqueueRequest("getProductInformation", builder.build(), ProductInformationBean.class);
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
