/*
 * Wraps media_item_course_list, a ConstraintLayout row with one image and three text views, so
 * adapter code reaches each by field. Both inflate overloads create the tree detached and pass it
 * to bind. bind resolves iv_img, tv_learn, tv_num and tv_phase in order and throws naming the
 * first one absent.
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
 * Binding for the media_item_course_list layout.
 */
public final class MediaItemCourseListBinding implements ViewBinding {
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView ivImg;

  @NonNull
  public final android.widget.TextView tvLearn;

  @NonNull
  public final android.widget.TextView tvNum;

  @NonNull
  public final android.widget.TextView tvPhase;

  public MediaItemCourseListBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView ivImg,
      @NonNull android.widget.TextView tvLearn,
      @NonNull android.widget.TextView tvNum,
      @NonNull android.widget.TextView tvPhase) {
    this.rootView = rootView;
    this.ivImg = ivImg;
    this.tvLearn = tvLearn;
    this.tvNum = tvNum;
    this.tvPhase = tvPhase;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaItemCourseListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaItemCourseListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToParent is handled by a separate addView call rather than by the inflater, so the
    // returned root is always the row itself. A true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.media_item_course_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaItemCourseListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup. For example, if iv_img and tv_learn resolve but tv_num
    // does not, the block exits with id equal to tv_num and tv_phase is never searched.
    missingId: {
      id = R.id.iv_img;
      android.widget.ImageView ivImg = ViewBindings.findChildViewById(rootView, id);
      if (ivImg == null) {
        break missingId;
      }

      id = R.id.tv_learn;
      android.widget.TextView tvLearn = ViewBindings.findChildViewById(rootView, id);
      if (tvLearn == null) {
        break missingId;
      }

      id = R.id.tv_num;
      android.widget.TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.tv_phase;
      android.widget.TextView tvPhase = ViewBindings.findChildViewById(rootView, id);
      if (tvPhase == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed. The cast throws ClassCastException if the
      // root passed to bind is not a ConstraintLayout.
      return new MediaItemCourseListBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ivImg, tvLearn, tvNum, tvPhase);
    }
    // Converts the int id into its package:type/entry name for the message, for example one ending
    // in ":id/tv_phase".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
