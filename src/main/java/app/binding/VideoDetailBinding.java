package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.pklibrary.weight.CustomVideoView;

/**
 * Binding for a video screen: video view, cover with play icon and duration, title, view count and
 * a list. Constructor argument order differs from field order.
 */
public final class VideoDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final CustomVideoView videoView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView viewCountText;

  public VideoDetailBinding(@NonNull LinearLayout rootView, @NonNull CustomVideoView videoView,
      @NonNull RelativeLayout overlayLayout, @NonNull RecyclerView recyclerView,
      @NonNull TextView durationText, @NonNull ConstraintLayout contentLayout,
      @NonNull AppCompatImageView coverImage, @NonNull ImageView playIcon,
      @NonNull TextView titleText, @NonNull TextView viewCountText) {
    this.rootView = rootView;
    this.videoView = videoView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.playIcon = playIcon;
    this.recyclerView = recyclerView;
    this.overlayLayout = overlayLayout;
    this.titleText = titleText;
    this.viewCountText = viewCountText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
