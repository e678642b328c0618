package app.net;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

/**
 * The setting that points the server addresses the code names at another server: when the system
 * property pk.server (e.g. http://127.0.0.1:8080) is set, every request goes to that scheme, host
 * and port with its own path and query. Unset, requests go where the code sends them.
 */
public final class ServerSetting implements Interceptor {
    @NotNull
    @Override
    public Response intercept(@NotNull Chain chain) throws IOException {
        Request request = chain.request();
        // Only scheme, host and port may change.
        return chain.proceed(request.newBuilder().url(address(request.url())).build());
    }

    /**
     * The address with the setting's scheme, host and port; also for the ones the code opens
     * without its OkHttp client (WeChat's token service, the upload host).
     */
    public static String address(String url) {
        HttpUrl given = HttpUrl.parse(url);
        // Strings HttpUrl can't parse, such as non-http schemes, come back unchanged.
        return given == null ? url : address(given).toString();
    }

    private static HttpUrl address(HttpUrl url) {
        // Read on every call, so changing the property affects the next request.
        String server = System.getProperty("pk.server");
        HttpUrl target = server == null || server.isEmpty() ? null : HttpUrl.parse(server);
        if (target == null) {
            return url;
        }
        // With no port in pk.server, the scheme's default is used, e.g. 80 for http.
        return url.newBuilder().scheme(target.scheme()).host(target.host()).port(target.port()).build();
    }
}
