/*
 * Adds templates through a TemplateModel and routes replies by tag. A weight list goes to
 * templateWeightData, a successful add posts true to addTemplateData, and any other success is
 * shown as a toast. Only the add request is built here; weight lists come from requests made
 * elsewhere through the model.
 */
package app.viewmodel;

import android.app.Application;

import app.api.TemplateModel;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.ui.JsonUtils;
import app.ui.ToastUtil;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.TemplateAddBean;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * ViewModel for template weight selection.
 * Loads the template weight list and adds templates.
 */
public final class TemplateWeightViewModel extends BaseViewModel {
    public final MutableLiveData<List<String>> templateWeightData;
    public final MutableLiveData<List<String>> templateWeightResult;
    public final MutableLiveData<List<String>> weightNameList;

    public final MutableLiveData<Boolean> addTemplateData;
    public final MutableLiveData<Boolean> addTemplateResult;

    public TemplateWeightViewModel(@NotNull Application app) {
        super(app);
        this.templateWeightData = new MutableLiveData<>();
        this.templateWeightResult = templateWeightData;
        // weightNameList, templateWeightResult and templateWeightData are all one object, so one
        // post reaches observers of all three.
        this.weightNameList = templateWeightData;
        this.addTemplateData = new MutableLiveData<>();
        this.addTemplateResult = addTemplateData;
    }

    @Override
	public final BaseModel createModel() {
        return new TemplateModel();
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
        // A failed add reaches errorLiveData, where the screen reports it.
        if (Intrinsics.areEqual(tag, "addTemplate")) {
            // Errors under any other tag are dropped entirely.
            super.onError(tag, code, message);
        }
    }

    /**
     * Saves the new template as JSON under "data"; success arrives in addTemplateResult.
     */
    public final void addTemplate(@NotNull TemplateAddBean bean) {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/userTemplate/templateAdd");
        builder.addParam("data", JsonUtils.toJson(JsonUtils.moshi.adapter(TemplateAddBean.class), bean));
        // Object.class because the reply body is not used; only success matters.
        model.enqueueRequest("addTemplate", builder.build(), Object.class);
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (Intrinsics.areEqual(tag, "getTemplateWeightList")) {
            templateWeightData.postValue((List<String>) data);
        } else if (Intrinsics.areEqual(tag, "addTemplate")) {
            addTemplateData.postValue(true);
        } else {
            // other tags: show the returned text
            Application app = getApplication();
            // The cast expects a String reply under other tags; any other non-null type throws
            // ClassCastException.
            ToastUtil.showToast(app, (String) data);
        }
    }
}
