/*
 * Builds a holder for a LinearLayout root and nine descendants: a CustomVideoView, a
 * RelativeLayout, a RecyclerView, a ConstraintLayout, two image views and three TextViews. inflate
 * creates the layout with no parent and passes it straight to bind. bind looks each id up in turn
 * and throws a NullPointerException naming the first one missing, then casts the root to
 * LinearLayout and calls the constructor.
 */
package app.binding;

import android.view.LayoutInflater;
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
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

import com.example.pklibrary.weight.CustomVideoView;

/**
 * Binding for a video screen: video view, cover with play icon and duration, title, view count and
 * a list (VideoActivity's activity_video: coverImage is the back button, playIcon the speed
 * button, titleText the right text, viewCountText the title). Constructor argument order differs
 * from field order.
 */
public final class VideoDetailBinding implements ViewBinding {
  /**
   * Returned by getRoot as a plain View even though it is stored as a LinearLayout.
   */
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

  /**
   * Stores each view as given with no runtime checks. Building the binding directly skips the null
   * and type checks that bind performs.
   */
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

  @NonNull
  public static VideoDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent with attachToRoot false, so the root has no container layout params and
    // is never attached. Callers that need a parent must inflate themselves and call bind.
    return bind(inflater.inflate(R.layout.activity_video, null, false));
  }

  /**
   * The layout's ids in the constructor's order: amv_player, amv_player_parent, amv_rv, amv_tab_tv,
   * amv_top_view, back, rightImg, rightTv, toolBar_title.
   */
  @NonNull
  public static VideoDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step overwrites id before searching, so a break leaves id naming the failed view and
      // drops the views found earlier.
      id = R.id.amv_player;
      CustomVideoView videoView = ViewBindings.findChildViewById(rootView, id);
      if (videoView == null) {
        break missingId;
      }
      id = R.id.amv_player_parent;
      RelativeLayout overlayLayout = ViewBindings.findChildViewById(rootView, id);
      if (overlayLayout == null) {
        break missingId;
      }
      id = R.id.amv_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.amv_tab_tv;
      // durationText, titleText and viewCountText are all TextView. Only the id order here keeps
      // them apart, and reordering these lookups or the constructor arguments still compiles.
      TextView durationText = ViewBindings.findChildViewById(rootView, id);
      if (durationText == null) {
        break missingId;
      }
      id = R.id.amv_top_view;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }
      id = R.id.back;
      // The found view is cast to the declared type at each assignment. A view of another class
      // under back or rightImg throws ClassCastException instead of yielding null.
      AppCompatImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }
      id = R.id.rightImg;
      ImageView playIcon = ViewBindings.findChildViewById(rootView, id);
      if (playIcon == null) {
        break missingId;
      }
      id = R.id.rightTv;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = R.id.toolBar_title;
      TextView viewCountText = ViewBindings.findChildViewById(rootView, id);
      if (viewCountText == null) {
        break missingId;
      }
      // A root that is not a LinearLayout fails this cast with ClassCastException.
      return new VideoDetailBinding((LinearLayout) rootView, videoView, overlayLayout, recyclerView,
          durationText, contentLayout, coverImage, playIcon, titleText, viewCountText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // For example, if rightTv is absent, the message ends in id/rightTv and the toolBar_title
    // lookup never runs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
