/*
 * Receives callbacks from a QuestionRecordModel and splits successes by tag. "getErrorContentList"
 * posts a list of ErrorQuestionInfoBean to errorListData, and "getCollectContentList" posts one
 * CollectQuestionInfoBean to collectInfoData. Successes under any other tag are dropped.
 */
package app.viewmodel;

import android.app.Application;

import api.QuestionRecordModel;
import app.base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.BaseErrorBean;
import com.example.pklibrary.bean.CollectQuestionInfoBean;
import com.example.pklibrary.bean.ErrorQuestionInfoBean;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every error, whatever its tag, is forwarded to errorLiveData.
 */
public final class QuestionRecordViewModel extends BaseViewModel {
    public final MutableLiveData<List<ErrorQuestionInfoBean>> errorListData;
    public final MutableLiveData<List<ErrorQuestionInfoBean>> errorListResult;

    public final MutableLiveData<CollectQuestionInfoBean> collectInfoData;
    public final MutableLiveData<CollectQuestionInfoBean> collectInfoResult;

    public QuestionRecordViewModel(@NotNull Application app) {
        super(app);
        this.errorListData = new MutableLiveData<>();
        // The *Result fields are the same objects as the *Data fields, not copies.
        this.errorListResult = errorListData;
        this.collectInfoData = new MutableLiveData<>();
        this.collectInfoResult = collectInfoData;
    }

    @Override
	public final BaseModel createModel() {
        return new QuestionRecordModel();
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
        // Tag, code and message are wrapped unchanged, nulls included.
        errorLiveData.postValue(new BaseErrorBean(tag, code, message));
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        if (Intrinsics.areEqual(tag, "getErrorContentList")) {
            // If data is not a List the cast throws here; a list holding the wrong element type
            // fails only when an element is read.
            errorListData.postValue((List<ErrorQuestionInfoBean>) data);
        } else if (Intrinsics.areEqual(tag, "getCollectContentList")) {
            collectInfoData.postValue((CollectQuestionInfoBean) data);
        }
    }
}
