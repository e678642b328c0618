/*
 * Two statistics requests share this model. fetchStatisticsCodeList builds a plain OkHttp POST
 * with an empty form body to a fixed base address plus the code-list path. It makes the Call on
 * the shared ApiClient.client and passes it to enqueueListRequest under the key
 * "getStatisticsCodeList". uploadStatistics instead uses ApiClient.Builder, putting the bean's
 * JSON under "data" and enqueuing with an empty key.
 */
package app.api;

import app.ui.JsonUtils;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.HdStatisticsRequestBean;
import com.squareup.moshi.JsonAdapter;

import app.net.ApiClient;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class StatisticsApi extends BaseModel
{
    /** The statistics server's address, given by StatsHolder at start-up. */
    @Nullable
    public String srvUrl;

    public final void fetchStatisticsCodeList()
    {
        try
        {
            Request.Builder builder = new Request.Builder();
            FormBody.Builder bodyBuilder = new FormBody.Builder();
            String log = "HttpUtil.Builder 初始化" + (0 + 1) + '次';
            System.out.println(log);
            StringBuilder append = new StringBuilder().append("http://service.example/");
            String path = "api/sys/userAction/code/get";
            String url = append.append(path).toString();
            builder.url(url);
            Call call;
            OkHttpClient client = ApiClient.client;
            // ApiClient.client has to be set up before this call; while it is null, the Exception
            // thrown here is caught below and rethrown unchanged to the caller.
            if (client == null)
            {
                throw new Exception("the HttpClient is not init");
            }
            else
            {
                Objects.requireNonNull(bodyBuilder);
                // OkHttp refuses a POST without a body, so an empty form body is sent.
                builder.method("POST", bodyBuilder.build());
                Request request = builder.build();

                Class<String> type = String.class;

                call = client.newCall(request);
                enqueueListRequest("getStatisticsCodeList", call, type);
            }
        }
        catch (Throwable thrown)
        {
            throw rethrow(thrown);
        }
    }

    public final void uploadStatistics(@NotNull HdStatisticsRequestBean parameter)
    {
        ApiClient.Builder builder = new ApiClient.Builder();
        builder.path("api/sys/userAction/add");
        JsonUtils jsonUtils = JsonUtils.INSTANCE;
        JsonAdapter adapter = JsonUtils.moshi.adapter(Object.class);
        builder.addParam("data", JsonUtils.toJson(adapter, parameter));
        // The empty first argument is the key given to enqueueRequest, where the other submit
        // methods pass the caller's key instead.
        enqueueRequest("", builder.build(), String.class);
    }

    // Rethrows any throwable, checked ones included, without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
    {
        throw (T) thrown;
    }
}
