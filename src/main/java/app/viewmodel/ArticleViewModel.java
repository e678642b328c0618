package app.viewmodel;

import android.app.Application;

import app.api.ArticleDetailsModel;
import app.base.BaseViewModel;
import app.net.ApiClient;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.ArticleDetailsBean;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ArticleViewModel extends BaseViewModel {
    @NotNull
    public final androidx.lifecycle.MutableLiveData<ArticleDetailsBean> articleDetails = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData articleDetailsObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Object> deleteCommentResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData deleteCommentResultObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Object> commentLikeResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData commentLikeResultObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Object> addCommentResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData addCommentResultObservable;

    public final void toggleCommentLike(final String id, final String target) {
        final BaseModel model = (ArticleDetailsModel) this.model;
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/article/like/anon/like");
        builder.addParam("data", "{\"type\":" + JSONObject.quote(id) + ",\"targetId\":" + JSONObject.quote(target) + "}");
        model.enqueueRequest("commentLikeState", builder.build(), Object.class);
    }

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if (tag != null) {
            switch (tag) {
                case "addComment":
                    addCommentResult.postValue(data);
                    break;
                case "commentLikeState":
                    commentLikeResult.postValue(data);
                    break;
                case "deleteComment":
                    deleteCommentResult.postValue(data);
                    break;
                case "getArticleDetailsData":
                    articleDetails.postValue(
                            (ArticleDetailsBean) data);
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
        return new ArticleDetailsModel();
    }

    public ArticleViewModel(@NotNull final Application application) {
        super(application);
        this.articleDetailsObservable = articleDetails;
        this.deleteCommentResultObservable = deleteCommentResult;
        this.commentLikeResultObservable = commentLikeResult;
        this.addCommentResultObservable = addCommentResult;

    }
}
