/*
 * Inflates an item layout rooted in a LinearLayout and binds an ImageView, two TextViews and four
 * row layouts, each paired with a ProgressBar. Both inflate overloads finish in bind. bind checks
 * eleven ids in order, the three header views first and then each row followed by its progress
 * bar. It throws a NullPointerException naming the first id not found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class ProgressRowsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from id ikl_law_name.
   */
  @NonNull
  public final ImageView avatarImage;

  /**
   * Filled from id ikl_law_room.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Filled from id ikl_law_state.
   */
  @NonNull
  public final TextView statusText;

  /**
   * Rows and bars pair up by id. row1 and progress1 come from the ikl_lp_last ids, row2 and
   * progress2 from ikl_lp_must, row3 and progress3 from ikl_lp_need, and row4 and progress4 from
   * ikl_lp_new.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final ProgressBar progress4;

  /**
   * Stores the twelve views as given, with no checks; bind is what ensures each one is present.
   */
  public ProgressRowsBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView statusText, @NonNull LinearLayout row1,
      @NonNull ProgressBar progress1, @NonNull LinearLayout row2, @NonNull ProgressBar progress2,
      @NonNull LinearLayout row3, @NonNull ProgressBar progress3, @NonNull LinearLayout row4,
      @NonNull ProgressBar progress4) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.row1 = row1;
    this.progress1 = progress1;
    this.row2 = row2;
    this.progress2 = progress2;
    this.row3 = row3;
    this.progress3 = progress3;
    this.row4 = row4;
    this.progress4 = progress4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ProgressRowsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRowsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent, not attached, and added only when attachToParent is
    // true. A null parent in that case throws.
    View root = inflater.inflate(com.example.pklibrary.R.layout.item_knowledge_law, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRowsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is stored before its lookup, so a break leaves id on the view that failed.
      id = com.example.pklibrary.R.id.ikl_law_name;
      android.widget.ImageView avatarImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.ikl_law_room;
      android.widget.TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.ikl_law_state;
      android.widget.TextView statusText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (statusText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.ikl_lp_last_parent;
      android.widget.LinearLayout row1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      // Each progress bar is checked right after its row, so an absent bar is reported before any
      // later row is looked at.
      id = com.example.pklibrary.R.id.ikl_lp_last_progress;
      android.widget.ProgressBar progress1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.ikl_lp_must_parent;
      android.widget.LinearLayout row2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.ikl_lp_must_progress;
      android.widget.ProgressBar progress2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.ikl_lp_need_parent;
      android.widget.LinearLayout row3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.ikl_lp_need_progress;
      android.widget.ProgressBar progress3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.ikl_lp_new_parent;
      android.widget.LinearLayout row4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.ikl_lp_new_progress;
      android.widget.ProgressBar progress4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }
      // The cast demands a LinearLayout root.
      return new ProgressRowsBinding((android.widget.LinearLayout) rootView, avatarImage, nameText, statusText, row1, progress1, row2, progress2, row3, progress3, row4, progress4);
    }
    // Example: a layout lacking ikl_lp_need_progress passes the first eight lookups and breaks on
    // the ninth, so the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
