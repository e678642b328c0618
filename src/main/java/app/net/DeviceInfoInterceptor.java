package app.net;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import java.io.IOException;
import java.util.Objects;

import kotlin.text.Regex;

import ob.b0_2;
import ob.r_2;
import ob.t_2;
import ob.x_2;

import sb.f_2;

import t8.h_2;

/**
 * Copies app and device fields onto every outgoing request, then passes the rebuilt request down
 * the chain.
 */
public final class DeviceInfoInterceptor implements t_2 {

    public final Context context;


    public DeviceInfoInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public final b0_2 a(t_2.a_2 chain) throws IOException {
        Context context = this.context;
        h_2.f(context, "$context");
        f_2 realInterceptorChain = (f_2) chain;
        x_2 request = realInterceptorChain.f;
        Objects.requireNonNull(request);
        x_2.a_2 requestBuilderImpl = new x_2.a_2(request);
        r_2.a_2 builder = requestBuilderImpl.c;

        String appType = "ANDROID";
        // Every field goes through the same b-then-a pair with the same name and value. Keep the
        // pair together when adding a field.
        builder.b("appType", appType);
        builder.a("appType", appType);

        // If the package lookup fails, versionName stays null and is still handed to b and a.
        String versionName = null;
        try {
            versionName = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;

        } catch (PackageManager.NameNotFoundException e) {
            System.out.println((Object) "################################################");
            e.printStackTrace();
            System.out.println((Object) "################################################");
        }
        builder.b("appVersion", versionName);
        builder.a("appVersion", versionName);

        int versionCode;
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            System.out.println((Object) "################################################");
            e.printStackTrace();
            System.out.println((Object) "################################################");
            // A failed lookup sends versionCode as 0 rather than leaving the field out.
            versionCode = 0;
        }
        String versionCodeText = android.support.v4.media.a_2.c(new StringBuilder(), versionCode, "");
        builder.b("versionCode", versionCodeText);
        builder.a("versionCode", versionCodeText);

        String deviceVersion = android.support.v4.media.a_2.c(new StringBuilder(), Build.VERSION.SDK_INT, "");
        builder.b("deviceVersion", deviceVersion);
        builder.a("deviceVersion", deviceVersion);

        String model = Build.MODEL;
        if (model != null) {
            // Trim characters <= ' ' from both ends
            int length = model.length() - 1;
            int start = 0;
            boolean fromEnd = false;
            // Scans forward past leading characters, then switches to scanning backward from the
            // end. For example, "  Pixel 7 " ends with start 2 and length 8, giving "Pixel 7". An
            // all-blank model ends with start past length, giving an empty string.
            while (true) {
                boolean isWhitespace = true;
                if (start > length) {
                    break;
                }
                char charAt = model.charAt(!fromEnd ? start : length);
                if (h_2.g(charAt, 32) > 0) {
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
            // Also removes whitespace inside the name, so "Pixel 7" is sent as "Pixel7".
            model = new Regex("\\s*").replace(model, "");
        } else {
            // A null model still sends deviceName, as an empty string.
            model = "";

        }

        String deviceName = model;
        builder.b("deviceName", deviceName);
        builder.a("deviceName", deviceName);

        x_2 newRequest = requestBuilderImpl.a();
        newRequest.c.toString();
        return realInterceptorChain.a(newRequest);
    }
}
