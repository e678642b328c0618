/*
 * Holds a ConstraintLayout root with a Button, a TextView and two EditTexts as final fields. There
 * is no inflate or bind, so the caller finds and passes every view, and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class LoginBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText usernameEdit;

  @NonNull
  public final EditText passwordEdit;

  public LoginBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull TextView titleText, @NonNull EditText usernameEdit,
      @NonNull EditText passwordEdit) {
    this.rootView = rootView;
    this.submitButton = submitButton;
    this.titleText = titleText;
    this.usernameEdit = usernameEdit;
    this.passwordEdit = passwordEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
