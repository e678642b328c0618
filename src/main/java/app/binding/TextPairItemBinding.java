/*
 * Binds item_child_preview_template: a LinearLayout root and two TextViews with IDs icpt_count and
 * icpt_weight. The inflate overloads inflate the layout, attach it only when asked, and hand the
 * root to bind. bind either returns the binding or throws with the first missing ID's resource
 * name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TextPairItemBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView firstText;

    @NonNull
    public final TextView secondText;

    public TextPairItemBinding(@NonNull LinearLayout rootView, @NonNull TextView firstText,
            @NonNull TextView secondText) {
        this.rootView = rootView;
        this.firstText = firstText;
        this.secondText = secondText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static TextPairItemBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TextPairItemBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so a non-null parent only supplies layout params. A true flag with a
    // null parent throws on addView below.
    View root = inflater.inflate(com.example.pklibrary.R.layout.item_child_preview_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TextPairItemBinding bind(@NonNull View rootView) {
    int id;
    // If icpt_count is absent, the block exits at once with id set to it and icpt_weight is never
    // searched. If only icpt_weight is absent, the message names icpt_weight.
    missingId: {
      id = com.example.pklibrary.R.id.icpt_count;
      android.widget.TextView firstText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.icpt_weight;
      android.widget.TextView secondText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondText == null) {
        break missingId;
      }
      return new TextPairItemBinding((android.widget.LinearLayout) rootView, firstText, secondText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
