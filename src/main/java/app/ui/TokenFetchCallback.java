package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.example.pklibrary.bean.BaseResultBean;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public final class TokenFetchCallback implements ob.e_2 {
    public final Context context;

    public TokenFetchCallback(Context c) {
        this.context = c;
    }

    @Override
    public final void a(@NotNull ob.d_2 call, @NotNull ob.b0_2 response) {
        String per = "";
        try {

            ob.d0_2 body = response.j;
            String str = null;
            if (body != null) {
                str = body.l();
            }

            String outData = "\nurl:" + ((ob.w_2) call).d.a + " \n json:" + str;
            System.out.println(outData);
            /* 判空 */
            boolean isBlank = true;
            if (str != null && str.length() != 0) {
                isBlank = false;
            }
            if (!isBlank) {
                ParameterizedType listType = b7.h_2.e(List.class, String.class);
                ParameterizedType resultType = b7.h_2.e(BaseResultBean.class, listType);
                com.squareup.moshi.f_2 adapter = JsonUtils.moshi.b(resultType);
                Object parsed = null;
                try {
                    parsed = adapter.b(str);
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
            PreferenceStore.INSTANCE.setUserPermissions(context, per);
        }
    }

    @Override
    public final void b(@NotNull ob.d_2 call, @NotNull IOException e) {
        String url = String.valueOf(((ob.w_2) call).d.a);
        e.printStackTrace();
        String outData = "\nurl:" + url + " \n e:" + g8.g_2.a;
        System.out.println(outData);
        try {


            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            ((ob.w_2) call).cancel();
        } catch (Exception e1) {
            System.out.println("################################################");
            e1.printStackTrace();
            System.out.println("################################################");
        } finally {
            PreferenceStore.INSTANCE.setUserPermissions(context, "");
        }
    }
}
