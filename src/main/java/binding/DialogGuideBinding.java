/*
 * View binding that holds a RelativeLayout root and two ImageViews found by id. Both inflate
 * overloads end in bind, which returns the binding or throws NullPointerException naming the first
 * id it could not find.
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
 * Binding for the dialog_guide layout.
 */
public final class DialogGuideBinding implements ViewBinding {
  @NonNull
  public final android.widget.RelativeLayout rootView;

  @NonNull
  public final android.widget.ImageView dgClose;

  @NonNull
  public final android.widget.ImageView dgIv;

  public DialogGuideBinding(@NonNull android.widget.RelativeLayout rootView,
      @NonNull android.widget.ImageView dgClose,
      @NonNull android.widget.ImageView dgIv) {
    this.rootView = rootView;
    this.dgClose = dgClose;
    this.dgIv = dgIv;
  }

  @Override
  @NonNull
  public android.widget.RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGuideBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so root is the layout's own root view, as bind's cast requires.
    // Attaching happens through addView only when asked.
    View root = inflater.inflate(R.layout.dialog_guide, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGuideBinding bind(@NonNull View rootView) {
    int id;
    // dg_close is looked up before dg_iv, so when both are absent the message names dg_close.
    missingId: {
      id = R.id.dg_close;
      android.widget.ImageView dgClose = ViewBindings.findChildViewById(rootView, id);
      if (dgClose == null) {
        break missingId;
      }

      id = R.id.dg_iv;
      android.widget.ImageView dgIv = ViewBindings.findChildViewById(rootView, id);
      if (dgIv == null) {
        break missingId;
      }

      // Reached only when both lookups succeed; the cast ties the binding to a layout whose root
      // is a RelativeLayout.
      return new DialogGuideBinding((android.widget.RelativeLayout) rootView, dgClose, dgIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
