/*
 * Holds a LinearLayout root and one RecyclerView child as a ViewBinding. It has no inflate or
 * bind, so the constructor is the only way to create it.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RecyclerListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Stores both views as given; nothing checks that recyclerView lies inside rootView.
   */
  public RecyclerListBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
