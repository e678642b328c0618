/*
 * Uploads a file to object storage with a temporary token. uploadFile first tries a token cached
 * in the "token" preferences. If that token is missing, unreadable or has a minute or less left,
 * fetchToken requests one, and TokenResponseCallback saves it and then calls uploadToQiniu. The
 * caller's ErrorCallback is kept in the callback field that TokenResponseCallback reads from
 * instance, so a later uploadFile call on instance replaces the listener that a pending token
 * request reports to.
 */
package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.MineTokenBean;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UploadManager;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.UUID;

import kotlin.text.Regex;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;

import app.net.ApiClient;
import app.net.ServerSetting;
import callback.ErrorCallback;

public final class OssTokenManager extends BaseModel {
    @NotNull
    public static final OssTokenManager instance = new OssTokenManager();

    /**
     * Posts an empty form to the token endpoint. The reply is handled asynchronously by
     * TokenResponseCallback, which gets the context and file so it can carry on with the upload.
     */
    public final void fetchToken(Context context, File file) {
        try {
            Request.Builder builder = new Request.Builder();
            FormBody.Builder formBuilder = new FormBody.Builder();
            String initLog = "HttpUtil.Builder \u521d\u59cb\u5316" + (0 + 1) + '\u6b21';
            System.out.println(initLog);
            builder.url("https://server.example/" + "api/sys/oss/getToken/i");

            OkHttpClient okHttpClient = ApiClient.client;
            // ApiClient.client must be set up beforehand; otherwise the exception below is
            // rethrown unchecked to the caller through sneakyThrow.
            if (okHttpClient == null) {
                throw new Exception("the HttpClient is not init");
            }
            builder.method("POST", formBuilder.build());
            okHttpClient.newCall(builder.build()).enqueue(new TokenResponseCallback(context, file));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void uploadFile(@NotNull Context context, @NotNull File file, @Nullable ErrorCallback errorCallback) {
        callback = errorCallback;
        // The cached token is read as a Base64 string of a Java-serialized object stored under the
        // key TOKEN.
        SharedPreferences sharedPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        Object cached = null;
        if (sharedPreferences.contains("TOKEN")) {
            String encodedToken = sharedPreferences.getString("TOKEN", null);
            byte[] decode = Base64.decode(encodedToken, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(decode);
            ObjectInputStream ois = null;
            // Any stream or class error is logged and leaves cached null, which falls through to
            // fetching a fresh token.
            try {
                ois = new ObjectInputStream(bais);
                cached = ois.readObject();
            } catch (StreamCorruptedException e) {
                System.out.println("################################################");
                e.printStackTrace();
                System.out.println("################################################");
            } catch (IOException e) {
                System.out.println("################################################");
                e.printStackTrace();
                System.out.println("################################################");
            } catch (ClassNotFoundException e) {
                System.out.println("################################################");
                e.printStackTrace();
                System.out.println("################################################");
            } finally {
                try {
                    bais.close();
                    if (ois != null) {
                        ois.close();
                    }
                } catch (IOException e) {
                    System.out.println("################################################");
                    e.printStackTrace();
                    System.out.println("################################################");
                }
            }
        }

        MineTokenBean tokenBean = (MineTokenBean) cached;
        if (tokenBean != null) {
            // Expiration is compared in milliseconds and must be more than 60000 ms ahead. With 90
            // s remaining the cached token is used; with 30 s remaining a new one is fetched.
            if (tokenBean.getExpiration() - System.currentTimeMillis() > 60 * 1000) {
                // Only the qiniu type starts an upload; an aliyun or any other type with a valid
                // token does nothing and reports no error.
                if (TextUtils.equals(tokenBean.getOssType(), "qiniu")) {
                    uploadToQiniu(tokenBean, file);
                } else if (TextUtils.equals(tokenBean.getOssType(), "aliyun")) {
                    // aliyun uploads are not handled
                }
            } else {
                fetchToken(context, file);
            }
        } else {
            fetchToken(context, file);
        }

    }


    public final void uploadToQiniu(MineTokenBean tokenBean, File file) {
        // The object key is the token's dir, then a random UUID with its dashes removed, then a
        // .png suffix, whatever the file's real type.
        String fileName = tokenBean.getDir() + new Regex("-").replace(UUID.randomUUID().toString(), "") + ".png";

        Configuration.Builder configBuilder = new Configuration.Builder();
        // Files above the 1 MiB put threshold are sent in 512 KiB chunks. The connect and response
        // timeouts are set to 10 and 60.
        configBuilder.chunkSize(512 * 1024);
        configBuilder.putThreshhold(1024 * 1024);
        configBuilder.connectTimeout(10);
        configBuilder.responseTimeout(10 * 6);
        configBuilder.useHttps(true);
        configBuilder.zone(FixedZone.zone2);
        // The setting pk.server points the upload host at another server too (app.net.ServerSetting).
        configBuilder.urlConverter(ServerSetting::address);

        Configuration config = configBuilder.build();
        UploadManager uploadManager = new UploadManager(config);

        // The token's securityToken is passed as the upload token, and MineResponseCallback is
        // built with the token and key to handle completion.
        String authorization = tokenBean.getSecurityToken();
        MineResponseCallback done = new MineResponseCallback(tokenBean, fileName);
        uploadManager.put(file, fileName, authorization, done, null);

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
