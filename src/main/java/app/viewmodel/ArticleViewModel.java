/*
 * Drives an article screen by tag. It loads article details, toggles likes on the article or on a
 * comment, and deletes comments, and each tag picks the LiveData its answer lands in. Request
 * bodies are JSON strings built by hand, with JSONObject.quote around every id. Each Observable
 * field is set in the constructor to the same object as its twin, so posts and observers share one
 * LiveData. No method here enqueues the addComment tag that onSuccess handles.
 */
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
    public final androidx.lifecycle.MutableLiveData<ArticleDetailsBean> articleDetailsObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Object> deleteCommentResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Object> deleteCommentResultObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Boolean> commentLikeResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Boolean> commentLikeResultObservable;

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Boolean> addCommentResult = new androidx.lifecycle.MutableLiveData<>();

    @NotNull
    public final androidx.lifecycle.MutableLiveData<Boolean> addCommentResultObservable;

    /**
     * Shared body of both like toggles. id goes under the key type and target under targetId, so
     * id "2" with target "c9" sends {"type":"2","targetId":"c9"}. onSuccess drops the answer's
     * content and posts only true.
     */
    public final void toggleCommentLike(final String id, final String target) {
        // The cast fails with ClassCastException unless the model is an ArticleDetailsModel; the
        // local names the same object.
        final BaseModel model = (ArticleDetailsModel) this.model;
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/article/like/anon/like");
        // JSONObject.quote adds the surrounding quotes and escapes quotes, backslashes and control
        // characters, so any id keeps the body valid JSON.
        builder.addParam("data", "{\"type\":" + JSONObject.quote(id) + ",\"targetId\":" + JSONObject.quote(target) + "}");
        model.enqueueRequest("commentLikeState", builder.build(), Object.class);
    }

    /**
     * Likes or unlikes the article (type "1").
     */
    public final void commentLikeState(@NotNull final String articleId) {
        toggleCommentLike("1", articleId);
    }

    /**
     * Likes or unlikes a comment (type "2").
     */
    public final void likeComment(@NotNull final String commentId) {
        toggleCommentLike("2", commentId);
    }

    /**
     * The path appears nowhere in the source; it sits beside api/sys/article/anon/delete.
     */
    public final void deleteComment(@NotNull final String commentId) {
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/article/comment/anon/delete");
        builder.addParam("data", "{\"id\":" + JSONObject.quote(commentId) + "}");
        // Object.class accepts any answer; onSuccess posts it unchanged to deleteCommentResult.
        model.enqueueRequest("deleteComment", builder.build(), Object.class);
    }

    /**
     * The path appears nowhere in the source; it sits beside api/sys/article/anon/list.
     */
    public final void getArticleDetails(@NotNull final String articleId) {
        final ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/article/anon/details");
        builder.addParam("data", "{\"id\":" + JSONObject.quote(articleId) + "}");
        // This tag is the one onSuccess and onError both match to post to articleDetails.
        model.enqueueRequest("getArticleDetailsData", builder.build(), ArticleDetailsBean.class);
    }

    @Override
    public final void onSuccess(@Nullable final String tag, @Nullable final Object data) {
        if (tag != null) {
            // Switching on a null String throws NullPointerException, which is why tag is tested
            // first.
            switch (tag) {
                // The screen takes true as "done"; the answer's data is not read.
                case "addComment":
                    addCommentResult.postValue(true);
                    break;
                case "commentLikeState":
                    commentLikeResult.postValue(true);
                    break;
                case "deleteComment":
                    // Unlike the like and comment results, the raw answer object is posted, so
                    // observers get whatever the model parsed.
                    deleteCommentResult.postValue(data);
                    break;
                case "getArticleDetailsData":
                    articleDetails.postValue(
                            (ArticleDetailsBean) data);
                    break;
                // Unknown tags are dropped without any signal.
                default:
                    break;
            }
        }
    }

    @Override
    public final void onError(@Nullable final String tag, @Nullable final String type,
                              @Nullable final String message) {
        // A failed details load posts null (the screen shows its retry view); other failures reach
        // errorLiveData, where the screen handles them by tag.
        if ("getArticleDetailsData".equals(tag)) {
            articleDetails.postValue(null);
        } else {
            super.onError(tag, type, message);
        }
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
