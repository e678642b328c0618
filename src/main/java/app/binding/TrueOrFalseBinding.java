/*
 * Binds the fragment_true_or_false_question layout. Its seven views are four TextViews, a
 * RecyclerView of answers and two LinearLayout containers. inflate creates the layout, optionally
 * under a parent, and bind resolves the ids in a fixed order inside a labeled block. The first
 * lookup returning null sends its id into a NullPointerException. Several field names differ from
 * the ids they are read from, so the mapping in bind, not the field name, shows which view each
 * field holds.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the fragment_true_or_false_question layout.
 */
public final class TrueOrFalseBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Read from question_analyze_text, the text view; the LinearLayout with id question_analyze is
   * stored in wrongMark.
   */
  @NonNull
  public final android.widget.TextView analyze;

  @NonNull
  public final android.widget.TextView contentText;

  /**
   * Read from question_real_answer_text, while the LinearLayout with id question_real_answer is
   * stored in correctMark.
   */
  @NonNull
  public final android.widget.TextView realAnswerText;

  /**
   * Read from the id lv_answer; the binding attaches no adapter to this list.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView answerList;

  /**
   * Holds the view with id question_user_answer_text, despite the field name.
   */
  @NonNull
  public final android.widget.TextView optionText;

  @NonNull
  public final android.widget.LinearLayout correctMark;

  @NonNull
  public final android.widget.LinearLayout wrongMark;

  public TrueOrFalseBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView analyze,
      @NonNull android.widget.TextView contentText,
      @NonNull android.widget.TextView realAnswerText,
      @NonNull androidx.recyclerview.widget.RecyclerView answerList,
      @NonNull android.widget.TextView optionText,
      @NonNull android.widget.LinearLayout correctMark,
      @NonNull android.widget.LinearLayout wrongMark) {
    this.rootView = rootView;
    this.analyze = analyze;
    this.contentText = contentText;
    this.realAnswerText = realAnswerText;
    this.answerList = answerList;
    this.optionText = optionText;
    this.correctMark = correctMark;
    this.wrongMark = wrongMark;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TrueOrFalseBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, so the root has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TrueOrFalseBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout params, and addView does any attaching. addView needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_true_or_false_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TrueOrFalseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.question_analyze_text;
      android.widget.TextView analyze = ViewBindings.findChildViewById(rootView, id);
      if (analyze == null) {
        break missingId;
      }

      // question_content is also used by ItemQuestionInfoBinding. Each bind searches only its own
      // root, so the shared id does not clash between the two layouts.
      id = R.id.question_content;
      android.widget.TextView contentText = ViewBindings.findChildViewById(rootView, id);
      if (contentText == null) {
        break missingId;
      }

      id = R.id.question_real_answer_text;
      android.widget.TextView realAnswerText = ViewBindings.findChildViewById(rootView, id);
      if (realAnswerText == null) {
        break missingId;
      }

      id = R.id.lv_answer;
      androidx.recyclerview.widget.RecyclerView answerList = ViewBindings.findChildViewById(rootView, id);
      if (answerList == null) {
        break missingId;
      }

      id = R.id.question_user_answer_text;
      android.widget.TextView optionText = ViewBindings.findChildViewById(rootView, id);
      if (optionText == null) {
        break missingId;
      }

      // correctMark is whatever LinearLayout carries id question_real_answer, and the next lookup
      // puts question_analyze into wrongMark. Renaming either id changes which container these
      // fields hold.
      id = R.id.question_real_answer;
      android.widget.LinearLayout correctMark = ViewBindings.findChildViewById(rootView, id);
      if (correctMark == null) {
        break missingId;
      }

      id = R.id.question_analyze;
      android.widget.LinearLayout wrongMark = ViewBindings.findChildViewById(rootView, id);
      if (wrongMark == null) {
        break missingId;
      }

      // Constructor arguments follow the lookup order, so optionText comes after answerList. The
      // root must be a LinearLayout, or the cast throws ClassCastException.
      return new TrueOrFalseBinding((android.widget.LinearLayout) rootView, analyze, contentText, realAnswerText, answerList,
          optionText, correctMark, wrongMark);
    }
    // For example, if question_real_answer is absent, the first five lookups succeed, and the
    // message names question_real_answer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
