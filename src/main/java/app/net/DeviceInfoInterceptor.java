/*
 * Adds device and app details as headers to each OkHttp request and passes the new request down
 * the chain. The headers go on in order: appType, appVersion (versionName), versionCode,
 * deviceVersion (the SDK level) and deviceName (a cleaned Build.MODEL).
 */
package app.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.util.Objects;

import kotlin.text.Regex;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class DeviceInfoInterceptor implements Interceptor {

    public final Context context;


    public DeviceInfoInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final Response intercept(Interceptor.Chain chain) throws IOException {
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        Interceptor.Chain realInterceptorChain = chain;
        Request request = realInterceptorChain.request();
        Objects.requireNonNull(request);
        // newBuilder copies the request, so the headers go on a copy. addHeader keeps any existing
        // header of the same name alongside the new one.
        Request.Builder requestBuilderImpl = request.newBuilder();
        Request.Builder builder = requestBuilderImpl;

        String appType = "ANDROID";
        // Every field is added as a header with the same name and value.
        builder.addHeader("appType", appType);

        // If the package lookup fails, versionName stays null and is still added.
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            System.out.println((Object) "################################################");
            e.printStackTrace();
            System.out.println((Object) "################################################");
        }
        builder.addHeader("appVersion", versionName);

        int versionCode;
        try {
            // A second package lookup reads versionCode. If it fails, the value falls back to 0
            // and the header reads "0".
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println((Object) "################################################");
            e.printStackTrace();
            System.out.println((Object) "################################################");
            versionCode = 0;
        }
        String versionCodeText = versionCode + "";
        builder.addHeader("versionCode", versionCodeText);

        // The SDK level becomes decimal text; level 30 gives "30".
        String deviceVersion = Build.VERSION.SDK_INT + "";
        builder.addHeader("deviceVersion", deviceVersion);

        String model = Build.MODEL;
        if (model != null) {
            // Trim characters <= ' ' from both ends
            int length = model.length() - 1;
            int start = 0;
            boolean fromEnd = false;
            // start moves forward past leading blanks until a visible character sets fromEnd, then
            // length moves back past trailing blanks. For " Pixel 5 ", this ends with start 1 and
            // length 7, giving "Pixel 5". An all-blank model ends with start past length, giving
            // "".
            while (true) {
                boolean isWhitespace = true;
                if (start > length) {
                    break;
                }
                char charAt = model.charAt(!fromEnd ? start : length);
                if (Intrinsics.compare(charAt, 32) > 0) {
                    isWhitespace = false;
                }
                if (fromEnd) {
                    if (!isWhitespace) {
                        break;
                    }
                    length--;
                } else if (isWhitespace) {
                    start++;
                } else {
                    fromEnd = true;
                }
            }
            model = model.subSequence(start, length + 1).toString();
        }
        if (model != null) {
            // \s* removes every remaining whitespace run, so "Pixel 5" becomes "Pixel5". A null
            // model becomes "".
            model = new Regex("\\s*").replace(model, "");
        } else {
            model = "";

        }

        String deviceName = model;
        builder.addHeader("deviceName", deviceName);

        Request newRequest = requestBuilderImpl.build();
        newRequest.headers().toString();
        return realInterceptorChain.proceed(newRequest);
    }
}
