package app.viewmodel;

import android.app.Application;

import androidx.lifecycle.l_2;

import app.api.ForumModel;
import app.base.BaseViewModel;
import app.network.ApiClient;
import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.ForumArticleBean;
import com.example.pklibrary.bean.ForumTabBean;
import com.example.pklibrary.bean.VideoListBean;
import com.example.pklibrary.bean.VideoMenuBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Routes tagged network results into one observable per request kind; each observable is also
 * exposed under a second name that refers to the same object.
 */
public final class ForumViewModel extends BaseViewModel {

    public final l_2<List<ForumTabBean>> tabListData = new l_2<>();
    public final l_2<List<ForumTabBean>> getTabList = tabListData;

    public final l_2<List<ForumArticleBean>> articleListData = new l_2<>();
    public final l_2<List<ForumArticleBean>> getArticleList = articleListData;

    public final l_2<Object> commentLikeData = new l_2<>();
    public final l_2<Object> getCommentLike = commentLikeData;

    public final l_2<Object> deleteArticleData = new l_2<>();
    public final l_2<Object> getDeleteArticle = deleteArticleData;

    public final l_2<List<VideoMenuBean>> videoMenuData = new l_2<>();
    public final l_2<List<VideoMenuBean>> getVideoMenu = videoMenuData;

    public final l_2<List<VideoListBean>> videoListData = new l_2<>();
    public final l_2<List<VideoListBean>> getVideoList = videoListData;

    public ForumViewModel(@NotNull Application application) {
        super(application);
    }

    @Override
    public final void onResult(@Nullable String tag, @Nullable Object bean) {
        if (tag == null) return;
        // Tags with no matching case are dropped silently, so a request issued under a new tag
        // needs a case here before any observer sees its result.
        switch (tag) {
            case "getTabList":
                tabListData.l((List<ForumTabBean>) bean);
                break;
            case "getDataList":
                // The article list arrives under the tag "getDataList", not "getArticleList", so
                // the request that loads articles must use that tag.
                articleListData.l((List<ForumArticleBean>) bean);
                break;
            case "commentLikeState":
                commentLikeData.l(bean);
                break;
            case "deleteArticle":
                deleteArticleData.l(bean);
                break;
            case "getVideoMenu":
                videoMenuData.l((List<VideoMenuBean>) bean);
                break;
            case "getVideoList":
                videoListData.l((List<VideoListBean>) bean);
                break;
        }
    }

    /**
     * Errors are ignored; observers get no signal when a request fails.
     */
    @Override
    public final void onError(@Nullable String tag, @Nullable String code, @Nullable String errorInfo) {
    }

    @Override
    public final BaseModel createModel() {
        return new ForumModel();
    }

    /**
     * Results arrive in onResult under the tag "getTabList" as a list of ForumTabBean.
     */
    public final void loadTabList() {
        ApiClient.RequestBuilder builder = new ApiClient.RequestBuilder();
        builder.url("api/sys/article/tab/anon/list");
        model.requestList("getTabList", builder.build(), ForumTabBean.class);
    }

    public final void loadVideoMenu() {
        ApiClient.RequestBuilder builder = new ApiClient.RequestBuilder();
        builder.url("api/doufa/share/video/anon/tab");
        model.requestList("getVideoMenu", builder.build(), VideoMenuBean.class);
    }
}
