package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Holds a SmartRefreshLayout as the root, wrapping a WebView.
 */
public final class WebRefreshBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final WebView webView;

  /**
   * The root itself is the refresh layout, so pull-to-refresh covers the whole WebView.
   */
  public WebRefreshBinding(@NonNull SmartRefreshLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
