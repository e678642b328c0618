/*
 * Computes a request signature from a parameter map and a timestamp. Keys are sorted, and each
 * value is URL-encoded into a key=value query string. Fixed fields are appended, and the whole
 * text is hashed with HashUtil.digest and upper-cased.
 */
package app.ui;

import java.io.PrintStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Arrays;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.internal.Intrinsics;
import crypto.HashUtil;

public final class RequestSigner {

  @Nullable
  public static String sign(@NotNull Map params, long timestamp) {
    List keysList = CollectionsKt
        .toMutableList(params.keySet());
    // Sorting makes the signature independent of map iteration order. Keys must be mutually
    // comparable, so a key that is not a String fails either here or in the cast below.
    Collections.sort(keysList);
    StringBuilder builder = new StringBuilder();
    Iterator iterator = ((Iterable) keysList).iterator();

    while (iterator.hasNext()) {
      Object element = iterator.next();
      String key = (String) element;

      try {
        builder.append(key);
        builder.append("=");
        // String.valueOf turns a null value into "null" before encoding. URLEncoder does form
        // encoding, so a space becomes "+".
        builder.append(URLEncoder.encode(String.valueOf(params.get(key)), "UTF-8"));
        builder.append("&");
      } catch (UnsupportedEncodingException e) {
        PrintStream out = System.out;
        String separator = "################################################";
        out.println(separator);
        e.printStackTrace();
        out = System.out;
        separator = "################################################";
        out.println(separator);
      }
    }

    // 去掉末尾多余的 "&"
    String params_str = builder.length() > 0
        ? builder.substring(0, builder.length() - 1)
        : builder.toString();
    if (params_str == null) {
      return null;
    } else {
      // For example, params {b=2, a=x y} with timestamp 5 give
      // "a=x+y&b=2&T=5&key=<constant>&appType=ANDROID" before hashing. An empty map yields text
      // that starts with "&T=".
      String text = String.format(Locale.US, "%s&%s=%d&key=%s&%s=%s",
          Arrays.copyOf(new Object[]{params_str, "T", timestamp, "SIGN_KEY_PLACEHOLDER", "appType", "ANDROID"}, 6));
      Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
      String hash = HashUtil.digest(text);
      Intrinsics.checkNotNullExpressionValue(hash, "digest(String.format(\"%s… KEY, APP_TYPE, ANDROID))");
      Locale locale = Locale.getDefault();
      Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
      // Upper-casing follows the device default locale.
      return hash.toUpperCase(locale);
    }
  }
}
