/*
 * Chains requests through a MediaObjectiveModel. A "getTeacherId" reply stores teacherId and
 * triggers the introduction request, whose entity carries the year list. loadPhaseVideoList then
 * uses that entity and teacherId to fetch one of two video lists. Replies are routed by tag into
 * introduceData, listOneData and listTwoData. loadPhaseVideoList needs both a value in
 * introduceResult and a set teacherId, or requireNonNull throws.
 */
package app.viewmodel;

import android.app.Application;

import api.MediaObjectiveModel;
import app.base.BaseViewModel;
import app.net.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.MediaObjectiveIntroduceEntity;
import com.example.pklibrary.bean.MediaObjectiveListEntity;

import androidx.lifecycle.MutableLiveData;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resolves the teacher id, then loads the objective introduction and two
 * video lists by year.
 */
public final class MediaObjectiveViewModel extends BaseViewModel {
    public final MutableLiveData<MediaObjectiveIntroduceEntity> introduceData;
    public final MutableLiveData<MediaObjectiveIntroduceEntity> introduceResult;

    public final MutableLiveData<List<MediaObjectiveListEntity>> listOneData;
    public final MutableLiveData<List<MediaObjectiveListEntity>> listOneResult;

    public final MutableLiveData<List<MediaObjectiveListEntity>> listTwoData;
    public final MutableLiveData<List<MediaObjectiveListEntity>> listTwoResult;

    /**
     * Sent as "courseType" in every phase video list request.
     */
    public final String courseType = "1";

    /**
     * Set only by a non-null "getTeacherId" reply; loadPhaseVideoList fails while it is still
     * null.
     */
    @Nullable
    public String teacherId;

    public MediaObjectiveViewModel(@NotNull Application app) {
        super(app);
        this.introduceData = new MutableLiveData<>();
        this.introduceResult = introduceData;
        this.listOneData = new MutableLiveData<>();
        this.listOneResult = listOneData;
        this.listTwoData = new MutableLiveData<>();
        this.listTwoResult = listTwoData;
    }

    @Override
    public final BaseModel createModel() {
        return new MediaObjectiveModel();
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (tag == null) return;
        switch (tag) {
            case "getTeacherId":
                // A null id is passed to onError, which does nothing here, so the chain stops
                // without any LiveData update.
                if (data == null) {
                    onError(tag, null, "无法获取教师id");
                } else {
                    teacherId = (String) data;
                    // The cast exposes MediaObjectiveModel's enqueueRequest for the follow-up
                    // request.
                    MediaObjectiveModel model = (MediaObjectiveModel) this.model;
                    ApiClient.Builder builder = new ApiClient.Builder();
                    // This request uses a full URL instead of a path relative to the client's
                    // base.
                    builder.url("http://lessons.example/api/other/freeclass/anon/object/tab/list");
                    // teacherId 42 gives the body {"teacherId":"42"}; the reply arrives under
                    // "getMediaObjectiveIntroduce".
                    model.enqueueRequest("getMediaObjectiveIntroduce",
                            builder.addParam("data", "{\"teacherId\":\"" + teacherId + "\"}").build(),
                            MediaObjectiveIntroduceEntity.class);
                }
                break;
            case "getMediaObjectiveIntroduce":
                // A null reply is posted as null, so a later loadPhaseVideoList would then throw
                // on requireNonNull.
                introduceData.postValue((MediaObjectiveIntroduceEntity) data);
                break;
            case "getMediaObjectiveListOne":
                listOneData.postValue((List<MediaObjectiveListEntity>) data);
                break;
            case "getMediaObjectiveListTwo":
                listTwoData.postValue((List<MediaObjectiveListEntity>) data);
                break;
        }
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
    }

    /** Builds body with year derived from the yearList entry at index [page]. */
    public final void loadPhaseVideoList(int page) {
        // Page 0 selects the first list and every other page the second. page also indexes
        // yearList, so page 1 uses the second year.
        String tag = page == 0 ? "getMediaObjectiveListOne" : "getMediaObjectiveListTwo";
        // getValue returns only a value already dispatched; a value just posted but not yet
        // delivered is not visible here, so this can still be null.
        MediaObjectiveIntroduceEntity intro = introduceResult.getValue();
        Objects.requireNonNull(intro);
        List<MediaObjectiveIntroduceEntity.YearListBean> yearList = intro.getYearList();
        Objects.requireNonNull(yearList);
        // get(page) throws if yearList has fewer than page + 1 entries, or if page is negative.
        String year = yearList.get(page).getYear();
        Objects.requireNonNull(year);

        MediaObjectiveModel model = (MediaObjectiveModel) this.model;
        String teacherId = this.teacherId;
        Objects.requireNonNull(teacherId);
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.url("http://lessons.example/api/other/freeclass/anon/phase/video/list");
        // Year Y and teacherId 42 give {"year":"Y","teacherId":"42","courseType":"1"}.
        builder.addParam("data", "{\"year\":\"" + year + "\",\"teacherId\":\"" + teacherId + "\",\"courseType\":\"" + courseType + "\"}");
        // The reply is parsed as a list of MediaObjectiveListEntity and delivered to onSuccess
        // under the tag chosen above.
        model.enqueueListRequest(tag, builder.build(), MediaObjectiveListEntity.class);
    }
}
