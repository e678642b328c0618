/*
 * Fetches the laws under one law id: loadLawsByLawId sends the id in the data parameter under the
 * tag "get_list_data", and onSuccess posts the returned list to lawsData. Results with any other
 * tag are ignored, and errors produce no output.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.LawListModel;
import app.base.BaseViewModel;
import app.net.ApiClient;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.LawsAndRegulationsBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class LawListViewModel extends BaseViewModel {

    public final MutableLiveData<List<LawsAndRegulationsBean>> lawsData = new MutableLiveData<>();
    public final MutableLiveData<List<LawsAndRegulationsBean>> getLaws() { return lawsData; }

    public LawListViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object bean) {
        // Comparing from the literal side means a null tag just fails the check.
        if ("get_list_data".equals(tag)) {
            lawsData.postValue((List<LawsAndRegulationsBean>) bean);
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
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/knowledge/tkLawLibrary/anon/getListByLawId");
        // parentId goes in as a JSON string, so an id of 42 gives {"lawId":"42"}.
        builder.addParam("data", "{\"lawId\":\"" + parentId + "\"}");
        // Requested as a list whose elements are LawsAndRegulationsBean.
        model.enqueueListRequest("get_list_data", builder.build(), LawsAndRegulationsBean.class);
    }
}
