package app.listeners;

import app.api.UserModel;
import app.callback.InputCallback;
import app.net.ApiClient;
import com.example.pklibrary.activity.UserActivity;
import com.example.pklibrary.base.BaseModel;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jetbrains.annotations.Nullable;

public final class LogoutCallback implements InputCallback {
    public final UserActivity activity;

    public LogoutCallback(UserActivity userActivity) {
        this.activity = userActivity;
    }

    @Override
    public void onInput(@Nullable String str) {
        try {
            // Only the exact "确定" answer logs out. Any other answer, including null, does nothing.
            if (Intrinsics.areEqual(str, "确定")) {
                this.activity.showLoading();
                BaseModel model = (UserModel) UserActivity.getViewModel(this.activity).model;
                Request.Builder requestBuilder = new Request.Builder();
                FormBody.Builder formBuilder = new FormBody.Builder();
                String message = "HttpUtil.Builder 初始化" + (0 + 1) + '次';
                System.out.println((Object) message);
                requestBuilder.url(new StringBuilder().append("http://api.service.example/").append("api/sys/pk/anon/logout").toString());
                OkHttpClient client = ApiClient.client;
                // If the shared client was never initialized, the request is abandoned with an
                // exception rather than sent.
                if (client == null) {
                    throw new Exception("the HttpClient is not init");
                }
                // The logout is a POST with an empty form body, unlike the other calls, which go
                // through ApiClient.Builder.
                requestBuilder.method("POST", formBuilder.build());
                model.enqueueByString(client.newCall(requestBuilder.build()), "logout");
            }
        } catch (Throwable throwable) {
            // Every throwable is rethrown unchanged, so the "not init" exception reaches the
            // caller even though onInput declares no checked exceptions.
            throw sneakyThrow(throwable);
        }
    }

    // 不声明受检异常而直接抛出
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Generic erasure makes this cast unchecked. The original throwable is thrown, and the
        // return type only lets callers write "throw".
        throw (T) thrown;
    }
}
