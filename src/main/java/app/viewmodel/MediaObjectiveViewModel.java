package app.viewmodel;

import android.app.Application;

import api.MediaObjectiveModel;
import base.BaseViewModel;
import json.JsonBuilder;
import network.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.MediaObjectiveIntroduceEntity;
import com.example.pklibrary.bean.MediaObjectiveListEntity;

import androidx.lifecycle.l_2;

import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Resolves the teacher id, then loads the objective introduction and two
 * video lists by year.
 */
public final class MediaObjectiveViewModel extends BaseViewModel {
    /**
     * Each Result field aliases its Data field.
     */
    public final l_2<MediaObjectiveIntroduceEntity> introduceData;
    public final l_2<MediaObjectiveIntroduceEntity> introduceResult;

    public final l_2<List<MediaObjectiveListEntity>> listOneData;
    public final l_2<List<MediaObjectiveListEntity>> listOneResult;

    public final l_2<List<MediaObjectiveListEntity>> listTwoData;
    public final l_2<List<MediaObjectiveListEntity>> listTwoResult;

    /**
     * Sent with every phase video request; only "1" is used here.
     */
    public final String courseType = "1";

    @Nullable
    public String teacherId;

    public MediaObjectiveViewModel(@NotNull Application app) {
        super(app);
        this.introduceData = new l_2<>();
        this.introduceResult = introduceData;
        this.listOneData = new l_2<>();
        this.listOneResult = listOneData;
        this.listTwoData = new l_2<>();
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
            // The teacher id must arrive first: it is stored and then used to request the
            // introduction, which loadPhaseVideoList later reads.
            case "getTeacherId":
                if (data == null) {
                    // Without an id nothing further is requested, so introduceData stays unset.
                    notifyError(tag, null, "无法获取教师id");
                } else {
                    teacherId = (String) data;
                    MediaObjectiveModel model = (MediaObjectiveModel) this.model;
                    ApiClient.Builder builder = new ApiClient.Builder();
                    builder.url("http://lessons.example/api/other/freeclass/anon/object/tab/list");
                    model.enqueueRequest("getMediaObjectiveIntroduce",
                            JsonBuilder.buildBody("{\"teacherId\":\"", teacherId, "\"}", builder, "data"),
                            MediaObjectiveIntroduceEntity.class);
                }
                break;
            case "getMediaObjectiveIntroduce":
                introduceData.l((MediaObjectiveIntroduceEntity) data);
                break;
            case "getMediaObjectiveListOne":
                listOneData.l((List<MediaObjectiveListEntity>) data);
                break;
            case "getMediaObjectiveListTwo":
                listTwoData.l((List<MediaObjectiveListEntity>) data);
                break;
        }
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
    }

    /** Builds body with year derived from the yearList entry at index [page]. */
    public final void loadPhaseVideoList(int page) {
        String tag = page == 0 ? "getMediaObjectiveListOne" : "getMediaObjectiveListTwo";
        // Throws if the introduction, its year list, the year or the teacher id is not loaded yet;
        // an index past the list throws too.
        MediaObjectiveIntroduceEntity intro = introduceResult.d();
        Objects.requireNonNull(intro);
        List<MediaObjectiveIntroduceEntity.YearListBean> yearList = intro.getYearList();
        Objects.requireNonNull(yearList);
        String year = yearList.get(page).getYear();
        Objects.requireNonNull(year);

        MediaObjectiveModel model = (MediaObjectiveModel) this.model;
        String teacherId = this.teacherId;
        Objects.requireNonNull(teacherId);
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.request.url("http://lessons.example/api/other/freeclass/anon/phase/video/list");
        // Values go into the JSON text unescaped, so a quote inside year or teacherId breaks the
        // body.
        builder.addParam("data", "{\"year\":\"" + year + "\",\"teacherId\":\"" + teacherId + "\",\"courseType\":\"" + courseType + "\"}");
        model.enqueueListRequest(tag, builder.build(), MediaObjectiveListEntity.class);
    }
}
