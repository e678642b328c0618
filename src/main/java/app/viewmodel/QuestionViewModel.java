/*
 * Holds the question set of a practice or review screen and the requests around it. Lists load
 * under two tags, or are handed in as JSON or a list, and land in questions. Collecting,
 * cancelling, the true/false quiz and the point's study state each have their own tag.
 * currentLearn is shared state: sendCollect reads its ids, and a QUERY_CURRENT_LEARN answer
 * updates it in place. answeredIds and collectedIds back getProgressText, isCollected and
 * isAllAnswered.
 */
package app.viewmodel;

import android.app.Application;

import app.api.QuestionModel;
import app.base.BaseViewModel;
import app.net.ApiClient;
import app.ui.JsonUtils;

import com.example.pklibrary.PkApplication;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.HomeBean;
import com.example.pklibrary.bean.QuestionDataBean;
import com.example.pklibrary.bean.StudyBean;
import com.example.pklibrary.bean.TrueOrFalsePracticeEntity;

import com.squareup.moshi.Types;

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
    public final androidx.lifecycle.MutableLiveData<java.util.ArrayList<QuestionDataBean>> questionsObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Boolean> loadingState = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Boolean> loadingStateObservable;

    /**
     * Set by the two-argument setQuestions; while true, isCollected reports every index as
     * collected.
     */
    public boolean unlockAll;
    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> collectResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> collectResultObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> cancelCollectResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> cancelCollectResultObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> deleteResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData<String> deleteResultObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<TrueOrFalsePracticeEntity> trueOrFalseData = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData<TrueOrFalsePracticeEntity> trueOrFalseDataObservable;

    @NotNull
    public final List<QuestionDataBean> getQuestionList() {
        // getValue returns the last value delivered to the LiveData, so a list just passed to
        // postValue from another thread may not be visible yet.
        final List list = (ArrayList) questionsObservable.getValue();
        // With no list held it returns Kotlin's shared empty list, so callers can loop without a
        // null check.
        return list == null ? EmptyList.INSTANCE : list;
    }

    /**
     * The model with its question requests; the same object as BaseViewModel's model.
     */
    @NotNull
    public final QuestionModel model = (QuestionModel) super.model;

    /**
     * Loads the list for point zhishiId under GET_INFORMATION_DATA; type is not sent. For zhishiId
     * 15 the body is {"zhshiId":"15"}.
     */
    public final void loadQuestions(@NotNull final String type, @NotNull final String zhishiId) {
        // The local and the field model name the same object. The field, declared in this class,
        // hides the inherited one, so every model call in this class goes through it.
        final BaseModel model = (QuestionModel) this.model;
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/unlock/ptzl/list");
        model.enqueueListRequest("GET_INFORMATION_DATA",
                builder.addParam("data", "{\"zhshiId\":\"" + zhishiId + "\"}").build(),
                QuestionDataBean.class);
    }

    /**
     * The point's practice questions of the given type ("1" practice, "2" study, "3" test). No
     * other question-list path appears for the practice screen, so it asks the same list as
     * loadQuestions, with the type.
     */
    /**
     * The true/false quiz of a course video; the answer reaches trueOrFalseData.
     */
    public final void getTrueOrFalse(@NotNull final String videoId) {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/freeclass/anon/video/test");
        builder.addParam("data", "{\"videoId\":\"" + videoId + "\"}");
        model.enqueueRequest("GET_PAN_DUAN_DATA", builder.build(), TrueOrFalsePracticeEntity.class);
    }

    public final void getQuestions(@NotNull final String type, @NotNull final String zhishiId) {
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/unlock/ptzl/list");
        // Both values are inserted without escaping, so type 1 with point 15 gives
        // {"type":"1","zhshiId":"15"}. The list answer replaces questions through
        // GET_QUESTION_DATA.
        builder.addParam("data", "{\"type\":\"" + type + "\",\"zhshiId\":\"" + zhishiId + "\"}");
        model.enqueueListRequest("GET_QUESTION_DATA", builder.build(), QuestionDataBean.class);
    }

    /**
     * Questions handed over as a JSON list; unparsable JSON posts null (no questions).
     */
    public final void setQuestions(@Nullable final String json) {
        ArrayList<QuestionDataBean> list = null;
        try {
            // Moshi reads a List as an ArrayList.
            list = (ArrayList<QuestionDataBean>) JsonUtils.moshi.<List<QuestionDataBean>>adapter(
                    Types.newParameterizedType(List.class, QuestionDataBean.class)).fromJson(json);
        } catch (Exception e) {
            // Only the stack trace is printed; callers get no signal beyond the posted null.
            e.printStackTrace();
        }
        questions.postValue(list);
    }

    /**
     * Questions handed over as a list; analysis (review) mode shows every answer.
     */
    public final void setQuestions(final boolean analysis, @Nullable final ArrayList<QuestionDataBean> list) {
        // The flag changes at once, while the list reaches observers later through postValue.
        this.unlockAll = analysis;
        questions.postValue(list);
    }

    public final void collect(@Nullable final String id) {
        sendCollect("COLLECT_QUESTION_DATA", "api/doufa/aiUserCollectionsQt/add", id);
    }

    public final void cancelCollect(@Nullable final String id) {
        sendCollect("COLLECT_QUESTION_DATA_CANCEL", "api/doufa/aiUserCollectionsQt/cancel", id);
    }

    /**
     * Sends the question's type and id with the current point's law and point ids; the text of the
     * answer reaches collectResult / cancelCollectResult.
     */
    private void sendCollect(final String tag, final String path, @Nullable final String id) {
        // ztType is looked up by question id in the loaded list. With no match it stays null, and
        // the JSON then carries the text "null" in quotes.
        String ztType = null;
        for (QuestionDataBean question : getQuestionList()) {
            // A question whose getId returns null makes this comparison throw
            // NullPointerException.
            if (question.getId().equals(id)) {
                ztType = question.getZtType();
                break;
            }
        }
        // Read once, so both ids come from the same object; with no current point both are sent as
        // "null".
        final HomeBean.CurrentLearn learn = currentLearn;
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path(path);
        builder.addParam("data", "{\"ztType\":\"" + ztType + "\",\"qtId\":\"" + id
                + "\",\"lawId\":\"" + (learn != null ? learn.getLawId() : null)
                + "\",\"zhshiId\":\"" + (learn != null ? learn.getZhishiId() : null) + "\"}");
        model.enqueueRequest(tag, builder.build(), String.class);
    }

    /**
     * Asks for the point's study state, as StudyActivity does (the endpoint by level and free
     * mode); the answer refreshes currentLearn, which the answer report and "next" read.
     */
    public final void queryCurrentLearn(@NotNull final String zhishiId, @Nullable final String levelId,
                                        @NotNull final String lawId) {
        final String url;
        // Level 10 picks the new endpoints, and any other level, null included, the v2 ones.
        // isModeTwo then picks the zyms variant, so level 10 in mode two uses zyms/new.
        if ("10".equals(levelId)) {
            url = PkApplication.Companion.isModeTwo() ? "api/doufa/unlock/type/list/zyms/new" : "api/doufa/unlock/type/list/new";
        } else {
            url = PkApplication.Companion.isModeTwo() ? "api/doufa/unlock/type/list/zyms/v2" : "api/doufa/unlock/type/list/v2";
        }
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path(url);
        builder.addParam("data", "{\"zhshiId\":\"" + zhishiId + "\",\"lawId\":\"" + lawId + "\"}");
        // The answer is not posted; onSuccess copies its fields into currentLearn.
        model.enqueueRequest("QUERY_CURRENT_LEARN", builder.build(), StudyBean.class);
    }


    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if (tag != null) {
            switch (tag) {
                case "GET_INFORMATION_DATA":
                    // Both list tags replace the whole list; answeredIds and collectedIds are not
                    // cleared here.
                    questions.postValue(
                            (ArrayList) data);
                    break;
                case "DELETE_QUESTION_DATA":
                    // This tag is handled, but no method in this class sends it.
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
                case "QUERY_CURRENT_LEARN":
                    final StudyBean bean = (StudyBean) data;
                    // Without a current point the study state is dropped; nothing in this class
                    // creates currentLearn.
                    if (bean != null && currentLearn != null) {
                        // The point's fields and its next point's id, free flag and click flag are
                        // overwritten in place, so every reference to this object sees the change.
                        currentLearn.setLevelId(bean.getZhshiLevelId());
                        currentLearn.setNextZhishiId(bean.getNextZhshiId());
                        currentLearn.setNextZhishiFree(bean.getNextZhshiFree());
                        currentLearn.setNextZhishiClick(bean.getNextZhshiClick());
                        currentLearn.setZhishiName(bean.getName());
                        currentLearn.setIsfinish(bean.getFinishState());
                    }
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {
        // Failures reach errorLiveData, where the question screens end their loading state.
        super.onError(tag, type, message);
    }

    @Override
    @NotNull
    public final BaseModel createModel() {
        return new QuestionModel();
    }

    @Nullable
    public final QuestionDataBean getQuestion(
            final int index) {
        // There is no bounds check: an index outside the list throws IndexOutOfBoundsException,
        // and only a missing list gives null.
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

    /**
     * These are sets, so adding the same number twice leaves the size unchanged and
     * getProgressText does not count it twice.
     */
    @NotNull
    public final HashSet<Integer> answeredIds = new HashSet<>();
    @NotNull
    public final HashSet<Integer> collectedIds = new HashSet<>();

    @Nullable
    public HomeBean.CurrentLearn currentLearn;

        @NotNull
        public final String getProgressText() {
        // Answered count over list size: 3 answered of 10 loaded gives "3/10", and with no list
        // the total is 0, as in "0/0".
        return (new StringBuilder()).append(answeredIds.size()).append('/')
                .append(questions.getValue() == null ? 0 : questions.getValue().size())
                .toString();
    }



        public final boolean isCollected(final int index) {
        // The index is boxed and looked up in collectedIds, and unlockAll overrides the set.
        return this.unlockAll || collectedIds.contains(index);
    }



        public final boolean isAllAnswered() {
        // This is false while no list is held. An empty list with no answers counts as all
        // answered.
        return questions.getValue() != null && answeredIds.size() == questions.getValue().size();
    }

}
