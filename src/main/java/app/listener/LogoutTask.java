/*
 * Confirmation callback for logging out. On confirm it shows loading and queues a POST to the
 * logout endpoint through the model of the mine page's view model, with the key "logout".
 * Cancelling does nothing.
 */
package app.listener;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.fragment.MineFragment;
import com.example.pklibrary.utils.DialogUtil;

import app.net.ApiClient;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

public final class LogoutTask implements DialogUtil.DialogCallback {

    public final MineFragment fragment;

    @Override
    public final void onConfirm() {
        try {
            this.fragment.showLoading();
            BaseModel model = MineFragment.Companion.getViewModel(this.fragment).model;
            Request.Builder requestBuilder = new Request.Builder();
            FormBody.Builder formBuilder = new FormBody.Builder();
            // Prints a fixed log line with the count 1 built into it.
            String message = "HttpUtil.Builder \u521d\u59cb\u5316" + (0 + 1) + '\u6b21';
            System.out.println(message);
            requestBuilder.url(new StringBuilder().append("http://pk.site.example/").append("api/sys/pk/anon/logout").toString());
            OkHttpClient client = ApiClient.client;
            // The shared client must be set up before logout is confirmed; otherwise this
            // exception is thrown and escapes onConfirm via rethrow$.
            if (client == null) {
                throw new Exception("the HttpClient is not init");
            }
            // The body is an empty form, since the builder gets no fields.
            requestBuilder.method("POST", formBuilder.build());
            model.enqueueByString(client.newCall(requestBuilder.build()), "logout");
        } catch (Throwable undeclared$) {
            // Catching Throwable and rethrowing through rethrow$ lets the checked Exception above
            // leave onConfirm, which declares none.
            throw rethrow$(undeclared$);
        }
    }

    public LogoutTask(MineFragment mineFragment) {
        this.fragment = mineFragment;
    }

    @Override
    public final void cancel() {
    }

    // rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
