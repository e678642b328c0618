/*
 * Holds the views of one item_handout row: a LinearLayout button group, its image and label, a
 * name text, and a text bound to ikpt_free. bind resolves the five children in a fixed order and
 * fails on the first one it cannot find. Both inflate overloads route through bind, so a binding
 * never exists with an unresolved field.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the item_handout layout.
 */
public final class HandoutItemBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Field names here do not follow the ids. btnLayout is ih_btn, btn is ih_btn_iv, btnText is
   * ih_btn_text and free is ikpt_free. Renaming an id in the layout means updating the matching
   * line in bind, not a field of the same name.
   */
  @NonNull
  public final android.widget.LinearLayout btnLayout;

  @NonNull
  public final android.widget.ImageView btn;

  @NonNull
  public final android.widget.TextView btnText;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView free;

  public HandoutItemBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.LinearLayout btnLayout,
      @NonNull android.widget.ImageView btn,
      @NonNull android.widget.TextView btnText,
      @NonNull android.widget.TextView name,
      @NonNull android.widget.TextView free) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.btn = btn;
    this.btnText = btnText;
    this.name = name;
    this.free = free;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HandoutItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HandoutItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so the returned tree is the row itself. When attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.item_handout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HandoutItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ih_btn;
      android.widget.LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.ih_btn_iv;
      android.widget.ImageView btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.ih_btn_text;
      android.widget.TextView btnText = ViewBindings.findChildViewById(rootView, id);
      if (btnText == null) {
        break missingId;
      }

      id = R.id.ih_name;
      android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      // This id does not carry the ih_ prefix of the other children. The lookup is still scoped to
      // rootView, so only a view inside this row can satisfy it.
      id = R.id.ikpt_free;
      android.widget.TextView free = ViewBindings.findChildViewById(rootView, id);
      if (free == null) {
        break missingId;
      }

      return new HandoutItemBinding((android.widget.LinearLayout) rootView, btnLayout, btn, btnText, name, free);
    }
    // getResourceName turns the int id into its full package:type/entry name. A row lacking
    // ih_name therefore fails with a message ending in ":id/ih_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
