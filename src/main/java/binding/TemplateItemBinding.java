/*
 * Inflates or wraps the item_template_list layout and keeps its root ConstraintLayout, one
 * CheckBox and six TextViews as final fields. Field names differ from the layout ids
 * (itl_bottom_tv_2 is bottomTvTwo, itl_title is titleText), so the layout must be searched by id,
 * not by field name. inflate builds the tree, and bind looks each id up in a fixed order, then
 * returns a full binding or throws naming the first missing id.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the item_template_list layout.
 */
public final class TemplateItemBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.TextView bottomTvTwo;

  @NonNull
  public final android.widget.TextView bottomTvThree;

  @NonNull
  public final android.widget.TextView createTypeText;

  @NonNull
  public final android.widget.TextView numText;

  /**
   * The only child that is not a TextView. Its id must resolve to a CheckBox, or the assignment in
   * bind fails with ClassCastException.
   */
  @NonNull
  public final android.widget.CheckBox selectBox;

  @NonNull
  public final android.widget.TextView stateText;

  @NonNull
  public final android.widget.TextView titleText;

  /**
   * Stores views already found and does no checks; bind is the path that guarantees each one was
   * present under rootView.
   */
  public TemplateItemBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView bottomTvTwo,
      @NonNull android.widget.TextView bottomTvThree,
      @NonNull android.widget.TextView createTypeText,
      @NonNull android.widget.TextView numText,
      @NonNull android.widget.CheckBox selectBox,
      @NonNull android.widget.TextView stateText,
      @NonNull android.widget.TextView titleText) {
    this.rootView = rootView;
    this.bottomTvTwo = bottomTvTwo;
    this.bottomTvThree = bottomTvThree;
    this.createTypeText = createTypeText;
    this.numText = numText;
    this.selectBox = selectBox;
    this.stateText = stateText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is left to attach the root or set it as a content view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TemplateItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so the result is the item's own ConstraintLayout. parent is passed
    // only so the inflater can give the root fitting layout params.
    View root = inflater.inflate(R.layout.item_template_list, parent, false);
    // Attaching by hand needs a non-null parent; a null parent with true throws before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TemplateItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before every lookup, so after a break it names the view that failed. For example,
    // with itl_num absent, the three lookups before it pass, the loop stops at itl_num, and
    // itl_select onward are not tried.
    missingId: {
      id = R.id.itl_bottom_tv_2;
      android.widget.TextView bottomTvTwo = ViewBindings.findChildViewById(rootView, id);
      if (bottomTvTwo == null) {
        break missingId;
      }

      id = R.id.itl_bottom_tv_3;
      android.widget.TextView bottomTvThree = ViewBindings.findChildViewById(rootView, id);
      if (bottomTvThree == null) {
        break missingId;
      }

      id = R.id.itl_create_type;
      android.widget.TextView createTypeText = ViewBindings.findChildViewById(rootView, id);
      if (createTypeText == null) {
        break missingId;
      }

      id = R.id.itl_num;
      android.widget.TextView numText = ViewBindings.findChildViewById(rootView, id);
      if (numText == null) {
        break missingId;
      }

      id = R.id.itl_select;
      android.widget.CheckBox selectBox = ViewBindings.findChildViewById(rootView, id);
      if (selectBox == null) {
        break missingId;
      }

      id = R.id.itl_state;
      android.widget.TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.itl_title;
      android.widget.TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // Reached only when all seven views were found; throws ClassCastException if rootView is not
      // a ConstraintLayout.
      return new TemplateItemBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, bottomTvTwo, bottomTvThree, createTypeText, numText, selectBox, stateText, titleText);
    }
    // Converts the failing int id to its resource name for the message, which reports a layout
    // mismatch rather than a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
