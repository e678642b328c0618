/*
 * Holds a RelativeLayout root and one LinearLayout child. There is no inflate or bind, so the
 * caller provides both views and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class RelativeContentBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout contentRow;

  public RelativeContentBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout contentRow) {
    this.rootView = rootView;
    this.contentRow = contentRow;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
