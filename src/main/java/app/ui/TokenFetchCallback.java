/*
 * OkHttp callback that turns a server reply into a stored permission level. The body is parsed as
 * a BaseResultBean holding a list of strings, and on code "1" the highest level found is chosen,
 * with "2" taking priority over "1". The finally blocks always write a value through
 * PreferenceStore, so a failed or unparseable reply stores an empty string.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.example.pklibrary.bean.BaseResultBean;

import com.squareup.moshi.Types;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TokenFetchCallback implements okhttp3.Callback {
    public final Context context;

    public TokenFetchCallback(Context c) {
        this.context = c;
    }

    @Override
    public final void onResponse(@NotNull okhttp3.Call call, @NotNull okhttp3.Response response) {
        // This default is what gets stored when the body is empty or unparseable, the code is not
        // "1", or the list holds neither level.
        String per = "";
        try {

            okhttp3.ResponseBody body = response.body();
            String str = null;
            if (body != null) {
                // OkHttp's string() consumes the body, so it is read only once, here.
                str = body.string();
            }

            String outData = "\nurl:" + call.request().url() + " \n json:" + str;
            System.out.println(outData);
            /* 判空 */
            boolean isBlank = true;
            if (str != null && str.length() != 0) {
                isBlank = false;
            }
            if (!isBlank) {
                // Builds the generic type BaseResultBean<List<String>> so that Moshi can
                // deserialize the data list.
                ParameterizedType listType = Types.newParameterizedType(List.class, String.class);
                ParameterizedType resultType = Types.newParameterizedType(BaseResultBean.class, listType);
                com.squareup.moshi.JsonAdapter adapter = JsonUtils.moshi.adapter(resultType);
                Object parsed = null;
                try {
                    parsed = adapter.fromJson(str);
                } catch (Exception e) {
                    System.out.println("################################################");
                    e.printStackTrace();
                    System.out.println("################################################");
                }

                BaseResultBean bean = (BaseResultBean) parsed;
                if (bean != null && TextUtils.equals(bean.getCode(), "1")) {
                    List<String> permissions = (List) bean.getData();
                    boolean isEmpty = permissions == null || permissions.isEmpty();
                    if (!isEmpty) {
                        // Data of ["1","2"] gives "2", ["1"] gives "1", and ["3"] leaves the empty
                        // default.
                        if (permissions.contains("2")) {
                            per = "2";
                        } else if (permissions.contains("1")) {
                            per = "1";
                        }
                    }
                }
            }
        } catch (Exception e) {
            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
        } finally {
            // Runs whatever the outcome, including a caught exception, so the stored value always
            // reflects this reply.
            PreferenceStore.INSTANCE.setUserPermissions(context, per);
        }
    }

    @Override
    public final void onFailure(@NotNull okhttp3.Call call, @NotNull IOException e) {
        String url = String.valueOf(call.request().url());
        e.printStackTrace();
        String outData = "\nurl:" + url + " \n e:" + kotlin.Unit.INSTANCE;
        System.out.println(outData);
        try {


            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            // Cancels the failed call; any exception from logging or cancelling is swallowed
            // before the permission is cleared.
            call.cancel();
        } catch (Exception e1) {
            System.out.println("################################################");
            e1.printStackTrace();
            System.out.println("################################################");
        } finally {
            // A transport failure clears the stored permission level.
            PreferenceStore.INSTANCE.setUserPermissions(context, "");
        }
    }
}
