/*
 * Inflates a layout whose root is a SmartRefreshLayout and binds the WebView with id webView. If
 * that view is absent, bind throws a NullPointerException naming the id.
 */
package app.binding;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class WebRefreshBinding implements ViewBinding {
  @NonNull
  public final SmartRefreshLayout rootView;

  @NonNull
  public final WebView webView;

  public WebRefreshBinding(@NonNull SmartRefreshLayout rootView, @NonNull WebView webView) {
    this.rootView = rootView;
    this.webView = webView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static WebRefreshBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebRefreshBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(com.example.pklibrary.R.layout.fragment_js_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebRefreshBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is a single lookup, so the break path always reports webView.
      id = com.example.pklibrary.R.id.webView;
      android.webkit.WebView webView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }
      // The cast requires the root to be a SmartRefreshLayout; any other root throws
      // ClassCastException.
      return new WebRefreshBinding((com.scwang.smart.refresh.layout.SmartRefreshLayout) rootView, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
