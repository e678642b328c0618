package app.net;

import java.util.Objects;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Both statics start null. client must be set before build is called, and cache before
 * CookieUtil.syncCookies.
 */
public final class ApiClient {

    @Nullable
    public static OkHttpClient client;

    @Nullable
    public static CookieStore cache;

    /**
     * Builds one form POST. Params accumulate in call order on this instance.
     */
    public static final class Builder {
        @NotNull
        public Request.Builder requestBuilder = new Request.Builder();
        @NotNull
        public FormBody.Builder formBuilder = new FormBody.Builder();
        /**
         * This is a per-instance counter starting at 0, so each new builder logs a count of 1.
         */
        public int initCount = 0;
        @NotNull
        public final Builder path(@NotNull String value) {
            // value is appended directly after the base path's trailing slash, so it should not
            // start with "/".
            requestBuilder.url("http://pk.quizapp.example/" + value);
            return this;
        }

        public Builder() {
            this.initCount = this.initCount + 1;
            System.out.println((Object) ("HttpUtil.Builder 初始化" + this.initCount + '次'));
        }

        @NotNull
        public final Builder addParam(@NotNull String name, @NotNull String value) {
            Intrinsics.checkNotNullParameter(value, "value");
            FormBody.Builder requestBodyBuilder = this.formBuilder;
            Objects.requireNonNull(requestBodyBuilder);
            requestBodyBuilder.add(name, value);
            return this;
        }

         /**
          * Throws "the HttpClient is not init" when client is null. Every throwable, checked
          * or not, propagates unchanged through sneakyThrow.
          */
         @NotNull
        public final Call build() {
            try {
                OkHttpClient httpClient = ApiClient.client;
                if (httpClient == null) {
                    throw new Exception("the HttpClient is not init");
                }
                Request.Builder requestBuilderImpl = this.requestBuilder;
                FormBody.Builder requestBodyBuilder = this.formBuilder;
                Objects.requireNonNull(requestBodyBuilder);
                // The body is built from everything added so far, so calling build again on the
                // same builder resends the same params.
                requestBuilderImpl.method("POST", requestBodyBuilder.build());
                return httpClient.newCall(this.requestBuilder.build());
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /**
         * Takes a full address; a relative one ("api/...") is taken as a path under the fixed base.
         */
        @NotNull
        public final Builder url(@NotNull String str) {
            if (!str.startsWith("http")) {
                return path(str);
            }
            this.requestBuilder.url(str);
            return this;
        }

        // Rethrows a checked exception without declaring it
        @SuppressWarnings("unchecked")
        private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
            // Never completes normally. The RuntimeException return type only lets callers write
            // throw sneakyThrow(th).
            throw (T) thrown;
        }
    }
}
