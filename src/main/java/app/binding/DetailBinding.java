package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Holds a LinearLayout root with two RecyclerViews, two LinearLayout rows, a FrameLayout, a
 * ShapeableImageView and an ImageView, plus several TextViews.
 */
public final class DetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topRow;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * listRecycler and gridRecycler are separate RecyclerViews; each needs its own adapter and
   * layout manager.
   */
  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout bottomRow;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final TextView footerText;

  /**
   * Fourteen positional arguments. Five TextViews, two RecyclerViews and two LinearLayouts share
   * types, so a swapped pair still compiles but binds the wrong views.
   */
  public DetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topRow,
      @NonNull TextView titleText, @NonNull FrameLayout frameContainer,
      @NonNull RecyclerView listRecycler, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView iconImage, @NonNull LinearLayout bottomRow, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull RecyclerView gridRecycler,
      @NonNull TextView footerText) {
    // Assignments follow declaration order, and no argument is checked for null at runtime.
    this.rootView = rootView;
    this.topRow = topRow;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.listRecycler = listRecycler;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.bottomRow = bottomRow;
    this.valueText = valueText;
    this.labelText = labelText;
    this.gridRecycler = gridRecycler;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
