/*
 * Sends the results of a study session: a learning record, a wrong question and the unlock of a
 * point, each to its own endpoint. Only the unlock tag is handled, and it posts a non-null
 * ReportSubmitResultBean to submitResult. The other two use the empty tag, so their answers are
 * dropped. lockNextResult is filled by lockNextZhishi answers, a tag no method here sends. Every
 * failure is ignored.
 */
package app.viewmodel;

import android.app.Application;

import app.api.SubmitModel;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.ui.JsonUtils;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.QuestionDataBean;
import com.example.pklibrary.bean.ReportSubmitResultBean;
import com.example.pklibrary.bean.SubmitQuestionBean;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class SubmitViewModel extends BaseViewModel {
    /**
     * Created empty in the constructor; no method in this class reads or changes it.
     */
    @NotNull
    public final ArrayList<QuestionDataBean> learnedQuestions;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<ReportSubmitResultBean> submitResult;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Boolean> lockNextResult;

    @NotNull
    public final androidx.lifecycle.MutableLiveData lockNextResultObservable;

    public final void submitLearnRecord(@NotNull final String learnRecord) {
        final BaseModel model = (SubmitModel) this.model;
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/aiclass/anon/learn/record/add");
        // learnRecord goes out exactly as given, so any JSON encoding is up to the caller.
        builder.addParam("data", learnRecord);
        model.enqueueRequest("", builder.build(), String.class);
    }

    public final void submitErrorQuestion(@NotNull final SubmitQuestionBean questionDataBean) {
        final BaseModel model = (SubmitModel) this.model;
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/aiUserErrorQt/add");
        // An adapter for Object.class makes Moshi write the bean by its runtime class.
        builder.addParam("data", JsonUtils.toJson(JsonUtils.moshi.adapter(Object.class), questionDataBean));
        model.enqueueRequest("", builder.build(), Boolean.class);
    }

    public final void submitUnlock(@Nullable final String type, @NotNull final String data) {
        final BaseModel model = (SubmitModel) this.model;
        // Type 10 uses the new endpoint; any other value, null included, uses v2.
        final String path = "10".equals(type) ? "api/doufa/unlock/complete/new" : "api/doufa/unlock/complete/v2";
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path(path);
        builder.addParam("data", data);
        model.enqueueRequest("submitResult", builder.build(), ReportSubmitResultBean.class);
    }

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if ("submitResult".equals(tag)) {
            // A null answer is dropped, so observers of submitResult get no update rather than
            // null.
            if (data != null)
                submitResult.postValue((ReportSubmitResultBean) data);
        } else if ("lockNextZhishi".equals(tag)) {
            lockNextResult.postValue((Boolean) data);
        }
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {

    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new SubmitModel();
    }

    public SubmitViewModel(@NotNull final Application application) {
        super(application);

        this.learnedQuestions = new ArrayList<>();
        this.submitResult = new androidx.lifecycle.MutableLiveData<>();
        this.lockNextResult = new androidx.lifecycle.MutableLiveData<>();
        this.lockNextResultObservable = lockNextResult;

    }
}
