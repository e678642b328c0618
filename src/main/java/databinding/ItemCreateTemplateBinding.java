/*
 * Gives typed access to the eleven child views of an inflated item_create_template row. bind looks
 * up ict_add, ict_add_mc, ict_bg_view, ict_name, ict_num, ict_num_mc, ict_sub, ict_sub_mc and the
 * three tip ids in that order. It returns a binding only when all are present, and otherwise
 * throws with the first id it could not find. inflate builds the tree detached and, only on
 * request, adds it to the parent before binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding of item_create_template: one weight row with its name, the coarse (step 1000) and fine
 * (step 1) score fields with their - and + buttons, and the header tips.
 */
public final class ItemCreateTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * The add, sub and num views come in pairs: one field maps to the plain id and the other to the
   * id with the _mc suffix. Code that updates one input of a pair must name the matching field
   * explicitly.
   */
  @NonNull
  public final TextView ictAdd;

  @NonNull
  public final TextView ictAddMc;

  /**
   * Typed as plain View, so any widget class at ict_bg_view satisfies the lookup.
   */
  @NonNull
  public final View ictBgView;

  @NonNull
  public final TextView ictName;

  /**
   * Both numeric inputs are EditTexts. If the layout put another widget class at ict_num or
   * ict_num_mc, the result of the generic findChildViewById would fail its cast with
   * ClassCastException instead of reaching the null check.
   */
  @NonNull
  public final EditText ictNum;

  @NonNull
  public final EditText ictNumMc;

  @NonNull
  public final TextView ictSub;

  @NonNull
  public final TextView ictSubMc;

  @NonNull
  public final TextView ictTip1;

  @NonNull
  public final TextView ictTip2;

  @NonNull
  public final TextView ictTip3;

  public ItemCreateTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull TextView ictAdd,
      @NonNull TextView ictAddMc,
      @NonNull View ictBgView,
      @NonNull TextView ictName,
      @NonNull EditText ictNum,
      @NonNull EditText ictNumMc,
      @NonNull TextView ictSub,
      @NonNull TextView ictSubMc,
      @NonNull TextView ictTip1,
      @NonNull TextView ictTip2,
      @NonNull TextView ictTip3) {
    this.rootView = rootView;
    this.ictAdd = ictAdd;
    this.ictAddMc = ictAddMc;
    this.ictBgView = ictBgView;
    this.ictName = ictName;
    this.ictNum = ictNum;
    this.ictNumMc = ictNumMc;
    this.ictSub = ictSub;
    this.ictSubMc = ictSubMc;
    this.ictTip1 = ictTip1;
    this.ictTip2 = ictTip2;
    this.ictTip3 = ictTip3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The root is inflated without attaching, so bind always receives this layout's own root.
    // Passing parent still sizes the root with the parent's layout params type. With
    // attachToParent true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.item_create_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateTemplateBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned just before each lookup. That way, a break out of this block leaves it
    // pointing at the view that was not found. For example, if only ict_tip_3 is absent, the first
    // ten lookups pass and the error names ict_tip_3.
    missingId: {
      id = R.id.ict_add;
      TextView ictAdd = ViewBindings.findChildViewById(rootView, id);
      if (ictAdd == null) {
        break missingId;
      }

      id = R.id.ict_add_mc;
      TextView ictAddMc = ViewBindings.findChildViewById(rootView, id);
      if (ictAddMc == null) {
        break missingId;
      }

      id = R.id.ict_bg_view;
      View ictBgView = ViewBindings.findChildViewById(rootView, id);
      if (ictBgView == null) {
        break missingId;
      }

      id = R.id.ict_name;
      TextView ictName = ViewBindings.findChildViewById(rootView, id);
      if (ictName == null) {
        break missingId;
      }

      id = R.id.ict_num;
      EditText ictNum = ViewBindings.findChildViewById(rootView, id);
      if (ictNum == null) {
        break missingId;
      }

      id = R.id.ict_num_mc;
      EditText ictNumMc = ViewBindings.findChildViewById(rootView, id);
      if (ictNumMc == null) {
        break missingId;
      }

      id = R.id.ict_sub;
      TextView ictSub = ViewBindings.findChildViewById(rootView, id);
      if (ictSub == null) {
        break missingId;
      }

      id = R.id.ict_sub_mc;
      TextView ictSubMc = ViewBindings.findChildViewById(rootView, id);
      if (ictSubMc == null) {
        break missingId;
      }

      id = R.id.ict_tip_1;
      TextView ictTip1 = ViewBindings.findChildViewById(rootView, id);
      if (ictTip1 == null) {
        break missingId;
      }

      id = R.id.ict_tip_2;
      TextView ictTip2 = ViewBindings.findChildViewById(rootView, id);
      if (ictTip2 == null) {
        break missingId;
      }

      id = R.id.ict_tip_3;
      TextView ictTip3 = ViewBindings.findChildViewById(rootView, id);
      if (ictTip3 == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed. The cast throws ClassCastException if the
      // view given to bind is not a LinearLayout.
      return new ItemCreateTemplateBinding((LinearLayout) rootView, ictAdd, ictAddMc, ictBgView, ictName, ictNum, ictNumMc, ictSub, ictSubMc, ictTip1, ictTip2, ictTip3);
    }
    // The int id is converted to its package:type/entry resource name so the message is readable.
    // The exception is thrown instead of returning null, so callers never receive a half-filled
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
