package app.net;

import java.util.Objects;

import ob.d_2;
import ob.p_2;
import ob.s_2;
import ob.v_2;
import ob.w_2;
import ob.x_2;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import t8.h_2;

/**
 * Both statics start null. httpClient must be set before post is called, and cookieStore before
 * CookieUtil.syncCookies.
 */
public final class ApiClient {

    @Nullable
    public static v_2 httpClient;

    @Nullable
    public static CookieStore cookieStore;

    /**
     * Builds one form POST. Params accumulate in call order on this instance.
     */
    public static final class RequestBuilder {
        @NotNull
        public x_2.a_2 requestBuilder = new x_2.a_2();
        @NotNull
        public p_2.a_2 formBuilder = new p_2.a_2();
        /**
         * This is a per-instance counter starting at 0, so each new builder logs a count of 1.
         */
        public int initCount = 0;
        @NotNull
        public final RequestBuilder path(@NotNull String value) {
            // value is appended directly after the base path's trailing slash, so it should not
            // start with "/".
            requestBuilder.e("http://pk.quizapp.example/" + value);
            return this;
        }

        public RequestBuilder() {
            this.initCount = this.initCount + 1;
            System.out.println((Object) a2.a_2.c(android.support.v4.media.b_2.b("HttpUtil.Builder 初始化"), this.initCount, '次'));
        }

        @NotNull
        public final RequestBuilder addParam(@NotNull String name, @NotNull String value) {
            h_2.f(value, "value");
            p_2.a_2 requestBodyBuilder = this.formBuilder;
            Objects.requireNonNull(requestBodyBuilder);
            // Names and values sit in two parallel lists. A pair stays aligned only if both adds
            // complete.
            requestBodyBuilder.a.add(s_2.a(name, 0, name.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true));
            requestBodyBuilder.b.add(s_2.a(value, 0, value.length(), " \"':;<=>@[]^`{}|/\\?#&!$(),~", false, false, true, true));
            return this;
        }

         /**
          * Throws "the HttpClient is not init" when httpClient is null. Every throwable, checked
          * or not, propagates unchanged through sneakyThrow.
          */
         @NotNull
        public final d_2 post() {
            try {
                v_2 httpClient = ApiClient.httpClient;
                if (httpClient == null) {
                    throw new Exception("the HttpClient is not init");
                }
                x_2.a_2 requestBuilderImpl = this.requestBuilder;
                p_2.a_2 requestBodyBuilder = this.formBuilder;
                Objects.requireNonNull(requestBodyBuilder);
                // The body is built from everything added so far, so calling post again on the
                // same builder resends the same params.
                requestBuilderImpl.c("POST", new p_2(requestBodyBuilder.a, requestBodyBuilder.b));
                return w_2.c(httpClient, this.requestBuilder.a(), false);
            } catch (Throwable th) {
                throw sneakyThrow(th);
            }
        }

        /**
         * Takes a full address, unlike path, which prefixes the fixed base.
         */
        @NotNull
        public final RequestBuilder url(@NotNull String str) {
            this.requestBuilder.e(str);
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
