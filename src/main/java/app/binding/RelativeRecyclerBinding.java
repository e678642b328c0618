/*
 * Inflates a layout whose root is a RelativeLayout and binds its RecyclerView, found by id fc_rv.
 * If that view is absent, bind throws a NullPointerException naming the id.
 */
package app.binding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class RelativeRecyclerBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  public RelativeRecyclerBinding(@NonNull RelativeLayout rootView,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static RelativeRecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Inflates with a null parent and does not attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RelativeRecyclerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but added only when attachToParent is true, which needs
    // a non-null parent.
    View root = inflater.inflate(com.example.pklibrary.R.layout.fragment_cs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RelativeRecyclerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is only one lookup, so any break reports fc_rv.
      id = com.example.pklibrary.R.id.fc_rv;
      androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // Requires a RelativeLayout root; otherwise the cast throws ClassCastException.
      return new RelativeRecyclerBinding((android.widget.RelativeLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
