/*
 * Loads the user's templates through a TemplateModel and routes replies by tag into four LiveData
 * fields. These hold the template list, a switch outcome as a Boolean, and the raw replies of two
 * delete requests. Only loadTemplateList is issued here; the other tagged requests reach the model
 * from elsewhere. Before the list is posted, every entry of type "3" is rewritten with state and
 * templateId "1". Only a failed switch is reported, as false; all other errors are dropped.
 */
package app.viewmodel;

import android.app.Application;

import app.api.TemplateModel;
import app.base.BaseViewModel;
import app.net.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.TempLateListBean;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TemplateViewModel extends BaseViewModel {
    public final MutableLiveData<List<TempLateListBean>> templateListData;
    public final MutableLiveData<List<TempLateListBean>> templateListResult;

    public final MutableLiveData<Boolean> templateSwitchData;
    public final MutableLiveData<Boolean> templateSwitchResult;

    public final MutableLiveData<Object> deleteTemplatesData;
    public final MutableLiveData<Object> deleteTemplatesResult;

    public final MutableLiveData<Object> deleteAllData;
    public final MutableLiveData<Object> deleteAllResult;

    public TemplateViewModel(@NotNull Application app) {
        super(app);
        this.templateListData = new MutableLiveData<>();
        this.templateListResult = templateListData;
        this.templateSwitchData = new MutableLiveData<>();
        this.templateSwitchResult = templateSwitchData;
        this.deleteTemplatesData = new MutableLiveData<>();
        this.deleteTemplatesResult = deleteTemplatesData;
        this.deleteAllData = new MutableLiveData<>();
        this.deleteAllResult = deleteAllData;
    }

    @Override
	public final BaseModel createModel() {
        return new TemplateModel();
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        // A String switch throws on null, so a null tag is ignored before it.
        if (tag == null) return;
        switch (tag) {
            case "getTemplateList":
                List<TempLateListBean> list = (List<TempLateListBean>) data;
                if (list != null) {
                    for (TempLateListBean bean : list) {
                        // areEqual treats a null type as simply not matching.
                        if (Intrinsics.areEqual(bean.getType(), "3")) {
                            // The beans are changed in place, so the posted list carries the
                            // rewritten values.
                            bean.setState("1");
                            bean.setTemplateId("1");
                        }
                    }
                }
                templateListData.postValue(list);
                break;
            case "templateSwitch":
                // The reply content is ignored; only success is signalled, as true.
                templateSwitchData.postValue(true);
                break;
            case "deleteTemplates":
                // The reply object is passed on without conversion.
                deleteTemplatesData.postValue(data);
                break;
            case "deleteAllTemplates":
                deleteAllData.postValue(data);
                break;
        }
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
        if (Intrinsics.areEqual(tag, "templateSwitch")) {
            templateSwitchData.postValue(false);
        }
    }

    public final void loadTemplateList() {
        TemplateModel model = (TemplateModel) this.model;
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/userTemplate/findUserTemplate");
        // The reply is parsed as a list of TempLateListBean and delivered under "getTemplateList".
        model.enqueueListRequest("getTemplateList", builder.build(), TempLateListBean.class);
    }
}
