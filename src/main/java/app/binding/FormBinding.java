/*
 * Inflates a form layout with a RelativeLayout root and binds two TextViews, an EditText and a
 * RadioGroup. inflate optionally attaches the root and then hands it to bind. bind finds the four
 * children by id in order and throws a NullPointerException naming the first absent id.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class FormBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Filled from id aq_close.
   */
  @NonNull
  public final TextView titleText;

  /**
   * Filled from id aq_open.
   */
  @NonNull
  public final TextView subtitleText;

  /**
   * Filled from id aq_phone.
   */
  @NonNull
  public final EditText inputEdit;

  @NonNull
  public final RadioGroup radioGroup;

  public FormBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull EditText inputEdit,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.inputEdit = inputEdit;
    this.radioGroup = radioGroup;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static FormBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // With no parent and no attach, the root keeps no layout parameters derived from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FormBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Attaching needs a non-null parent; addView on a null parent throws.
    View root = inflater.inflate(com.example.pklibrary.R.layout.activity_qxgl, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The id variable is refreshed before every lookup, so the failure path can report which
      // view was absent.
      id = com.example.pklibrary.R.id.aq_close;
      android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aq_open;
      android.widget.TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aq_phone;
      android.widget.EditText inputEdit = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (inputEdit == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aq_rg;
      android.widget.RadioGroup radioGroup = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radioGroup == null) {
        break missingId;
      }
      // A root other than a RelativeLayout makes this cast throw ClassCastException.
      return new FormBinding((android.widget.RelativeLayout) rootView, titleText, subtitleText, inputEdit, radioGroup);
    }
    // Example: a layout with no aq_rg view breaks after the fourth id assignment, so the message
    // gives that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
