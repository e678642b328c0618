/*
 * Binds activity_object_question: a next button, an included toolbar, a ViewPager2, and four
 * header texts for the question's position, count, type and year. Both inflate overloads hand the
 * new tree to bind, which resolves the views one by one and throws a NullPointerException naming
 * the first missing id. The toolbar is an included layout, so bind finds its root view and wraps
 * it in a ToolBarBinding. The aoqToolBar field therefore holds that ToolBarBinding, not a plain
 * View.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.R;

/**
 * Binding for the activity_object_question layout: toolbar, question header, pager and next
 * button.
 */
public final class ActivityObjectQuestionBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView aoqNext;

  /**
   * This is a nested binding: reach the toolbar's own views through its fields and its root view
   * through getRoot.
   */
  @NonNull
  public final ToolBarBinding aoqToolBar;

  @NonNull
  public final ViewPager2 aoqVp;

  @NonNull
  public final TextView questionPosition;

  @NonNull
  public final TextView questionSize;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView questionYear;

  public ActivityObjectQuestionBinding(@NonNull LinearLayout rootView, @NonNull TextView aoqNext,
      @NonNull ToolBarBinding aoqToolBar, @NonNull ViewPager2 aoqVp,
      @NonNull TextView questionPosition, @NonNull TextView questionSize,
      @NonNull TextView questionType, @NonNull TextView questionYear) {
    this.rootView = rootView;
    this.aoqNext = aoqNext;
    this.aoqToolBar = aoqToolBar;
    this.aoqVp = aoqVp;
    this.questionPosition = questionPosition;
    this.questionSize = questionSize;
    this.questionType = questionType;
    this.questionYear = questionYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityObjectQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityObjectQuestionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only sets the root's layout params; addView below does the attaching, so the root is
    // added once.
    View root = inflater.inflate(R.layout.activity_object_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityObjectQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.aoq_next;
      TextView aoqNext = ViewBindings.findChildViewById(rootView, id);
      if (aoqNext == null) {
        break missingId;
      }

      id = R.id.aoq_tool_bar;
      // Looked up as a plain View because only its presence is checked here, before it is wrapped
      // in its own binding.
      View aoqToolBar = ViewBindings.findChildViewById(rootView, id);
      if (aoqToolBar == null) {
        break missingId;
      }
      // The wrap follows the null check, so ToolBarBinding.bind never receives null. Anything it
      // throws passes out of this bind unchanged, not as the missing-id message below.
      ToolBarBinding binding_aoqToolBar = ToolBarBinding.bind(aoqToolBar);

      id = R.id.aoq_vp;
      ViewPager2 aoqVp = ViewBindings.findChildViewById(rootView, id);
      if (aoqVp == null) {
        break missingId;
      }

      id = R.id.question_position;
      TextView questionPosition = ViewBindings.findChildViewById(rootView, id);
      if (questionPosition == null) {
        break missingId;
      }

      id = R.id.question_size;
      TextView questionSize = ViewBindings.findChildViewById(rootView, id);
      if (questionSize == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.question_year;
      TextView questionYear = ViewBindings.findChildViewById(rootView, id);
      if (questionYear == null) {
        break missingId;
      }

      // All seven lookups succeeded to get here; the cast needs the layout root to be a
      // LinearLayout.
      return new ActivityObjectQuestionBinding((LinearLayout) rootView, aoqNext, binding_aoqToolBar,
          aoqVp, questionPosition, questionSize, questionType, questionYear);
    }
    // id is whichever lookup came last before the break. For example, if the position and size
    // texts were present but the type text was not, the message names question_type.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
