package app.viewmodel;

import android.app.Application;

import app.api.QuestionModel;
import app.base.BaseViewModel;
import app.net.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.QuestionDataBean;
import com.example.pklibrary.bean.TrueOrFalsePracticeEntity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

import kotlin.collections.EmptyList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class QuestionViewModel extends BaseViewModel {
    @NotNull
    public final androidx.lifecycle.MutableLiveData<java.util.ArrayList<QuestionDataBean>> questions = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData questionsObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Boolean> loadingState = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData loadingStateObservable;

    public boolean unlockAll;
    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> collectResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData collectResultObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> cancelCollectResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData cancelCollectResultObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> deleteResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData deleteResultObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<TrueOrFalsePracticeEntity> trueOrFalseData = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData trueOrFalseDataObservable;

    @NotNull
    public final List<QuestionDataBean> getQuestionList() {
        final List list = (ArrayList) questionsObservable.getValue();
        return list == null ? EmptyList.INSTANCE : list;
    }

    public final void loadQuestions(@NotNull final String type, @NotNull final String zhishiId) {
        final BaseModel model = (QuestionModel) this.model;
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/unlock/ptzl/list");
        model.enqueueListRequest("GET_INFORMATION_DATA",
                builder.addParam("data", "" + zhishiId + "\"}").build(),
                QuestionDataBean.class);
    }


    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if (tag != null) {
            switch (tag) {
                case "GET_INFORMATION_DATA":
                    questions.postValue(
                            (ArrayList) data);
                    break;
                case "DELETE_QUESTION_DATA":
                    deleteResult.postValue((String) data);
                    break;
                case "COLLECT_QUESTION_DATA":
                    collectResult.postValue(
                            (String) data);
                    break;
                case "GET_PAN_DUAN_DATA":
                    trueOrFalseData.postValue(
                            (TrueOrFalsePracticeEntity) data);
                    break;
                case "COLLECT_QUESTION_DATA_CANCEL":
                    cancelCollectResult.postValue(
                            (String) data);
                    break;
                case "GET_QUESTION_DATA":
                    questions.postValue(
                            (ArrayList) data);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {



    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new QuestionModel();
    }

    @Nullable
    public final QuestionDataBean getQuestion(
            final int index) {
        final java.util.ArrayList list = (java.util.ArrayList) questionsObservable
                .getValue();
        return list != null ? (QuestionDataBean) list.get(index) : null;
    }

    public QuestionViewModel(@NotNull final Application application) {
        super(application);
        this.questionsObservable = questions;
        this.loadingStateObservable = loadingState;
        this.collectResultObservable = collectResult;
        this.cancelCollectResultObservable = cancelCollectResult;
        this.deleteResultObservable = deleteResult;
        this.trueOrFalseDataObservable = trueOrFalseData;

    }

    @NotNull
    public final HashSet<Integer> answeredIds = new HashSet<>();
    @NotNull
    public final HashSet<Integer> collectedIds = new HashSet<>();

    @Nullable
    public HomeBean.CurrentLearn currentLearn;

        @NotNull
        public final String getProgressText() {
        return (new StringBuilder()).append(answeredIds.size()).append('/')
                .append(((ArrayList) questions.getValue()).size())
                .toString();
    }



        public final boolean isCollected(final int index) {
        return this.unlockAll || collectedIds.contains(index);
    }



        public final boolean isAllAnswered() {
        return answeredIds.size() == ((ArrayList) questions.getValue()).size();
    }

}
