/*
 * Holds a list of orders: every successful response, regardless of tag, is posted to ordersData as
 * a list of OrderBean, and errors are dropped, so observers keep their last value when a request
 * fails.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.OrderListModel;
import app.base.BaseViewModel;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.OrderBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class OrderViewModel extends BaseViewModel {

    public final MutableLiveData<List<OrderBean>> ordersData = new MutableLiveData<>();
    public final MutableLiveData<List<OrderBean>> getOrders() { return ordersData; }

    public OrderViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object bean) {
        // A null bean is posted as null, so observers have to handle null as well as an empty
        // list.
        ordersData.postValue((List<OrderBean>) bean);
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
    }

    @Override
    public final BaseModel createModel() {
        return new OrderListModel();
    }
}
