/*
 * Handles the reply to OssTokenManager.fetchToken. A successful reply is parsed into a
 * MineTokenBean and saved through TokenStore; for the qiniu type it is then used at once to upload
 * the file this callback holds. Each failure path reports through the ErrorCallback currently
 * stored on OssTokenManager.instance, if there is one, always with an empty first argument.
 */
package app.ui;

import android.content.Context;
import android.text.TextUtils;

import com.example.pklibrary.bean.BaseResultBean;
import com.example.pklibrary.bean.MineTokenBean;

import com.squareup.moshi.Types;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import callback.ErrorCallback;

public final class TokenResponseCallback implements okhttp3.Callback {
    public final Context context;
    /**
     * The file that waits for upload until the token arrives.
     */
    public final File file;

    public TokenResponseCallback(Context context, File file) {
        this.context = context;
        this.file = file;
    }

    @Override
    public final void onResponse(@NotNull okhttp3.Call call, @NotNull okhttp3.Response response) {
        try {

            okhttp3.ResponseBody body = response.body();
            String str = null;
            if (body != null) {
                str = body.string();
            }

            // the body holds the upload token, so only the url is printed
            String outData = "\nurl:" + call.request().url();
            System.out.println(outData);
            // A missing or empty body reports a temporary server problem with a null code.
            if (str == null || str.length() == 0) {
                ErrorCallback c3 = OssTokenManager.instance.callback;
                if (c3 != null) {
                    c3.onError("", null, "服务器开小差啦，请稍候再试");
                }
            } else {
                OssTokenManager manager = OssTokenManager.instance;
                // The target type is BaseResultBean<MineTokenBean>. Parse errors are logged and
                // leave parsed null, which is reported below as a data error.
                ParameterizedType tokenType = Types.newParameterizedType(BaseResultBean.class, MineTokenBean.class);
                com.squareup.moshi.JsonAdapter adapter = JsonUtils.moshi.adapter(tokenType);

                Object parsed = null;
                try {
                    parsed = adapter.fromJson(str);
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
                    // Code "1" means success; any other code is passed to the error callback
                    // unchanged, together with the server message.
                    if (TextUtils.equals(baseBean.getCode(), "1")) {
                        MineTokenBean tokenBean = (MineTokenBean) baseBean.getData();
                        // Null data throws here and ends in the outer catch, which reports an
                        // empty code and message.
                        Objects.requireNonNull(tokenBean);
                        // The token is saved before its type is checked, so tokens of other types
                        // are stored even though no upload starts.
                        TokenStore.saveToken(context, tokenBean);
                        if (TextUtils.equals(tokenBean.getOssType(), "qiniu")) {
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
            // Any exception during parsing, saving or upload setup is reported with an empty code
            // and message.
            ErrorCallback c2 = OssTokenManager.instance.callback;
            if (c2 != null) {
                c2.onError("", "", "");
            }
        }
    }

    @Override
    public final void onFailure(@NotNull okhttp3.Call call, @NotNull IOException e) {
        String url = String.valueOf(call.request().url());
        e.printStackTrace();
        String outData = "\nurl:" + url + " \n e:" + kotlin.Unit.INSTANCE;
        System.out.println(outData);
        try {

            // A transport failure reports a network-fault message with a null code.
            ErrorCallback c = OssTokenManager.instance.callback;
            if (c != null) {
                c.onError("", null, "网络故障，请稍候再试");
            }

            System.out.println("################################################");
            e.printStackTrace();
            System.out.println("################################################");
            call.cancel();
        } catch (Exception e1) {
            System.out.println("################################################");
            e1.printStackTrace();
            System.out.println("################################################");
        }
    }
}
