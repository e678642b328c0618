package app.viewmodel;

import android.app.Application;

import api.VideoModel;
import base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.VideoAndHandout;

import androidx.lifecycle.l_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/** Holds the video list and the video dot data. */
public final class VideoViewModel extends BaseViewModel {
    public final l_2<List<VideoAndHandout>> videoData;
    public final l_2<List<VideoAndHandout>> videoResult;

    public VideoViewModel(@NotNull Application app) {
        super(app);
        this.videoData = new l_2<>();
        this.videoResult = videoData;
    }

    @Override
    public final BaseModel createModel() {
        return new VideoModel();
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (Intrinsics.areEqual(tag, "getVideoDotData")) {
            videoData.l((List<VideoAndHandout>) data);
        } else if (Intrinsics.areEqual(tag, "getVideoList")) {
            videoData.l((List<VideoAndHandout>) data);
        }
        // other tags are ignored
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {}
}
