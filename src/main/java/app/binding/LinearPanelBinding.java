/*
 * Wraps a LinearLayout root as a ViewBinding with no child views, so getRoot is its only use. The
 * caller supplies that root to the constructor.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class LinearPanelBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  public LinearPanelBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
