package app.viewmodel;

import android.app.Application;

import app.api.TemplateModel;
import app.base.BaseViewModel;
import app.ui.ToastUtil;

import com.example.pklibrary.base.BaseModel;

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
    /**
     * Loads the weight list and reports template adds; Result fields alias Data fields.
     */
    public final MutableLiveData<List<String>> templateWeightData;
    public final MutableLiveData<List<String>> templateWeightResult;

    public final MutableLiveData<Boolean> addTemplateData;
    public final MutableLiveData<Boolean> addTemplateResult;

    public TemplateWeightViewModel(@NotNull Application app) {
        super(app);
        this.templateWeightData = new MutableLiveData<>();
        this.templateWeightResult = templateWeightData;
        this.addTemplateData = new MutableLiveData<>();
        this.addTemplateResult = addTemplateData;
    }

    @Override
	public final BaseModel createModel() {
        return new TemplateModel();
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (Intrinsics.areEqual(tag, "getTemplateWeightList")) {
            templateWeightData.postValue((List<String>) data);
        } else if (Intrinsics.areEqual(tag, "addTemplate")) {
            // Only success is posted; failed adds post nothing because onError is empty.
            addTemplateData.postValue(true);
        } else {
            // other tags: show the returned text
            Application app = getApplication();
            ToastUtil.showToast(app, (String) data);
        }
    }
}
