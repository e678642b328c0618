/*
 * Handles the server reply to an account-bind request, reporting to a WXEntryActivity. The body is
 * parsed as a BaseResultBean wrapping a BindWechatEntity. A code of "1" with data copies the
 * returned uid and nickname onto the stored user and saves it, while any other code shows the
 * server's message. Each callback shows exactly one toast and finishes the activity. The failure
 * text is the default for every path that neither succeeds nor carries a non-"1" code.
 */
package app.wxauth;

import android.app.Application;
import android.text.TextUtils;

import com.example.pklibrary.bean.BaseResultBean;
import com.example.pklibrary.bean.BindWechatEntity;
import com.example.pklibrary.bean.UserInfoBean;
import com.example.pktest.wxapi.WXEntryActivity;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.Types;

import kotlin.Unit;

import app.ui.JsonUtils;
import app.ui.PreferenceStore;
import app.ui.ToastUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;


public final class WechatBindCallback implements Callback {
    /**
     * Receives every toast and finish() call, and supplies the application context used to save
     * the login.
     */
    public final WXEntryActivity activity;

    public WechatBindCallback(WXEntryActivity activity) {
        this.activity = activity;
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
            // Cancelling sits inside the try, so a throw from it is logged and the failure toast
            // still appears through finally.
            call.cancel();
        } catch (Exception error) {
            System.out.println("################################################");
            error.printStackTrace();
            System.out.println("################################################");
        } finally {
            ToastUtil.showToast(this.activity, "绑定失败！");
        }
        // Runs after the toast on every failure, whether or not cancel() threw.
        this.activity.finish();
    }

    @Override
    public final void onResponse(@NotNull Call call, @NotNull Response response) {
        // Default text. It is kept for a missing or empty body, a parse failure, a read error, or
        // code "1" with no data.
        String message = "绑定失败！";
        try {
            ResponseBody body = response.body();
            String string;
            if (body != null) {
                string = body.string();
            } else {
                string = null;
            }
            System.out.println("\nurl:" + call.request().url() + " \n json:" + string);
            if (string != null && string.length() != 0) {
                Object parsed = null;
                JsonUtils resultParser = JsonUtils.INSTANCE;
                ParameterizedType type = Types.newParameterizedType(BaseResultBean.class, BindWechatEntity.class);
                JsonUtils jsonUtils = JsonUtils.INSTANCE;
                JsonAdapter adapter = JsonUtils.moshi.adapter(type);
                try {
                    // A malformed body is logged here and leaves parsed null, so it reaches the
                    // failure toast rather than the outer catch.
                    parsed = adapter.fromJson(string);
                } catch (Exception error) {
                    System.out.println("################################################");
                    error.printStackTrace();
                    System.out.println("################################################");
                }
                BaseResultBean baseResultBean = (BaseResultBean) parsed;
                if (baseResultBean != null) {
                    if (TextUtils.equals(baseResultBean.getCode(), "1")) {
                        BindWechatEntity data = (BindWechatEntity) baseResultBean.getData();
                        if (data != null) {
                            PreferenceStore preferenceStore = PreferenceStore.INSTANCE;
                            // If no user is stored, both setters are skipped but saveLogin is
                            // still called with null.
                            UserInfoBean currentLoginUser = preferenceStore.getUserInfo(this.activity);
                            if (currentLoginUser != null) {
                                currentLoginUser.setWechatId(data.getUid());
                            }
                            if (currentLoginUser != null) {
                                currentLoginUser.setWechatNc(data.getNickname());
                            }
                            Application application = this.activity.getApplication();
                            preferenceStore.saveLogin(application, currentLoginUser);
                            // Set before finish() and return so the finally block shows the
                            // success text; the return keeps the second finish() below from
                            // running.
                            message = "绑定成功";
                            this.activity.finish();
                            // the activity is already finishing; only the toast is left
                            return;
                        }
                    } else {
                        // Any code other than "1" shows whatever message the server sent in place
                        // of the default.
                        message = baseResultBean.getMessage();
                    }
                }
            }
        } catch (Exception error) {
            System.out.println("################################################");
            error.printStackTrace();
            System.out.println("################################################");
        } finally {
            // Shown on every response path, including the early success return and any exception
            // caught above.
            ToastUtil.showToast(this.activity, message);
        }
        this.activity.finish();
    }
}
