/*
 * Submits an article. The ArticleSubmitBean is turned into JSON by a Moshi adapter for its own
 * class and placed under the "data" parameter of a request to the article-add path. The request is
 * then enqueued with the caller's key and String as the response type.
 */
package app.api;

import app.ui.JsonUtils;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.ArticleSubmitBean;
import com.squareup.moshi.JsonAdapter;

import app.net.ApiClient;

public final class ArticleApi extends BaseModel
{
    public final void submitArticle(String key, ArticleSubmitBean parameter)
    {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/article/anon/add");
        JsonUtils jsonUtils = JsonUtils.INSTANCE;
        JsonAdapter adapter = JsonUtils.moshi.adapter(ArticleSubmitBean.class);
        builder.addParam("data", JsonUtils.toJson(adapter, parameter));
        enqueueRequest(key, builder.build(), String.class);
    }
}
