/*
 * Binds item_true_or_false_option: a LinearLayout root and the TextView with ID tv_option. inflate
 * creates the root and optionally attaches it. bind then finds tv_option and either returns the
 * binding or throws with that ID's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class TrueOrFalseOptionBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    public TrueOrFalseOptionBinding(@NonNull LinearLayout rootView, @NonNull TextView label) {
        this.rootView = rootView;
        this.label = label;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static TrueOrFalseOptionBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrueOrFalseOptionBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the parent, if any, only supplies layout params. A true flag needs
    // a non-null parent for addView below.
    View root = inflater.inflate(com.example.pklibrary.R.layout.item_true_or_false_option, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrueOrFalseOptionBinding bind(@NonNull View rootView) {
    int id;
    // There is only one lookup, so a break here can only mean tv_option was absent, and the throw
    // always names tv_option.
    missingId: {
      id = com.example.pklibrary.R.id.tv_option;
      android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      return new TrueOrFalseOptionBinding((android.widget.LinearLayout) rootView, label);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
