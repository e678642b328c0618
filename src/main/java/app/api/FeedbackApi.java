/*
 * Submits feedback the same way articles are submitted: the FeekBackBean becomes JSON through its
 * own Moshi adapter, goes under "data" to the feedback-add path, and is enqueued with the caller's
 * key and String as the response type.
 */
package app.api;

import app.ui.JsonUtils;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.FeekBackBean;
import com.squareup.moshi.JsonAdapter;

import app.net.ApiClient;

public final class FeedbackApi extends BaseModel
{
    public final void submitFeedback(String key, FeekBackBean parameter)
    {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/feedback/anon/add");
        JsonUtils jsonUtils = JsonUtils.INSTANCE;
        JsonAdapter adapter = JsonUtils.moshi.adapter(FeekBackBean.class);
        builder.addParam("data", JsonUtils.toJson(adapter, parameter));
        enqueueRequest(key, builder.build(), String.class);
    }
}
