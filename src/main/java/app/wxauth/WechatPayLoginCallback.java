package app.wxauth;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.media.b_2;
import android.text.TextUtils;

import com.example.pklibrary.activity.BindPhoneActivity;
import com.example.pklibrary.bean.BaseResultBean;
import com.example.pklibrary.bean.UserInfoBean;
import com.example.pktest.wxapi.WXPayEntryActivity;
import com.squareup.moshi.JsonAdapter;

import g8.g_2;

import app.ui.JsonUtils;
import app.ui.NoopCallback;
import app.ui.PreferenceStore;
import app.ui.ToastUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Objects;

import ob.b0_2;
import ob.d0_2;
import ob.d_2;
import ob.e_2;
import ob.p_2;
import ob.v_2;
import ob.w_2;
import ob.x_2;

import org.jetbrains.annotations.NotNull;

import network.ApiClient;
import reflection.TypeUtil;

public final class WechatPayLoginCallback implements e_2 {
    public final WXPayEntryActivity activity;

    public WechatPayLoginCallback(WXPayEntryActivity activity) {
        this.activity = activity;
    }

    public static void openBindPhone(WXPayEntryActivity activity) {
        Intent intent = new Intent(activity, BindPhoneActivity.class);
        BindPhoneActivity.Companion companion = BindPhoneActivity.Companion;
        Bundle bundle = new Bundle();
        bundle.putString("smsCodeType", "BIND");
        intent.putExtras(bundle);
        activity.startActivity(intent);
    }

    @Override
    public final void b(@NotNull d_2 call, @NotNull IOException e) {
        String url = String.valueOf(((w_2) call).d.a);
        e.printStackTrace();
        StringBuilder sb2 = new StringBuilder("\nurl:");
        sb2.append(url);
        sb2.append(" \n e:");
        sb2.append(g_2.a);
        System.out.println(sb2.toString());
        try {
            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            ((w_2) call).cancel();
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
    public final void a(@NotNull d_2 call, @NotNull b0_2 response) {
        try {
            String result = null;
            try {
                d0_2 body = response.j;
                String string;
                if (body != null) {
                    string = body.l();
                } else {
                    string = null;
                }
                System.out.println("\nurl:" + ((w_2) call).d.a + " \n json:" + string);
                if (string != null && string.length() != 0) {
                    JsonUtils jsonUtils = JsonUtils.INSTANCE;
                    ParameterizedType type = TypeUtil.parameterizedType(BaseResultBean.class, UserInfoBean.class);
                    JsonAdapter adapter = JsonUtils.moshi.adapter(type);
                    Object parsed;
                    try {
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
                if (Objects.equals(result, "1")) {
                    ToastUtil.showToast(this.activity, "登陆成功");
                    x_2.a_2 requestBuilderImpl = new x_2.a_2();
                    p_2.a_2 requestBodyBuilder = new p_2.a_2();
                    String initMessage = b_2.a("HttpUtil.Builder 初始化", 1, '次');
                    System.out.println(initMessage);
                    requestBuilderImpl.e(new StringBuilder().append("http://api.example/")
                            .append("api/doufa/userTemplate/sysTemplate").toString());
                    v_2 httpClient = ApiClient.client;
                    if (httpClient == null) {
                        throw new Exception("the HttpClient is not init");
                    }
                    requestBuilderImpl.c("POST", new p_2(requestBodyBuilder.a, requestBodyBuilder.b));
                    w_2.c(httpClient, requestBuilderImpl.a(), false).e(new NoopCallback());
                    this.activity.setResult(1031);
                } else if (Objects.equals(result, "1091")) {
                    this.activity.runOnUiThread(() -> openBindPhone(this.activity));
                } else {
                    ToastUtil.showToast(this.activity, "登陆失败，请稍候再试");
                }
                this.activity.finish();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable, checked ones included, without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
