/*
 * Backs OkHttp's cookie handling with an in-memory set cache layered over a SharedPreferences
 * persistor. The constructor seeds the cache from the persistor. saveFromResponse writes to both
 * stores. loadForRequest drops expired cookies from both and returns those matching the URL. Every
 * public method is synchronized on the store, so calls made through it never iterate the cache
 * while another call changes it.
 */
package app.net;

import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

import org.jetbrains.annotations.NotNull;

/**
 * The client's cookie jar: cookies live in the cache, and the persistent ones also in the persistor,
 * so a restart loads them back.
 */
public final class CookieStore implements CookieJar {
    private final SetCookieCache cache;
    private final SharedPrefsCookiePersistor persistor;

    public CookieStore(SetCookieCache cache, SharedPrefsCookiePersistor persistor) {
        this.cache = cache;
        this.persistor = persistor;
        // Loading before any request goes out means cookies saved in an earlier run are sent with
        // the very first request.
        cache.addAll(persistor.loadAll());
    }

    @Override
    public synchronized void saveFromResponse(@NotNull HttpUrl url, @NotNull List<Cookie> cookies) {
        cache.addAll(cookies);
        // Only persistent cookies reach the persistor; session cookies live in the cache alone and
        // vanish with the process.
        List<Cookie> persistent = new ArrayList<>();
        for (Cookie cookie : cookies) {
            if (cookie.persistent()) {
                persistent.add(cookie);
            }
        }
        persistor.saveAll(persistent);
    }

    @NotNull
    @Override
    public synchronized List<Cookie> loadForRequest(@NotNull HttpUrl url) {
        List<Cookie> expired = new ArrayList<>();
        List<Cookie> valid = new ArrayList<>();
        for (Iterator<Cookie> it = cache.iterator(); it.hasNext(); ) {
            Cookie cookie = it.next();
            // An expired cookie is removed through the iterator, which keeps the loop valid, and
            // collected so the persistor forgets it too. For example, expiresAt 1000 with now 2000
            // means the cookie is dropped, not sent.
            if (cookie.expiresAt() < System.currentTimeMillis()) {
                expired.add(cookie);
                it.remove();
            } else if (cookie.matches(url)) {
                valid.add(cookie);
            }
        }
        persistor.removeAll(expired);
        return valid;
    }

    /** Forgets every cookie, kept or persisted (at logout). */
    public synchronized void clear() {
        cache.clear();
        persistor.clear();
    }

    /** Every cookie held now, for the WebView's cookie sync. */
    public synchronized List<Cookie> getCookies() {
        List<Cookie> cookies = new ArrayList<>();
        for (Cookie cookie : cache) {
            cookies.add(cookie);
        }
        return cookies;
    }
}
