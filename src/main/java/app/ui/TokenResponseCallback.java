package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.example.pklibrary.bean.BaseResultBean;
import com.example.pklibrary.bean.MineTokenBean;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import app.listener.ErrorCallback;

public final class TokenResponseCallback implements ob.e_2 {
    public final Context context;
    public final File file;

    public TokenResponseCallback(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public final void a(@NotNull ob.d_2 call, @NotNull ob.b0_2 response) {
        try {

            ob.d0_2 body = response.j;
            String str = null;
            if (body != null) {
                str = body.l();
            }

            // the body holds the upload token, so only the url is printed
            String outData = "\nurl:" + ((ob.w_2) call).d.a;
            System.out.println(outData);
            if (str == null || str.length() == 0) {
                ErrorCallback c3 = OssTokenManager.instance.callback;
                if (c3 != null) {
                    c3.onError("", null, "服务器开小差啦，请稍候再试");
                }
            } else {
                OssTokenManager manager = OssTokenManager.instance;
                ParameterizedType tokenType = b7.h_2.e(BaseResultBean.class, MineTokenBean.class);
                com.squareup.moshi.f_2 adapter = JsonUtils.moshi.b(tokenType);

                Object parsed = null;
                try {
                    parsed = adapter.b(str);
                } catch (Exception e) {
                    System.out.println("################################################");
                    e.printStackTrace();
                    System.out.println("################################################");
                }
                BaseResultBean baseBean = (BaseResultBean) parsed;
                if (baseBean == null) {
                    ErrorCallback c = OssTokenManager.instance.callback;
                    if (c != null) {
                        c.onError("", null, "数据错误，请重试");
                    }
                } else {
                    if (TextUtils.equals(baseBean.getCode(), "1")) {
                        MineTokenBean tokenBean = (MineTokenBean) baseBean.getData();
                        Objects.requireNonNull(tokenBean);
                        TokenStore.saveToken(context, tokenBean);
                        if (ib.k_2.d(tokenBean.getOssType(), "qiniu")) {
                            manager.uploadToQiniu(tokenBean, file);
                        }
                    } else {
                        ErrorCallback c2 = OssTokenManager.instance.callback;
                        if (c2 != null) {
                            c2.onError("", baseBean.getCode(), baseBean.getMessage());
                        }
                    }
                }
            }

        } catch (Exception e) {
            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            ErrorCallback c2 = OssTokenManager.instance.callback;
            if (c2 != null) {
                c2.onError("", "", "");
            }
        }
    }

    @Override
    public final void b(@NotNull ob.d_2 call, @NotNull IOException e) {
        String url = String.valueOf(((ob.w_2) call).d.a);
        e.printStackTrace();
        String outData = "\nurl:" + url + " \n e:" + g8.g_2.a;
        System.out.println(outData);
        try {

            ErrorCallback c = OssTokenManager.instance.callback;
            if (c != null) {
                c.onError("", null, "网络故障，请稍候再试");
            }

            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            ((ob.w_2) call).cancel();
        } catch (Exception e1) {
            System.out.println("################################################");
            e1.printStackTrace();
            System.out.println("################################################");
        }
    }
}
