/*
 * OkHttp callback that ignores both the response and any failure, for requests whose outcome the
 * caller does not use.
 */
package app.ui;

import java.io.IOException;

import okhttp3.Callback;
import okhttp3.Call;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;

public final class NoopCallback implements Callback {
    // 响应和失败都不做处理
    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) {
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull IOException e) {
    }
}
