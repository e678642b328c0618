/*
 * Inflates activity_template_list and binds its LinearLayout root with a TextView from atl_btn and
 * a RecyclerView from atl_rv. Both inflate overloads route through bind. bind checks the two ids
 * in that order and throws a NullPointerException naming the first one that is missing.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class LinearRecyclerBinding2 implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters are titleText then recyclerView, the reverse of the field declaration order. The
   * types differ, so a swap fails to compile.
   */
  public LinearRecyclerBinding2(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static LinearRecyclerBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LinearRecyclerBinding2 inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot false returns the layout root itself. The optional addView then attaches it
    // before bind runs, and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(com.example.pklibrary.R.layout.activity_template_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LinearRecyclerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.example.pklibrary.R.id.atl_btn;
      // The TextView under atl_btn is stored as titleText.
      android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.atl_rv;
      androidx.recyclerview.widget.RecyclerView recyclerView = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new LinearRecyclerBinding2((android.widget.LinearLayout) rootView, titleText, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
