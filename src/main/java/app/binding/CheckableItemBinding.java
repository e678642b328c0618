/*
 * Inflates the activity_template_mode layout and gathers a LinearLayout root, two ConstraintLayout
 * containers each paired with a CheckBox, and a TextView into one holder with final fields. Both
 * inflate overloads end in bind, which looks the five ids up in a fixed order and stops at the
 * first one that is absent. In that case it throws a NullPointerException that names the id. bind
 * also needs a LinearLayout root, or its final cast throws ClassCastException.
 */
package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout checkContainer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final TextView label;

  public CheckableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout checkContainer, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout secondContainer, @NonNull CheckBox secondCheckBox,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.checkContainer = checkContainer;
    this.checkBox = checkBox;
    this.secondContainer = secondContainer;
    this.secondCheckBox = secondCheckBox;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static CheckableItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CheckableItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout's own root rather than parent, and any
    // attaching is done by hand. When attachToParent is true, parent must be non-null or addView
    // throws a NullPointerException.
    View root = inflater.inflate(com.example.pklibrary.R.layout.activity_template_mode, parent, false);
    if (attachToParent) {
      // The root joins parent before bind runs. If bind then throws for a missing id, the view has
      // already been added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CheckableItemBinding bind(@NonNull View rootView) {
    // id always holds the id of the latest lookup. After a break it names the view that was not
    // found.
    int id;
    missingId: {
      id = com.example.pklibrary.R.id.atm_btn_1;
      androidx.constraintlayout.widget.ConstraintLayout checkContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkContainer == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.atm_btn_1_cb;
      android.widget.CheckBox checkBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (checkBox == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.atm_btn_2;
      androidx.constraintlayout.widget.ConstraintLayout secondContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondContainer == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.atm_btn_2_cb;
      android.widget.CheckBox secondCheckBox = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondCheckBox == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.atm_btn_next;
      android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      // Reached only when all five lookups returned a view. The view under atm_btn_next is stored
      // as label.
      return new CheckableItemBinding((android.widget.LinearLayout) rootView, checkContainer, checkBox, secondContainer, secondCheckBox, label);
    }
    // getResourceName turns the numeric id into package:type/name text. For example, a missing
    // second checkbox gives a message ending in id/atm_btn_2_cb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
