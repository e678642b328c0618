/*
 * Wraps media_item_player_rv_ver, a ConstraintLayout row with one image and four text views. bind
 * resolves ikpt_free, iv_status, tv_time_and_progress, tv_title and tv_zhang in that order. It
 * builds the binding only when all five are present, and otherwise throws naming the first absent
 * id. Both inflate overloads end in bind, and getRoot returns the ConstraintLayout root.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the media_item_player_rv_ver layout.
 */
public final class MediaItemPlayerRvVerBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  /**
   * ikpt_free and tv_title are also used by other layouts in this package. Lookups are scoped to
   * rootView, so only views inside this row can match.
   */
  @NonNull
  public final android.widget.TextView ikptFree;

  @NonNull
  public final android.widget.ImageView ivStatus;

  @NonNull
  public final android.widget.TextView tvTimeAndProgress;

  @NonNull
  public final android.widget.TextView tvTitle;

  @NonNull
  public final android.widget.TextView tvZhang;

  public MediaItemPlayerRvVerBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.TextView ikptFree,
      @NonNull android.widget.ImageView ivStatus,
      @NonNull android.widget.TextView tvTimeAndProgress,
      @NonNull android.widget.TextView tvTitle,
      @NonNull android.widget.TextView tvZhang) {
    this.rootView = rootView;
    this.ikptFree = ikptFree;
    this.ivStatus = ivStatus;
    this.tvTimeAndProgress = tvTimeAndProgress;
    this.tvTitle = tvTitle;
    this.tvZhang = tvZhang;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemPlayerRvVerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemPlayerRvVerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached so bind receives this layout's own root. When attachToParent is true, the
    // row is added with addView, which requires a non-null parent.
    View root = inflater.inflate(R.layout.media_item_player_rv_ver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemPlayerRvVerBinding bind(@NonNull View rootView) {
    int id;
    // A break out of this labeled block skips the constructor and leaves id set to the view that
    // was not found.
    missingId: {
      id = R.id.ikpt_free;
      android.widget.TextView ikptFree = ViewBindings.findChildViewById(rootView, id);
      if (ikptFree == null) {
        break missingId;
      }

      id = R.id.iv_status;
      android.widget.ImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivStatus == null) {
        break missingId;
      }

      id = R.id.tv_time_and_progress;
      // This is a single TextView for this id. Whatever text it shows is set by callers, not split
      // across views here.
      android.widget.TextView tvTimeAndProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeAndProgress == null) {
        break missingId;
      }

      id = R.id.tv_title;
      android.widget.TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_zhang;
      android.widget.TextView tvZhang = ViewBindings.findChildViewById(rootView, id);
      if (tvZhang == null) {
        break missingId;
      }

      // Reached only when all five lookups succeed. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new MediaItemPlayerRvVerBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ikptFree, ivStatus, tvTimeAndProgress, tvTitle, tvZhang);
    }
    // getResourceName yields the full package:type/entry name, so a row lacking tv_zhang fails
    // with a message ending in ":id/tv_zhang".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
