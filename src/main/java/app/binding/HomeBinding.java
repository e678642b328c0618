/*
 * Holds a LinearLayout root and sixteen child views as public final fields, among them a Banner, a
 * RecyclerView and a CountDownView2. There is no inflate or bind, so the caller must find every
 * view and pass it in. getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.example.pklibrary.weight.CountDownView2;
import com.youth.banner.Banner;

public final class HomeBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  @NonNull
  public final TextView oldPriceText;

  @NonNull
  public final FrameLayout badgeFrame;

  @NonNull
  public final TextView descriptionText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView countText;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView timeText;

  @NonNull
  public final TextView noteText;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final CountDownView2 countDownView;

  public HomeBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView titleText, @NonNull TextView priceText, @NonNull TextView oldPriceText,
      @NonNull FrameLayout badgeFrame, @NonNull TextView descriptionText,
      @NonNull TextView hintText, @NonNull RecyclerView listRecycler, @NonNull TextView countText,
      @NonNull ImageView iconImage, @NonNull TextView timeText, @NonNull TextView noteText,
      @NonNull LinearLayout topRow, @NonNull LinearLayout bottomRow, @NonNull TextView footerText,
      @NonNull CountDownView2 countDownView) {
    this.rootView = rootView;
    this.banner = banner;
    this.titleText = titleText;
    this.priceText = priceText;
    this.oldPriceText = oldPriceText;
    this.badgeFrame = badgeFrame;
    this.descriptionText = descriptionText;
    this.hintText = hintText;
    this.listRecycler = listRecycler;
    this.countText = countText;
    this.iconImage = iconImage;
    this.timeText = timeText;
    this.noteText = noteText;
    this.topRow = topRow;
    this.bottomRow = bottomRow;
    this.footerText = footerText;
    this.countDownView = countDownView;
  }

  /**
   * Returns the same LinearLayout passed to the constructor, typed as View for the ViewBinding
   * interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
