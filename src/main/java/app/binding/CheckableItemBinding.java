package app.binding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * Binding for a row with two check boxes, each in its own ConstraintLayout, plus a label under a
 * LinearLayout root.
 */
public final class CheckableItemBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout checkContainer;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ConstraintLayout secondContainer;

  @NonNull
  public final CheckBox secondCheckBox;

  @NonNull
  public final TextView label;

  public CheckableItemBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout checkContainer, @NonNull CheckBox checkBox,
      @NonNull ConstraintLayout secondContainer, @NonNull CheckBox secondCheckBox,
      @NonNull TextView label) {
    this.rootView = rootView;
    this.checkContainer = checkContainer;
    this.checkBox = checkBox;
    this.secondContainer = secondContainer;
    this.secondCheckBox = secondCheckBox;
    this.label = label;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
