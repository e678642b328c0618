/*
 * Holds a LinearLayout root and eight child views in final fields. The children are a
 * CustomVideoView with a RelativeLayout, a TabLayout with a ViewPager2, and a ConstraintLayout,
 * two image views and a TextView. There is neither inflate nor bind, so a caller must construct it
 * with all views already found.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.weight.CustomVideoView;
import com.google.android.material.tabs.TabLayout;

public final class VideoTabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final AppCompatImageView coverImage;

  @NonNull
  public final TextView durationText;

  @NonNull
  public final ImageView playIcon;

  @NonNull
  public final RelativeLayout overlayLayout;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final CustomVideoView videoView;

  @NonNull
  public final ViewPager2 viewPager;

  /**
   * Parameter order differs from field order: videoView is second here, while contentLayout is the
   * first field. AppCompatImageView is a subclass of ImageView, so passing coverImage into the
   * playIcon slot would still compile.
   */
  public VideoTabPagerBinding(@NonNull LinearLayout rootView,
      @NonNull CustomVideoView videoView, @NonNull RelativeLayout overlayLayout,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout contentLayout,
      @NonNull ViewPager2 viewPager, @NonNull AppCompatImageView coverImage,
      @NonNull ImageView playIcon, @NonNull TextView durationText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.coverImage = coverImage;
    this.durationText = durationText;
    this.playIcon = playIcon;
    this.overlayLayout = overlayLayout;
    this.tabLayout = tabLayout;
    this.videoView = videoView;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }
}
