package app.viewmodel;

import android.app.Application;

import app.api.QuestionModel;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.util.RequestHelper;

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
    public final androidx.lifecycle.l_2<java.util.ArrayList<QuestionDataBean>> questions = new androidx.lifecycle.l_2<>();

    @NotNull
    public final androidx.lifecycle.l_2 questionsObservable;

    @NotNull
    public final androidx.lifecycle.l_2<Boolean> loadingState = new androidx.lifecycle.l_2<>();

    @NotNull
    public final androidx.lifecycle.l_2 loadingStateObservable;

    public boolean unlockAll;
    @NotNull
    public final androidx.lifecycle.l_2<String> collectResult = new androidx.lifecycle.l_2<>();

    @NotNull
    public final androidx.lifecycle.l_2 collectResultObservable;

    @NotNull
    public final androidx.lifecycle.l_2<String> cancelCollectResult = new androidx.lifecycle.l_2<>();

    @NotNull
    public final androidx.lifecycle.l_2 cancelCollectResultObservable;

    @NotNull
    public final androidx.lifecycle.l_2<String> deleteResult = new androidx.lifecycle.l_2<>();

    @NotNull
    public final androidx.lifecycle.l_2 deleteResultObservable;

    @NotNull
    public final androidx.lifecycle.l_2<TrueOrFalsePracticeEntity> trueOrFalseData = new androidx.lifecycle.l_2<>();

    @NotNull
    public final androidx.lifecycle.l_2 trueOrFalseDataObservable;

    @NotNull
    public final List<QuestionDataBean> getQuestionList() {
        final List list = (ArrayList) questionsObservable.d();
        return list == null ? EmptyList.INSTANCE : list;
    }

    public final void loadQuestions(@NotNull final String type, @NotNull final String zhishiId) {
        final BaseModel model = (QuestionModel) this.model;
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/unlock/ptzl/list");
        model.requestList("GET_INFORMATION_DATA",
                RequestHelper.buildWithData("", zhishiId, "\"}", builder, "data"),
                QuestionDataBean.class);
    }


    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if (tag != null) {
            switch (tag) {
                case "GET_INFORMATION_DATA":
                    questions.l(
                            (ArrayList) data);
                    break;
                case "DELETE_QUESTION_DATA":
                    deleteResult.l((String) data);
                    break;
                case "COLLECT_QUESTION_DATA":
                    collectResult.l(
                            (String) data);
                    break;
                case "GET_PAN_DUAN_DATA":
                    trueOrFalseData.l(
                            (TrueOrFalsePracticeEntity) data);
                    break;
                case "COLLECT_QUESTION_DATA_CANCEL":
                    cancelCollectResult.l(
                            (String) data);
                    break;
                case "GET_QUESTION_DATA":
                    questions.l(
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
                .d();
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
                .append(((ArrayList) questions.d()).size())
                .toString();
    }



        public final boolean isCollected(final int index) {
        return this.unlockAll || collectedIds.contains(index);
    }



        public final boolean isAllAnswered() {
        return answeredIds.size() == ((ArrayList) questions.d()).size();
    }

}
