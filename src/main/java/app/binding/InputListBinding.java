/*
 * Binds the activity_feed_back layout: a LinearLayout root holding a RecyclerView, an EditText, an
 * inner LinearLayout, a RadioGroup and a TextView. The inflate overloads inflate the layout,
 * attach it to a parent only when asked, and pass the root to bind. bind finds the five views by
 * ID in order and returns the binding only if each one is present. Otherwise it throws, naming the
 * first ID that was not found.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class InputListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView titleText;

    public InputListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
            @NonNull EditText searchInput, @NonNull LinearLayout container,
            @NonNull RadioGroup radioGroup, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.searchInput = searchInput;
        this.container = container;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static InputListBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputListBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The third argument is always false, so the parent only shapes the root's layout params. A
    // true flag with a null parent throws a NullPointerException on addView below.
    View root = inflater.inflate(com.example.pklibrary.R.layout.activity_feed_back, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputListBinding bind(@NonNull View rootView) {
    int id;
    // A null from any lookup breaks to the throw with id still set to that lookup. Example: if
    // aaa_img_list and afb_et resolve but afb_ll_top does not, id is R.id.afb_ll_top at the throw,
    // and afb_rb_parent and afb_zs are never searched.
    missingId: {
      id = com.example.pklibrary.R.id.aaa_img_list;
      androidx.recyclerview.widget.RecyclerView recycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.afb_et;
      android.widget.EditText searchInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.afb_ll_top;
      android.widget.LinearLayout container = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.afb_rb_parent;
      android.widget.RadioGroup radioGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.afb_zs;
      android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      // Unlike the child views, rootView is not looked up but cast, so a root that is not a
      // LinearLayout throws ClassCastException here.
      return new InputListBinding((android.widget.LinearLayout) rootView, recycler, searchInput, container, radioGroup, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
