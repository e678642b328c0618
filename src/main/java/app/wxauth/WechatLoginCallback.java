/*
 * Handles the server reply to a login request, reporting to a WXEntryActivity. The inner try reads
 * the body and parses it into a BaseResultBean wrapping a UserInfoBean. It reduces the outcome to
 * a tag: "1" after saving the user, "1091", or null for anything else, including read and parse
 * errors. The finally block then acts on that tag and finishes the activity. The outer catch
 * rethrows anything escaping that block through sneakyThrow, since onResponse declares no checked
 * exception.
 */
package app.wxauth;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.example.pklibrary.activity.BindPhoneActivity;
import com.example.pklibrary.bean.BaseResultBean;
import com.example.pklibrary.bean.UserInfoBean;
import com.example.pktest.wxapi.WXEntryActivity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import kotlin.Unit;

import app.ui.JsonUtils;
import app.ui.NoopCallback;
import app.ui.PreferenceStore;
import app.ui.ToastUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Objects;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;

import app.net.ApiClient;

public final class WechatLoginCallback implements Callback {
    public final WXEntryActivity activity;

    public WechatLoginCallback(WXEntryActivity activity) {
        this.activity = activity;
    }

    /**
     * Opens BindPhoneActivity with smsCodeType set to "BIND". onResponse calls it on the UI thread
     * when the server returns code 1091.
     */
    public static void openBindPhone(WXEntryActivity activity) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        BindPhoneActivity.Companion companion = BindPhoneActivity.Companion;
        Bundle bundle = new Bundle();
        bundle.putString("smsCodeType", "BIND");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public final void onFailure(@NotNull Call call, @NotNull IOException e) {
        String url = String.valueOf(call.request().url());
        e.printStackTrace();
        StringBuilder sb2 = new StringBuilder("\nurl:");
        sb2.append(url);
        sb2.append(" \n e:");
        sb2.append(Unit.INSTANCE);
        System.out.println(sb2.toString());
        try {
            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            // A throw from cancel() is logged, and the finally block still shows the
            // network-failure toast and finishes the activity.
            call.cancel();
        } catch (Exception error) {
            System.out.println("################################################");
            error.printStackTrace();
            System.out.println("################################################");
        } finally {
            ToastUtil.showToast(this.activity, "网络故障，请稍候再试");
            this.activity.finish();
        }
    }

    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) {
        try {
            // Stays null unless a parsed result carries code "1" or "1091"; null selects the
            // failure toast in the finally block.
            String result = null;
            try {
                ResponseBody body = response.body();
                String string;
                if (body != null) {
                    string = body.string();
                } else {
                    string = null;
                }
                System.out.println("\nurl:" + call.request().url() + " \n json:" + string);
                // A missing or empty body skips parsing and leaves result null.
                if (string != null && string.length() != 0) {
                    JsonUtils jsonUtils = JsonUtils.INSTANCE;
                    ParameterizedType type = Types.newParameterizedType(BaseResultBean.class, UserInfoBean.class);
                    JsonAdapter adapter = JsonUtils.moshi.adapter(type);
                    Object parsed;
                    try {
                        // A malformed body is logged and treated as no result instead of reaching
                        // the outer catch.
                        parsed = adapter.fromJson(string);
                    } catch (Exception error) {
                        System.out.println("################################################");
                        error.printStackTrace();
                        System.out.println("################################################");
                        parsed = null;
                    }
                    BaseResultBean baseResultBean = (BaseResultBean) parsed;
                    if (baseResultBean != null) {
                        if (TextUtils.equals(baseResultBean.getCode(), "1")) {
                            UserInfoBean data = (UserInfoBean) baseResultBean.getData();
                            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                            Application application = this.activity.getApplication();
                            // Saved even when data is null, and the tag still becomes "1".
                            preferenceStore.saveLogin(application, data);
                            result = "1";
                        } else if (TextUtils.equals(baseResultBean.getCode(), "1091")) {
                            result = "1091";
                        }
                    }
                }
            } catch (Exception error) {
                System.out.println("################################################");
                error.printStackTrace();
                System.out.println("################################################");
            } finally {
                // The tag is checked in finally so a branch runs even after a read or parse
                // exception; Objects.equals tolerates the null tag.
                if (Objects.equals(result, "1")) {
                    ToastUtil.showToast(this.activity, "登陆成功");
                    Request.Builder requestBuilderImpl = new Request.Builder();
                    FormBody.Builder requestBodyBuilder = new FormBody.Builder();
                    String initMessage = "HttpUtil.Builder 初始化" + 1 + '次';
                    System.out.println(initMessage);
                    // The base address and path are joined into the endpoint, and the request is
                    // sent as a POST with an empty form body.
                    requestBuilderImpl.url(new StringBuilder().append("http://api.example/")
                            .append("api/doufa/userTemplate/sysTemplate").toString());
                    OkHttpClient httpClient = ApiClient.client;
                    if (httpClient == null) {
                        // This checked exception skips finish() below and leaves the method
                        // through the outer catch and sneakyThrow.
                        throw new Exception("the HttpClient is not init");
                    }
                    requestBuilderImpl.method("POST", requestBodyBuilder.build());
                    // Enqueued asynchronously; this method neither waits for nor reads the reply.
                    httpClient.newCall(requestBuilderImpl.build()).enqueue(new NoopCallback());
                    // Result code 1031 is delivered to the activity that started this one once it
                    // finishes.
                    this.activity.setResult(1031);
                } else if (Objects.equals(result, "1091")) {
                    // Posted to the UI thread because OkHttp invokes Callback methods on a
                    // background thread.
                    this.activity.runOnUiThread(() -> openBindPhone(this.activity));
                } else {
                    ToastUtil.showToast(this.activity, "登陆失败，请稍候再试");
                }
                // Reached for every tag, so the activity closes after success, the bind-phone
                // redirect or failure alike.
                this.activity.finish();
            }
        } catch (Throwable thrown) {
            // Rethrows the throwable unchanged, letting the checked Exception from the finally
            // block escape a method that declares none.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
