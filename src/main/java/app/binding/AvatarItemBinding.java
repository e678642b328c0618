/*
 * Keeps final references to a ConstraintLayout root and its two image views so callers reach them
 * without id lookups. It has no inflate or bind, so whatever creates it must already hold all
 * three views.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class AvatarItemBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView avatarImage;

  @NonNull
  public final ShapeableImageView photoImage;

  public AvatarItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView avatarImage, @NonNull ShapeableImageView photoImage) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.photoImage = photoImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
