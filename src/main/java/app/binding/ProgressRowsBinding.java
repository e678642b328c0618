package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * Holds a LinearLayout root, an avatar, two texts and four row and ProgressBar pairs, numbered one
 * to four.
 */
public final class ProgressRowsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView statusText;

  /**
   * Each rowN is paired with progressN of the same number; callers rely on that index matching.
   */
  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final ProgressBar progress1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final ProgressBar progress2;

  @NonNull
  public final LinearLayout row3;

  @NonNull
  public final ProgressBar progress3;

  @NonNull
  public final LinearLayout row4;

  @NonNull
  public final ProgressBar progress4;

  /**
   * Twelve arguments follow the field order. The rows and the bars each share a type, so swapping
   * two of them still compiles.
   */
  public ProgressRowsBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImage,
      @NonNull TextView nameText, @NonNull TextView statusText, @NonNull LinearLayout row1,
      @NonNull ProgressBar progress1, @NonNull LinearLayout row2, @NonNull ProgressBar progress2,
      @NonNull LinearLayout row3, @NonNull ProgressBar progress3, @NonNull LinearLayout row4,
      @NonNull ProgressBar progress4) {
    this.rootView = rootView;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.row1 = row1;
    this.progress1 = progress1;
    this.row2 = row2;
    this.progress2 = progress2;
    this.row3 = row3;
    this.progress3 = progress3;
    this.row4 = row4;
    this.progress4 = progress4;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
