package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

/**
 * Binding whose root is a PlayerView itself, holding a control layer and three image buttons.
 */
public final class PlayerControlBinding implements ViewBinding {
  @NonNull
  public final PlayerView rootView;

  @NonNull
  public final ControlLayerView controlLayer;

  @NonNull
  public final ImageView pauseImage;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageView fullscreenImage;

  public PlayerControlBinding(@NonNull PlayerView rootView,
      @NonNull ControlLayerView controlLayer, @NonNull ImageView pauseImage,
      @NonNull ImageView previewImage, @NonNull ImageView fullscreenImage) {
    this.rootView = rootView;
    this.controlLayer = controlLayer;
    this.pauseImage = pauseImage;
    this.previewImage = previewImage;
    this.fullscreenImage = fullscreenImage;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
