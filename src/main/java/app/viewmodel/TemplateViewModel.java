package app.viewmodel;

import android.app.Application;

import api.TemplateModel;
import base.BaseViewModel;
import network.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.TempLateListBean;

import androidx.lifecycle.l_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Holds the template list, switch outcome and delete results; each Result field aliases its Data
 * field.
 */
public final class TemplateViewModel extends BaseViewModel {
    public final l_2<List<TempLateListBean>> templateListData;
    public final l_2<List<TempLateListBean>> templateListResult;

    public final l_2<Boolean> templateSwitchData;
    public final l_2<Boolean> templateSwitchResult;

    public final l_2<Object> deleteTemplatesData;
    public final l_2<Object> deleteTemplatesResult;

    public final l_2<Object> deleteAllData;
    public final l_2<Object> deleteAllResult;

    public TemplateViewModel(@NotNull Application app) {
        super(app);
        this.templateListData = new l_2<>();
        this.templateListResult = templateListData;
        this.templateSwitchData = new l_2<>();
        this.templateSwitchResult = templateSwitchData;
        this.deleteTemplatesData = new l_2<>();
        this.deleteTemplatesResult = deleteTemplatesData;
        this.deleteAllData = new l_2<>();
        this.deleteAllResult = deleteAllData;
    }

    @Override
	public final BaseModel createModel() {
        return new TemplateModel();
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (tag == null) return;
        switch (tag) {
            case "getTemplateList":
                // A null list is posted as null.
                List<TempLateListBean> list = (List<TempLateListBean>) data;
                if (list != null) {
                    for (TempLateListBean bean : list) {
                        // Type "3" entries are forced to state "1" and template id "1" before
                        // observers see them.
                        if (Intrinsics.areEqual(bean.getType(), "3")) {
                            bean.setState("1");
                            bean.setTemplateId("1");
                        }
                    }
                }
                templateListData.l(list);
                break;
            case "templateSwitch":
                templateSwitchData.l(true);
                break;
            case "deleteTemplates":
                deleteTemplatesData.l(data);
                break;
            case "deleteAllTemplates":
                deleteAllData.l(data);
                break;
        }
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
        // Only the switch reports failure, as false; list and delete errors post nothing.
        if (Intrinsics.areEqual(tag, "templateSwitch")) {
            templateSwitchData.l(false);
        }
    }

    /**
     * The result arrives through onSuccess under tag "getTemplateList".
     */
    public final void loadTemplateList() {
        TemplateModel model = (TemplateModel) this.model;
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/userTemplate/findUserTemplate");
        model.enqueueListRequest("getTemplateList", builder.build(), TempLateListBean.class);
    }
}
