/*
 * Groups a ConstraintLayout root and eleven of its child views into final public fields. The
 * children are two EditTexts, a Button, a CheckBox, two image views and five TextViews. There is
 * no inflate or bind, so the code that builds it must pass in every view itself.
 */
package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

public final class FormBinding2 implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final CheckBox agreeCheckBox;

  @NonNull
  public final AppCompatImageView closeButton;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final EditText inputOne;

  @NonNull
  public final EditText inputTwo;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final TextView titleText;

  /**
   * Parameters arrive in a different order than the fields are declared; for example, submitButton
   * is the second argument but is assigned second to last. Several neighbouring parameters are all
   * TextView, so a swapped argument still compiles and silently binds the wrong view.
   */
  public FormBinding2(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
      @NonNull TextView footerText, @NonNull EditText inputOne,
      @NonNull TextView hintText, @NonNull ImageView iconImage, @NonNull EditText inputTwo,
      @NonNull TextView labelTwo, @NonNull TextView noteText, @NonNull TextView titleText,
      @NonNull AppCompatImageView closeButton, @NonNull CheckBox agreeCheckBox) {
    this.rootView = rootView;
    this.agreeCheckBox = agreeCheckBox;
    this.closeButton = closeButton;
    this.footerText = footerText;
    this.hintText = hintText;
    this.iconImage = iconImage;
    this.inputOne = inputOne;
    this.inputTwo = inputTwo;
    this.labelTwo = labelTwo;
    this.noteText = noteText;
    this.submitButton = submitButton;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
