/*
 * Binds the activity_study_kind layout, whose LinearLayout root holds seven entries reached by the
 * ids ask_menu_1 through ask_menu_7. Both inflate overloads delegate to bind. bind looks the
 * entries up in order and returns a binding only when all seven are present; otherwise it throws
 * an exception naming the first absent id. The fields are typed as plain View, so any widget at
 * these ids passes the lookup, and callers cast if they need a narrower type.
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
 * Binding for the activity_study_kind layout.
 */
public final class ActivityStudyKindBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Typed as View, so it accepts whatever widget the layout places at ask_menu_1. The same holds
   * for askMenu2 through askMenu7.
   */
  @NonNull
  public final android.view.View askMenu1;

  @NonNull
  public final android.view.View askMenu2;

  @NonNull
  public final android.view.View askMenu3;

  @NonNull
  public final android.view.View askMenu4;

  @NonNull
  public final android.view.View askMenu5;

  @NonNull
  public final android.view.View askMenu6;

  @NonNull
  public final android.view.View askMenu7;

  public ActivityStudyKindBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.view.View askMenu1,
      @NonNull android.view.View askMenu2,
      @NonNull android.view.View askMenu3,
      @NonNull android.view.View askMenu4,
      @NonNull android.view.View askMenu5,
      @NonNull android.view.View askMenu6,
      @NonNull android.view.View askMenu7) {
    this.rootView = rootView;
    this.askMenu1 = askMenu1;
    this.askMenu2 = askMenu2;
    this.askMenu3 = askMenu3;
    this.askMenu4 = askMenu4;
    this.askMenu5 = askMenu5;
    this.askMenu6 = askMenu6;
    this.askMenu7 = askMenu7;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStudyKindBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStudyKindBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached, so bind always receives the layout's own root. It is added to
    // parent afterwards only when attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_study_kind, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStudyKindBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id before searching, so leaving the block reports the right one. For
    // example, if ask_menu_1 to ask_menu_4 resolve but ask_menu_5 does not, id holds ask_menu_5
    // when control breaks out.
    missingId: {
      id = R.id.ask_menu_1;
      android.view.View askMenu1 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu1 == null) {
        break missingId;
      }

      id = R.id.ask_menu_2;
      android.view.View askMenu2 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu2 == null) {
        break missingId;
      }

      id = R.id.ask_menu_3;
      android.view.View askMenu3 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu3 == null) {
        break missingId;
      }

      id = R.id.ask_menu_4;
      android.view.View askMenu4 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu4 == null) {
        break missingId;
      }

      id = R.id.ask_menu_5;
      android.view.View askMenu5 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu5 == null) {
        break missingId;
      }

      id = R.id.ask_menu_6;
      android.view.View askMenu6 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu6 == null) {
        break missingId;
      }

      id = R.id.ask_menu_7;
      android.view.View askMenu7 = ViewBindings.findChildViewById(rootView, id);
      if (askMenu7 == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws ClassCastException if the
      // view passed to bind is not a LinearLayout.
      return new ActivityStudyKindBinding((android.widget.LinearLayout) rootView, askMenu1, askMenu2, askMenu3, askMenu4, askMenu5, askMenu6, askMenu7);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
