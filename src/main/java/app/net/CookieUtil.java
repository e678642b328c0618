/*
 * Copies the cookies in ApiClient.cache into the WebView CookieManager under the app's host,
 * replacing what was there, then syncs and logs the result. Any exception, including a null cache,
 * is caught, printed and swallowed.
 */
package app.net;

import android.content.Context;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;

public final class CookieUtil {

    @Nullable
    public static CookieSyncManager cookieSyncManager;

    public static final void syncCookies(@Nullable Context context) {
        try {
            CookieStore cookieStore = ApiClient.cache;
            Intrinsics.checkNotNull(cookieStore);
            List cookies = cookieStore.getCookies();
            cookies.toString();
            // With no stored cookies, the WebView's cookies are left as they are. The casts assume
            // getCookies returns an ArrayList.
            if (!((ArrayList) cookies).isEmpty()) {
                if (cookieSyncManager == null) {
                    // The sync manager is created on first use and kept in the static field for
                    // later calls.
                    cookieSyncManager = CookieSyncManager.createInstance(context);
                }

                CookieManager cookieManager = CookieManager.getInstance();
                cookieManager.setAcceptCookie(true);
                // Old WebView cookies are cleared first so only the stored set remains. Each
                // cookie is then written as name=value with no domain, path or expiry.
                cookieManager.removeAllCookie();
                for (Cookie cookie : (ArrayList<Cookie>) cookies) {
                    cookieManager.setCookie("pk.quizapp.example", cookie.name() + "=" + cookie.value() + ";");
                }

                CookieSyncManager cookieSyncManager = CookieUtil.cookieSyncManager;
                Intrinsics.checkNotNull(cookieSyncManager);
                cookieSyncManager.sync();


                System.out.println((Object) ("getCookie:  -----------" + cookieManager.getCookie("http://pk.quizapp.example/site/hd/resources/app/pk/pk_total.html")));
            }
        } catch (Exception e) {
            System.out.println((Object) "################################################");
            e.printStackTrace();
            System.out.println((Object) "################################################");
        }
    }
}
