package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an edit form with three inputs; all are non-null and final, so the same
 * instances serve for the binding's whole life.
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView label;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
            @NonNull TextView label, @NonNull EditText firstInput, @NonNull ImageView icon,
            @NonNull EditText secondInput, @NonNull EditText thirdInput) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.label = label;
        this.firstInput = firstInput;
        this.icon = icon;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static EditFormBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditFormBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(com.example.pklibrary.R.layout.activity_reset_password, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditFormBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = com.example.pklibrary.R.id.reset_bt;
      android.widget.Button submitButton = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (submitButton == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.reset_get_sms_code;
      android.widget.TextView label = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.reset_password;
      android.widget.EditText firstInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (firstInput == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.reset_show_pw;
      android.widget.ImageView icon = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.reset_tel;
      android.widget.EditText secondInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (secondInput == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.reset_verification_code;
      android.widget.EditText thirdInput = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (thirdInput == null) {
        break missingId;
      }
      return new EditFormBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, submitButton, label, firstInput, icon, secondInput, thirdInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
