package app.api;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.QuestionDataBean;

import app.net.ApiClient;

/**
 * Question requests of the practice screen; results come back under the tags QuestionViewModel
 * routes.
 */
public final class QuestionModel extends BaseModel
{
    /**
     * Loads a question list from the given endpoint with its request JSON as "data".
     */
    public final void getQuestions(String url, String requestJson)
    {
        ApiClient.Builder builder = new ApiClient.Builder();
        // This takes a full endpoint, while delete sets only a path.
        builder.url(url);
        builder.addParam("data", requestJson);
        // The tag must match the one QuestionViewModel routes; the result is parsed as
        // QuestionDataBean.
        enqueueListRequest("GET_QUESTION_DATA", builder.build(), QuestionDataBean.class);
    }

    /**
     * Removes a question from the wrong-question book. The path appears nowhere in the source; it
     * follows api/doufa/aiUserErrorQt/add and /tab/list.
     */
    public final void delete(String ztType, String id)
    {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/doufa/aiUserErrorQt/delete");
        // The body is {"ztType":…,"qtId":…}, with both values sent as JSON strings.
        builder.addParam("data", "{\"ztType\":\"" + ztType + "\",\"qtId\":\"" + id + "\"}");
        // Unlike the list request, the result comes back as a plain String.
        enqueueRequest("DELETE_QUESTION_DATA", builder.build(), String.class);
    }
}
