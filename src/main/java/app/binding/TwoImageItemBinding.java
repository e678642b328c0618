/*
 * Holds a ConstraintLayout root, one AppCompatImageView and two ShapeableImageViews in final
 * fields. It has no inflate or bind, so every view must be found before construction.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class TwoImageItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView firstImage;

  @NonNull
  public final ShapeableImageView secondImage;

  @NonNull
  public final ShapeableImageView thirdImage;

  /**
   * secondImage and thirdImage share a type. Passing them in the wrong order compiles but swaps
   * which view each field refers to.
   */
  public TwoImageItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView firstImage, @NonNull ShapeableImageView secondImage,
      @NonNull ShapeableImageView thirdImage) {
    this.rootView = rootView;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
