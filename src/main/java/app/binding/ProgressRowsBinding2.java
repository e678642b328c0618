/*
 * Binds the item_schedule_new layout: a LinearLayout root holding an icon and a title TextView. It
 * also holds four numbered groups of a LinearLayout, a ProgressBar and a TextView, plus a fifth
 * ProgressBar. The inflate overloads inflate the layout, optionally attach it, and pass the root
 * to bind. bind searches fifteen IDs in a fixed order and builds the binding only if all are
 * found; on the first miss it throws with that ID's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class ProgressRowsBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final ProgressBar progress1;

    @NonNull
    public final TextView text1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final ProgressBar progress2;

    @NonNull
    public final TextView text2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final ProgressBar progress3;

    @NonNull
    public final TextView text3;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final ProgressBar progress4;

    @NonNull
    public final TextView text4;

    @NonNull
    public final ProgressBar progress5;

    public ProgressRowsBinding2(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull LinearLayout row1, @NonNull ProgressBar progress1,
            @NonNull TextView text1, @NonNull LinearLayout row2, @NonNull ProgressBar progress2,
            @NonNull TextView text2, @NonNull LinearLayout row3, @NonNull ProgressBar progress3,
            @NonNull TextView text3, @NonNull LinearLayout row4, @NonNull ProgressBar progress4,
            @NonNull TextView text4, @NonNull ProgressBar progress5) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.row1 = row1;
        this.progress1 = progress1;
        this.text1 = text1;
        this.row2 = row2;
        this.progress2 = progress2;
        this.text2 = text2;
        this.row3 = row3;
        this.progress3 = progress3;
        this.text3 = text3;
        this.row4 = row4;
        this.progress4 = progress4;
        this.text4 = text4;
        this.progress5 = progress5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static ProgressRowsBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProgressRowsBinding2 inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself. The parent, if any, only supplies layout
    // params, and the flag check below does the attaching.
    View root = inflater.inflate(com.example.pklibrary.R.layout.item_schedule_new, parent, false);
    if (attachToParent) {
      // When attachToParent is true a non-null parent is required. A null parent throws a
      // NullPointerException here, before any view is looked up.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProgressRowsBinding2 bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id first and breaks out on null, so the code after this block sees the ID
    // that failed. The lookup order is therefore the order of error reporting. Example: if every
    // view through isn_lp_must_num exists but isn_lp_need_parent does not, id holds
    // R.id.isn_lp_need_parent and the six later lookups are skipped.
    missingId: {
      id = com.example.pklibrary.R.id.isn_law_img;
      android.widget.ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      // title is bound to isn_lp_new_total_num, while isn_lp_new_total_progress is fetched last as
      // progress5. A layout lacking only that bar still fails, but only after the other fourteen
      // are found.
      id = com.example.pklibrary.R.id.isn_lp_new_total_num;
      android.widget.TextView title = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // row1, progress1 and text1 come from the isn_lp_last IDs. The next three groups follow the
      // same parent, progress, num pattern for must, need and new.
      id = com.example.pklibrary.R.id.isn_lp_last_parent;
      android.widget.LinearLayout row1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (row1 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_last_progress;
      android.widget.ProgressBar progress1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress1 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_last_num;
      android.widget.TextView text1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_must_parent;
      android.widget.LinearLayout row2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (row2 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_must_progress;
      android.widget.ProgressBar progress2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress2 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_must_num;
      android.widget.TextView text2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_need_parent;
      android.widget.LinearLayout row3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (row3 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_need_progress;
      android.widget.ProgressBar progress3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress3 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_need_num;
      android.widget.TextView text3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_new_parent;
      android.widget.LinearLayout row4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (row4 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_new_progress;
      android.widget.ProgressBar progress4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress4 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_new_num;
      android.widget.TextView text4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (text4 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.isn_lp_new_total_progress;
      android.widget.ProgressBar progress5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (progress5 == null) {
        break missingId;
      }
      // The root must be a LinearLayout for this cast. A different root type throws
      // ClassCastException even though all fifteen children were found.
      return new ProgressRowsBinding2((android.widget.LinearLayout) rootView, icon, title, row1, progress1, text1, row2, progress2, text2, row3, progress3, text3, row4, progress4, text4, progress5);
    }
    // getResourceName expands the saved ID to its full resource name, so the message names the
    // exact missing view, for example ending in id/isn_lp_need_parent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
