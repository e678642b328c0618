/*
 * Loads the knowledge-law list for the current user: loadKnowledgeLaws reads the user's ztms value
 * from PreferenceStore, sends it as learnType, and onSuccess posts whatever comes back to
 * knowledgeLawData. Errors are ignored, so observers see no update when a request fails.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.KnowledgeLawModel;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.ui.PreferenceStore;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.KnowledgeLawBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class KnowledgeLawViewModel extends BaseViewModel {

    public final MutableLiveData<List<KnowledgeLawBean>> knowledgeLawData = new MutableLiveData<>();
    public final MutableLiveData<List<KnowledgeLawBean>> getKnowledgeLaw() { return knowledgeLawData; }

    public KnowledgeLawViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object bean) {
        // Every tag is treated as the list result, including the "getDataList" tag sent by
        // loadKnowledgeLaws.
        knowledgeLawData.postValue((List<KnowledgeLawBean>) bean);
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
    }

    @Override
    public final BaseModel createModel() {
        return new KnowledgeLawModel();
    }

    public final void loadKnowledgeLaws() {
        String ztms = PreferenceStore.INSTANCE.getUserZtms(getApplication());
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/aiclass/anon/knowledge/law/list");
        // ztms is inserted as a JSON string, so a stored value of 2 gives {"learnType":"2"}.
        builder.addParam("data", "{\"learnType\":\"" + ztms + "\"}");
        model.enqueueListRequest("getDataList", builder.build(), KnowledgeLawBean.class);
    }
}
