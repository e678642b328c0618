/*
 * Redeems an activation code and hands the outcome to the screen through aiAnswer. activate
 * enqueues a request under the tag jh_activation_code. For that tag, the callbacks post either the
 * parsed course details or, on failure, null. Callbacks with any other tag are ignored.
 * aiAnswerObservable is the same LiveData object as aiAnswer, not a second one.
 */
package app.viewmodel;

import android.app.Application;

import app.api.AiAnswerModel;
import app.base.BaseViewModel;
import app.net.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.AiAnswerDetailsBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class AiAnswerViewModel extends BaseViewModel {
    @NotNull
    public final androidx.lifecycle.MutableLiveData<AiAnswerDetailsBean> aiAnswer = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData<AiAnswerDetailsBean> aiAnswerObservable = aiAnswer;

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        // The cast relies on the model parsing the answer into AiAnswerDetailsBean, the class
        // passed in activate. postValue may run off the main thread, and observers get only the
        // latest value.
        if ("jh_activation_code".equals(tag)) {
            aiAnswer.postValue((AiAnswerDetailsBean) data);
        }
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {
        // A failed activation posts null, which the screen reports as a wrong code.
        if ("jh_activation_code".equals(tag)) {
            aiAnswer.postValue(null);
        }
    }

    /**
     * Redeems an activation code, sent as typed; the activated course arrives in aiAnswer.
     */
    public final void activate(@NotNull final String code) {
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/jhm/jhmLog/jh");
        builder.addParam("cpjhm", code);
        // This tag string must match the one tested in onSuccess and onError, or the answer is
        // dropped.
        model.enqueueRequest("jh_activation_code", builder.build(), AiAnswerDetailsBean.class);
    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new AiAnswerModel();
    }

    public AiAnswerViewModel(@NotNull final Application application) {
        super(application);
    }
}
