/*
 * Inflates a layout with a NestedScrollView root and binds an ImageView and a TextView below it.
 * inflate hands the root to bind. bind looks up fi_iv, then fi_tv, and throws a
 * NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

public final class ScrollImageBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView textView;

  public ScrollImageBinding(@NonNull NestedScrollView rootView, @NonNull ImageView imageView,
      @NonNull TextView textView) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScrollImageBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(com.example.pklibrary.R.layout.fragment_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScrollImageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup, so the failure path knows which view was absent.
      id = com.example.pklibrary.R.id.fi_iv;
      android.widget.ImageView imageView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.fi_tv;
      android.widget.TextView textView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }
      // The root must be a NestedScrollView, or the cast throws ClassCastException.
      return new ScrollImageBinding((androidx.core.widget.NestedScrollView) rootView, imageView, textView);
    }
    // Example: if fi_iv exists but fi_tv does not, id holds R.id.fi_tv and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
