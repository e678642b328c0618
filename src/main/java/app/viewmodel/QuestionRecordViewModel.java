package app.viewmodel;

import android.app.Application;

import api.QuestionRecordModel;
import base.BaseViewModel;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.BaseErrorBean;
import com.example.pklibrary.bean.CollectQuestionInfoBean;
import com.example.pklibrary.bean.ErrorQuestionInfoBean;

import androidx.lifecycle.l_2;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Every error, whatever its tag, is forwarded to errorData.
 */
public final class QuestionRecordViewModel extends BaseViewModel {
    public final l_2<List<ErrorQuestionInfoBean>> errorListData;
    public final l_2<List<ErrorQuestionInfoBean>> errorListResult;

    public final l_2<CollectQuestionInfoBean> collectInfoData;
    public final l_2<CollectQuestionInfoBean> collectInfoResult;

    public QuestionRecordViewModel(@NotNull Application app) {
        super(app);
        this.errorListData = new l_2<>();
        this.errorListResult = errorListData;
        this.collectInfoData = new l_2<>();
        this.collectInfoResult = collectInfoData;
    }

    @Override
	public final BaseModel createModel() {
        return new QuestionRecordModel();
    }

    @Override
	public final void onError(@Nullable String tag, @Nullable String code, @Nullable String message) {
        errorData.l(new BaseErrorBean(tag, code, message));
    }

    @Override
	public final void onSuccess(@Nullable String tag, @Nullable Object data) {
        // Unknown tags are ignored on success.
        if (Intrinsics.areEqual(tag, "getErrorContentList")) {
            errorListData.l((List<ErrorQuestionInfoBean>) data);
        } else if (Intrinsics.areEqual(tag, "getCollectContentList")) {
            collectInfoData.l((CollectQuestionInfoBean) data);
        }
    }
}
