/*
 * Backs the forum and share-video screens: each load method builds an ApiClient request with a
 * path and, where needed, a JSON "data" parameter, then enqueues it on the model under a string
 * tag. Responses come back through onSuccess, which routes each tag to its own MutableLiveData, so
 * the tag given to an enqueue call must match a case label there or the result is dropped. Screens
 * observe these LiveData fields, directly or through the matching getters, and failures are left
 * to the base class's onError.
 */
package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import app.api.ForumModel;
import app.base.BaseViewModel;
import app.net.ApiClient;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.ForumArticleBean;
import com.example.pklibrary.bean.ForumTabBean;
import com.example.pklibrary.bean.VideoListBean;
import com.example.pklibrary.bean.VideoMenuBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONObject;

public final class ForumViewModel extends BaseViewModel {

    /**
     * Each public field and the getter beside it return the same LiveData object, so observing
     * either one sees the same posted values.
     */
    public final MutableLiveData<List<ForumTabBean>> tabListData = new MutableLiveData<>();
    public final MutableLiveData<List<ForumTabBean>> getTabList() { return tabListData; }

    public final MutableLiveData<List<ForumArticleBean>> articleListData = new MutableLiveData<>();
    public final MutableLiveData<List<ForumArticleBean>> getArticleList() { return articleListData; }

    public final MutableLiveData<Object> commentLikeData = new MutableLiveData<>();
    public final MutableLiveData<Object> getCommentLike() { return commentLikeData; }

    public final MutableLiveData<Object> deleteArticleData = new MutableLiveData<>();
    public final MutableLiveData<Object> getDeleteArticle() { return deleteArticleData; }

    public final MutableLiveData<List<VideoMenuBean>> videoMenuData = new MutableLiveData<>();
    public final MutableLiveData<List<VideoMenuBean>> getVideoMenu() { return videoMenuData; }

    public final MutableLiveData<List<VideoListBean>> videoListData = new MutableLiveData<>();
    public final MutableLiveData<List<VideoListBean>> getVideoList() { return videoListData; }

    public ForumViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onSuccess(@Nullable String tag, @Nullable Object bean) {
        // A null tag cannot be matched to any stream, so the result is ignored.
        if (tag == null) return;
        // postValue hands the value to the main thread, so this can run on a network callback
        // thread; if several results for one tag arrive before the main thread runs, observers see
        // only the last. Unknown tags leave the switch with nothing posted, and a null bean for a
        // known tag is posted as null.
        switch (tag) {
            case "getTabList":
                tabListData.postValue((List<ForumTabBean>) bean);
                break;
            case "getDataList":
                articleListData.postValue((List<ForumArticleBean>) bean);
                break;
            case "commentLikeState":
                commentLikeData.postValue(bean);
                break;
            case "deleteArticle":
                deleteArticleData.postValue(bean);
                break;
            case "getVideoMenu":
                videoMenuData.postValue((List<VideoMenuBean>) bean);
                break;
            case "getVideoList":
                videoListData.postValue((List<VideoListBean>) bean);
                break;
        }
    }

    /**
     * Failures reach errorLiveData, where the forum page handles them by tag.
     */
    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
        super.onError(tag, code, errorInfo);
    }

    @Override
    public final BaseModel createModel() {
        return new ForumModel();
    }

    public final void loadTabList() {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/article/tab/anon/list");
        // Sent as a list request with ForumTabBean as the element class; the result returns to
        // onSuccess under "getTabList".
        model.enqueueListRequest("getTabList", builder.build(), ForumTabBean.class);
    }

    /**
     * Likes or unlikes an article (type "1"); the answer reaches commentLike.
     */
    public final void likeArticle(@NotNull String id) {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/article/like/anon/like");
        // JSONObject.quote adds the surrounding quotes and escapes the id, so an id containing a
        // quote or backslash still yields valid JSON; for id abc the body is
        // {"type":"1","targetId":"abc"}.
        builder.addParam("data", "{\"type\":\"1\",\"targetId\":" + JSONObject.quote(id) + "}");
        // The reply is requested as a plain Object, and onSuccess posts it to commentLikeData
        // without a cast.
        model.enqueueRequest("commentLikeState", builder.build(), Object.class);
    }

    /**
     * One page of a share-video menu's videos; the list reaches the video list data.
     */
    public final void loadVideoList(@NotNull VideoMenuBean menu, int pageNo, int pageSize) {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/share/video/anon/list");
        // The body is built by hand: a menu with id 7 and type 2, with pageNo 1 and pageSize 20,
        // gives {"id":"7","type":"2","pageNo":1,"pageSize":20}, so id and type go as strings and
        // the page values as JSON numbers.
        builder.addParam("data", "{\"id\":\"" + menu.getId() + "\",\"type\":\"" + menu.getType() + "\",\"pageNo\":" + pageNo + ",\"pageSize\":" + pageSize + "}");
        // Each response replaces the previous value of videoListData rather than adding to it, so
        // joining pages together is left to the observer.
        model.enqueueListRequest("getVideoList", builder.build(), VideoListBean.class);
    }

    public final void loadVideoMenu() {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/share/video/anon/tab");
        // No data parameter is sent; the menus come back under "getVideoMenu" as VideoMenuBean
        // items, the same type loadVideoList takes.
        model.enqueueListRequest("getVideoMenu", builder.build(), VideoMenuBean.class);
    }
}
