/*
 * Binds an already inflated PlayerView root to a ControlLayerView and three ImageViews found by
 * control_layer, pause_image, preview_image and fullscreen_image. There is no inflate, so bind
 * alone creates the holder. It throws a NullPointerException naming the first id it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

import com.jcodeing.kmedia.video.ControlLayerView;
import com.jcodeing.kmedia.video.PlayerView;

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

  /**
   * getRoot narrows its return type to PlayerView, so callers can use the player view without a
   * cast.
   */
  @Override
  @NonNull
  public final PlayerView getRoot() {
    return rootView;
  }

  /**
   * rootView must be a PlayerView, or the final cast throws ClassCastException. The four ids are
   * searched among its descendants.
   */
  @NonNull
  public static PlayerControlBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.control_layer;
      // The found view is cast to ControlLayerView at this assignment, so a different view class
      // under control_layer throws ClassCastException rather than returning null.
      ControlLayerView controlLayer = ViewBindings.findChildViewById(rootView, id);
      if (controlLayer == null) {
        break missingId;
      }
      id = R.id.pause_image;
      ImageView pauseImage = ViewBindings.findChildViewById(rootView, id);
      if (pauseImage == null) {
        break missingId;
      }
      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }
      id = R.id.fullscreen_image;
      ImageView fullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (fullscreenImage == null) {
        break missingId;
      }
      return new PlayerControlBinding((PlayerView) rootView, controlLayer, pauseImage, previewImage,
          fullscreenImage);
    }
    // For example, if fullscreen_image is absent, the message ends in id/fullscreen_image after
    // the first three lookups succeeded.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
