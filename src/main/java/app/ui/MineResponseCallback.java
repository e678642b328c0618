/*
 * Handles the end of a Qiniu upload and routes the outcome into the callback held by
 * OssTokenManager.instance. The token entity supplies the domain, and the returned address is
 * built from that domain and uuidPath alone. On success the response body is still parsed into
 * MineQiBean. Nothing is reported when that shared callback is null.
 */
package app.ui;

import com.example.pklibrary.bean.MineQiBean;
import com.example.pklibrary.bean.MineTokenBean;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.squareup.moshi.JsonAdapter;

import java.io.PrintStream;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.json.JSONObject;

import callback.ErrorCallback;
import kotlin.jvm.internal.Intrinsics;

/**
 * Upload completion handler: on success it reports the domain plus "/" plus uuidPath through
 * OssTokenManager's callback with an empty first argument.
 */
public final class MineResponseCallback implements UpCompletionHandler {
  /**
   * Token data captured when the upload starts; only its domain is read here.
   */
  @NotNull
  public final MineTokenBean entity;
  @NotNull
  public final String uuidPath;

  public MineResponseCallback(@NotNull MineTokenBean entity, @NotNull String uuidPath) {
    this.entity = entity;
    this.uuidPath = uuidPath;
  }

  @Override
  public final void complete(String requestCode, ResponseInfo response, JSONObject jsonObject) {
    MineTokenBean entity = this.entity;
    String uuidPath = this.uuidPath;
    Intrinsics.checkNotNullParameter(entity, "$entity");
    Intrinsics.checkNotNullParameter(uuidPath, "$uuidPath");
    // A failed upload (a network error, a refused token) is reported through onError.
    if (response.isOK()) {
      response.toString();
      Objects.toString(jsonObject);
      JsonUtils jsonUtils = JsonUtils.INSTANCE;
      // The body is parsed again from its string form through the shared moshi, with the same
      // print-and-null handling as JsonUtils.fromJson.
      String json = jsonObject.toString();
      Intrinsics.checkNotNullExpressionValue(json, "response.toString()");
      JsonAdapter apopter;
      apopter = JsonUtils.moshi.adapter(MineQiBean.class);
      MineQiBean parsed;
      try {
        parsed = (MineQiBean) apopter.fromJson(json);
      } catch (Exception e) {
        PrintStream out = System.out;
        String separator = "################################################";
        out.println(separator);
        e.printStackTrace();
        out = System.out;
        separator = "################################################";
        out.println(separator);
        parsed = null;
      }

      MineQiBean entity_of_qi = parsed;
      ErrorCallback errorCallback = OssTokenManager.instance.callback;
      if (errorCallback != null) {
        // For example, domain "cdn" and uuidPath "img/a.jpg" give "cdn/img/a.jpg"; a domain that
        // already ends in "/" would give a double slash.
        errorCallback.onSuccess("", entity.getDomain() + '/' + uuidPath);
      }
    } else {
      ErrorCallback errorCallback = OssTokenManager.instance.callback;
      if (errorCallback != null) {
        // The error call passes null in place of a detail object, together with a fixed message
        // shown to the user.
        errorCallback.onError("", null, "图片上传失败");
      }
    }
  }
}
