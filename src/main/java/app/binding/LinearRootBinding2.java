/*
 * Exposes a caller-supplied LinearLayout as a ViewBinding root with no child fields. It has no
 * inflate or bind, so getRoot simply returns that view.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearRootBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearRootBinding2(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
