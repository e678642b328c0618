package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.l_2;

import app.api.LawListModel;
import app.base.BaseViewModel;
import app.network.ApiClient;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.LawsAndRegulationsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Only results tagged "get_list_data" are published; any other tag is dropped.
 */
public final class LawListViewModel extends BaseViewModel {

    public final l_2<List<LawsAndRegulationsBean>> lawsData = new l_2<>();
    public final l_2<List<LawsAndRegulationsBean>> getLaws = lawsData;

    public LawListViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onResult(@Nullable String tag, @Nullable Object bean) {
        if ("get_list_data".equals(tag)) {
            lawsData.l((List<LawsAndRegulationsBean>) bean);
        }
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
    }

    @Override
    public final BaseModel createModel() {
        return new LawListModel();
    }

    public final void loadLawsByLawId(@NotNull String parentId) {
        ApiClient.RequestBuilder builder = new ApiClient.RequestBuilder();
        builder.url("api/doufa/knowledge/tkLawLibrary/anon/getListByLawId");
        // The id is spliced into the JSON text without escaping.
        builder.addParam("data", "{\"lawId\":\"" + parentId + "\"}");
        model.requestList("get_list_data", builder.build(), LawsAndRegulationsBean.class);
    }
}
