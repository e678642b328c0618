/*
 * Adds a knowledge-weight template and receives the resulting list of preview templates.
 * addTemplate sends the bean as Moshi JSON plus its veidoo value. Every success, whatever its tag,
 * is posted to templates, which templatesObservable aliases. Failures are ignored.
 */
package app.viewmodel;

import android.app.Application;

import app.api.PreviewTemplateModel;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.ui.JsonUtils;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.PreviewTemplateBean;
import com.example.pklibrary.bean.TemplateAddBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class PreviewTemplateViewModel extends BaseViewModel {
    @NotNull
    public androidx.lifecycle.MutableLiveData<List<PreviewTemplateBean>> templates;

    @NotNull
    public androidx.lifecycle.MutableLiveData templatesObservable;

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {

            // There is no tag check. Any success is cast to a raw List, so an answer that is not a
            // list throws ClassCastException here.
            templates.postValue((List) data);

    }

    public final void addTemplate(@NotNull final TemplateAddBean bean) {
        final BaseModel model = (PreviewTemplateModel) this.model;
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/userTemplate/addKnowledgeWeight");
        builder.addParam("data", JsonUtils.toJson(JsonUtils.moshi.adapter(TemplateAddBean.class), bean));
        // String.valueOf turns the value into text, so a veidoo of 2 is sent as the parameter "2".
        builder.addParam("veidoo", String.valueOf(bean.getVeidoo()));
        // The list request with PreviewTemplateBean.class matches the List that onSuccess posts;
        // the empty tag is never tested.
        model.enqueueListRequest("", builder.build(), PreviewTemplateBean.class);
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String code,
                              @Nullable final String message) {


    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new PreviewTemplateModel();
    }

    public PreviewTemplateViewModel(@NotNull final Application application) {
        super(application);
        this.templates = new androidx.lifecycle.MutableLiveData<>();
        this.templatesObservable = templates;

    }
}
