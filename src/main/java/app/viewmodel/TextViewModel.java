/*
 * Submits feedback through a FeedbackApi model and posts every success reply, as a String, to
 * textData whatever its tag. With selected images, uploading goes to OssTokenManager, with one
 * FeedbackImageCallback per image. All of those callbacks share the same StringBuilder and
 * counters.
 */
package app.viewmodel;

import android.app.Application;

import app.api.FeedbackApi;
import app.api.FeedbackImageCallback;
import app.ui.OssTokenManager;

import com.example.pklibrary.bean.FeekBackBean;
import com.luck.picture.lib.entity.LocalMedia;

import java.io.File;

import kotlin.jvm.internal.Ref;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;

import androidx.lifecycle.MutableLiveData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class TextViewModel extends BaseViewModel {
    public final MutableLiveData<String> textData;
    public final MutableLiveData<String> textResult;

    public TextViewModel(@NotNull Application app) {
        super(app);
        this.textData = new MutableLiveData<>();
        this.textResult = textData;
    }

    /**
     * Sends the feedback: with images, each is uploaded first and the last finished upload submits
     * it (FeedbackImageCallback); without images it is submitted at once. The answer reaches textData.
     */
    public final void updateFeedBack(@NotNull FeekBackBean feedBack) {
        // The model created by createModel is a FeedbackApi, which provides submitFeedback.
        FeedbackApi api = (FeedbackApi) model;
        // Null and empty image lists both take the direct path with no upload.
        if (feedBack.getSelectImages() == null || feedBack.getSelectImages().isEmpty()) {
            api.submitFeedback("updateFeedBack", feedBack);
            return;
        }
        // The two counters and the images buffer are shared by every callback created in the loop,
        // so all uploads update one tally.
        Ref.IntRef successCount = new Ref.IntRef();
        Ref.IntRef finishedCount = new Ref.IntRef();
        StringBuilder images = new StringBuilder();
        for (LocalMedia media : feedBack.getSelectImages()) {
            OssTokenManager.instance.uploadFile(getApplication(), new File(media.getPath()),
                    new FeedbackImageCallback(images, successCount, finishedCount, feedBack, api));
        }
    }

    @Override
    public final BaseModel createModel() {
        return new FeedbackApi();
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        textData.postValue((String) data);
    }

    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
        // Errors of every tag go to the base class handler unchanged.
        super.onError(tag, code, message);
    }
}
