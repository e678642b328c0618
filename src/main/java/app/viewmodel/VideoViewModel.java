/*
 * Loads video data through a VideoModel and posts replies tagged "getVideoDotData" or
 * "getVideoList" to the one videoData field. The latest reply of either kind therefore replaces
 * the other. Errors are ignored.
 */
package app.viewmodel;

import android.app.Application;

import api.VideoModel;
import app.base.BaseViewModel;
import app.net.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.VideoAndHandout;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Holds the video list and the video dot data. */
public final class VideoViewModel extends BaseViewModel {
    public final MutableLiveData<List<VideoAndHandout>> videoData;
    public final MutableLiveData<List<VideoAndHandout>> videoResult;

    public VideoViewModel(@NotNull Application app) {
        super(app);
        this.videoData = new MutableLiveData<>();
        this.videoResult = videoData;
    }

    /**
     * The key points (dots) of a knowledge point's video; the list reaches videoData.
     */
    public final void getVideoDot(@NotNull String zhishiId) {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/knowledgenew/video/dot");
        // zhishiId 7 gives {"zhishiId":"7"}; the id is inserted as it is, without escaping.
        builder.addParam("data", "{\"zhishiId\":\"" + zhishiId + "\"}");
        // The reply is parsed as a list of VideoAndHandout and delivered under "getVideoDotData".
        model.enqueueListRequest("getVideoDotData", builder.build(), VideoAndHandout.class);
    }

    @Override
    public final BaseModel createModel() {
        return new VideoModel();
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (Intrinsics.areEqual(tag, "getVideoDotData")) {
            videoData.postValue((List<VideoAndHandout>) data);
        } else if (Intrinsics.areEqual(tag, "getVideoList")) {
            videoData.postValue((List<VideoAndHandout>) data);
        }
        // other tags are ignored
    }

    /**
     * A failure posts nothing, so observers keep the previous list.
     */
    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {}
}
