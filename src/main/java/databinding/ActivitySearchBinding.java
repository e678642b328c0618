/*
 * Wraps the activity_search view tree and keeps direct references to its cancel text and search
 * input, so callers look each view up by id only once. Both inflate overloads end in bind, which
 * resolves the children and builds the instance. getRoot returns the LinearLayout root, which is
 * what gets shown or added to a parent.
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
 * Binding for the activity_search layout.
 */
public final class ActivitySearchBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView asCancel;

  @NonNull
  public final android.widget.EditText asTvSearch;

  public ActivitySearchBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView asCancel,
      @NonNull android.widget.EditText asTvSearch) {
    this.rootView = rootView;
    this.asCancel = asCancel;
    this.asTvSearch = asTvSearch;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is always false here, so inflate returns the layout's own root rather than
    // the parent. Passing parent still gives the root layout params that match the parent's type.
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path. At that point id
    // still holds the view that was not found, so the message names it.
    missingId: {
      id = R.id.as_cancel;
      android.widget.TextView asCancel = ViewBindings.findChildViewById(rootView, id);
      if (asCancel == null) {
        break missingId;
      }

      id = R.id.as_tv_search;
      android.widget.EditText asTvSearch = ViewBindings.findChildViewById(rootView, id);
      if (asTvSearch == null) {
        break missingId;
      }

      return new ActivitySearchBinding((android.widget.LinearLayout) rootView, asCancel, asTvSearch);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
