/*
 * Gives typed access to the nine child views of item_knowledge_law_old: four text views, four
 * progress bars and one LinearLayout. bind resolves ikl_img, ikl_law_name, ikl_law_room and
 * ikl_law_state first, then the five ikl_lp_ views. It returns a binding only when every one is
 * found, and otherwise throws naming the first missing id. Both inflate overloads end in bind, and
 * getRoot returns the LinearLayout root.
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
 * Binding for the item_knowledge_law_old layout.
 */
public final class KnowledgeLawOldItemBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Bound to ikl_img but typed as TextView. The layout must place a TextView or a subclass at that
   * id, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final android.widget.TextView imgText;

  @NonNull
  public final android.widget.TextView lawNameText;

  @NonNull
  public final android.widget.TextView roomText;

  @NonNull
  public final android.widget.TextView stateText;

  /**
   * The four progress bars are only referenced here. Their max and progress values are left as the
   * layout defines them until callers set them.
   */
  @NonNull
  public final android.widget.ProgressBar lastProgress;

  @NonNull
  public final android.widget.ProgressBar mustProgress;

  @NonNull
  public final android.widget.ProgressBar needProgress;

  /**
   * Typed as LinearLayout, so a different container class at ikl_lp_new_parent fails the cast in
   * bind. It is a separate field from newProgress and is looked up independently.
   */
  @NonNull
  public final android.widget.LinearLayout newParent;

  @NonNull
  public final android.widget.ProgressBar newProgress;

  public KnowledgeLawOldItemBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView imgText,
      @NonNull android.widget.TextView lawNameText,
      @NonNull android.widget.TextView roomText,
      @NonNull android.widget.TextView stateText,
      @NonNull android.widget.ProgressBar lastProgress,
      @NonNull android.widget.ProgressBar mustProgress,
      @NonNull android.widget.ProgressBar needProgress,
      @NonNull android.widget.LinearLayout newParent,
      @NonNull android.widget.ProgressBar newProgress) {
    this.rootView = rootView;
    this.imgText = imgText;
    this.lawNameText = lawNameText;
    this.roomText = roomText;
    this.stateText = stateText;
    this.lastProgress = lastProgress;
    this.mustProgress = mustProgress;
    this.needProgress = needProgress;
    this.newParent = newParent;
    this.newProgress = newProgress;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static KnowledgeLawOldItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static KnowledgeLawOldItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The tree is inflated detached so bind always gets this layout's own root. parent, if given,
    // only supplies layout params unless attachToParent is true, in which case it must be
    // non-null.
    View root = inflater.inflate(R.layout.item_knowledge_law_old, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static KnowledgeLawOldItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break reports the right view. For example, if the four
    // text views and last, must and need progress resolve but ikl_lp_new_parent does not, the
    // error names ikl_lp_new_parent and ikl_lp_new_progress is never searched.
    missingId: {
      id = R.id.ikl_img;
      android.widget.TextView imgText = ViewBindings.findChildViewById(rootView, id);
      if (imgText == null) {
        break missingId;
      }

      id = R.id.ikl_law_name;
      android.widget.TextView lawNameText = ViewBindings.findChildViewById(rootView, id);
      if (lawNameText == null) {
        break missingId;
      }

      id = R.id.ikl_law_room;
      android.widget.TextView roomText = ViewBindings.findChildViewById(rootView, id);
      if (roomText == null) {
        break missingId;
      }

      id = R.id.ikl_law_state;
      android.widget.TextView stateText = ViewBindings.findChildViewById(rootView, id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.ikl_lp_last_progress;
      android.widget.ProgressBar lastProgress = ViewBindings.findChildViewById(rootView, id);
      if (lastProgress == null) {
        break missingId;
      }

      id = R.id.ikl_lp_must_progress;
      android.widget.ProgressBar mustProgress = ViewBindings.findChildViewById(rootView, id);
      if (mustProgress == null) {
        break missingId;
      }

      id = R.id.ikl_lp_need_progress;
      android.widget.ProgressBar needProgress = ViewBindings.findChildViewById(rootView, id);
      if (needProgress == null) {
        break missingId;
      }

      id = R.id.ikl_lp_new_parent;
      android.widget.LinearLayout newParent = ViewBindings.findChildViewById(rootView, id);
      if (newParent == null) {
        break missingId;
      }

      id = R.id.ikl_lp_new_progress;
      android.widget.ProgressBar newProgress = ViewBindings.findChildViewById(rootView, id);
      if (newProgress == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed. The root passed to bind must be a
      // LinearLayout or the cast throws ClassCastException.
      return new KnowledgeLawOldItemBinding((android.widget.LinearLayout) rootView, imgText, lawNameText, roomText, stateText, lastProgress, mustProgress, needProgress, newParent, newProgress);
    }
    // The exception is thrown rather than returning null, so callers never hold a binding with an
    // empty field. The message carries the id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
