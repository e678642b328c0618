package app.ui;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import com.example.pklibrary.base.BaseModel;
import com.example.pklibrary.bean.MineTokenBean;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.StreamCorruptedException;
import java.util.UUID;

import kotlin.text.Regex;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import app.http.HttpClient;
import app.listener.ErrorCallback;

public final class OssTokenManager extends BaseModel {
    @NotNull
    public static final OssTokenManager instance = new OssTokenManager();

    public final void fetchToken(Context context, File file) {
        try {
            ob.x_2.a_2 builder = new ob.x_2.a_2();
            ob.p_2.a_2 formBuilder = new ob.p_2.a_2();
            String initLog = android.support.v4.media.b_2.a("HttpUtil.Builder \u521d\u59cb\u5316", 0 + 1, '\u6b21');
            System.out.println(initLog);
            builder.e("https://server.example/" + "api/sys/oss/getToken/i");

            ob.v_2 okHttpClient = HttpClient.client;
            if (okHttpClient == null) {
                throw new Exception("the HttpClient is not init");
            }
            builder.c("POST", new ob.p_2(formBuilder.a, formBuilder.b));
            ob.w_2.c(okHttpClient, builder.a(), false).e(new TokenResponseCallback(context, file));
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    public final void uploadFile(@NotNull Context context, @NotNull File file, @Nullable ErrorCallback errorCallback) {
        callback = errorCallback;
        SharedPreferences sharedPreferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        Object cached = null;
        if (sharedPreferences.contains("TOKEN")) {
            String encodedToken = sharedPreferences.getString("TOKEN", null);
            byte[] decode = Base64.decode(encodedToken, Base64.DEFAULT);
            ByteArrayInputStream bais = new ByteArrayInputStream(decode);
            ObjectInputStream ois = null;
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
            if (tokenBean.getExpiration() - System.currentTimeMillis() > 60 * 1000) {
                if (ib.k_2.d(tokenBean.getOssType(), "qiniu")) {
                    uploadToQiniu(tokenBean, file);
                } else if (ib.k_2.d(tokenBean.getOssType(), "aliyun")) {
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
        String fileName = tokenBean.getDir() + new Regex("-").replace(UUID.randomUUID().toString(), "") + ".png";

        q6.a_2.a_3 configBuilder = new q6.a_2.a_3();
        configBuilder.c = 512 * 1024;
        configBuilder.d = 1024 * 1024;
        configBuilder.e = 10;
        configBuilder.f = 10 * 6;
        configBuilder.b = true;
        configBuilder.a = o6.b_2.d;

        q6.a_2 config = new q6.a_2(configBuilder);
        q6.k_2 uploadManager = new q6.k_2(config);

        String authorization = tokenBean.getSecurityToken();
        QiniuUploadHandler done = new QiniuUploadHandler(tokenBean, fileName);
        // parse the upload token; an unusable one becomes q6.i_2.d
        q6.i_2 upToken;
        parseToken:
        {
            String[] pieces;
            try {
                pieces = authorization.split(":");
            } catch (Exception e) {
                upToken = q6.i_2.d;
                break parseToken;
            }
            if (pieces.length != 3) {
                upToken = q6.i_2.d;
                break parseToken;
            }

            String encodedPutPolicy = pieces[2];
            byte[] putPolicyRaw = a1.b_2.k(encodedPutPolicy);
            JSONObject obj;
            try {
                obj = new JSONObject(new String(putPolicyRaw));
            } catch (JSONException e) {
                upToken = q6.i_2.d;
                break parseToken;
            }

            String scope = obj.optString("scope");
            if (scope.equals("")) {
                upToken = q6.i_2.d;
            } else {
                long deadline = (long) obj.optInt("deadline");
                if (deadline == 0L) {
                    upToken = q6.i_2.d;
                } else {
                    String returnUrl = obj.optString("returnUrl");
                    upToken = new q6.i_2(returnUrl, authorization, pieces[0]);
                }
            }
        }

        String parameterError;
        if (file == null) {
            parameterError = "no input data";
        } else if (authorization != null && !authorization.equals("")) {
            parameterError = null;
        } else {
            parameterError = "no token";
        }

        p6.f_2 errorRsp;
        if (parameterError != null) {
            errorRsp = p6.f_2.a(null, -4, "", "", "", "", "", "", 80, 0L, 0L, parameterError, upToken, 0L);
        } else if (upToken != q6.i_2.d) {
            if (file != null && file.length() == 0L) {
                errorRsp = p6.f_2.a(null, -6, "", "", "", "", "", "", 80, 0L, 0L, "file or data size is zero", upToken, 0L);
            } else {
                errorRsp = null;
            }
        } else {
            errorRsp = p6.f_2.d();
        }

        if (errorRsp != null) {
            done.a(fileName, errorRsp, null);
        } else {
            uploadManager.a.f.b(authorization, new q6.j_2(uploadManager, file, fileName, upToken, done));
        }

    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
