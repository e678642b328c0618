/*
 * Turns callbacks from a CollectQuestionModel into LiveData updates, but only for the tag
 * "getLawList". A successful list is posted to collectListData, and a failure is wrapped in a
 * BaseErrorBean and posted to errorLiveData. No request is issued here; this class only routes the
 * model's tagged replies.
 */
package app.viewmodel;

import android.app.Application;

import api.CollectQuestionModel;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.BaseErrorBean;
import com.example.pklibrary.bean.QuestionCollectBean;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CollectQuestionViewModel extends BaseViewModel {
    public final MutableLiveData<List<QuestionCollectBean>> collectListData;
    public final MutableLiveData<List<QuestionCollectBean>> collectListResult;

    public CollectQuestionViewModel(@NotNull Application app) {
        super(app);
        this.collectListData = new MutableLiveData<>();
        // collectListResult is the very same object as collectListData, so observers of either
        // name receive every posted list.
        this.collectListResult = collectListData;
    }

    @Override
	public final BaseModel createModel() {
        return new CollectQuestionModel();
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
        // Errors for other tags are not forwarded to errorLiveData.
        if (Intrinsics.areEqual(tag, "getLawList")) {
            errorLiveData.postValue(new BaseErrorBean(tag, code, message));
        }
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (Intrinsics.areEqual(tag, "getLawList")) {
            // postValue lets this callback run off the main thread; the unchecked cast expects a
            // List for this tag, and null data is posted as null.
            collectListData.postValue((List<QuestionCollectBean>) data);
        }
    }
}
