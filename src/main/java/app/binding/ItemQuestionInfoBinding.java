/*
 * Wraps a row view already created elsewhere: there is no inflate method, only bind on an existing
 * root. bind resolves eight views in a fixed order, namely a collect icon, content, delete icon,
 * option list, real answer, type, user answer and the wzjx text. Each failed lookup jumps out of a
 * labeled block to one shared NullPointerException that carries the failed id's resource name. A
 * successful bind returns a binding with all eight fields and the root LinearLayout, none of which
 * can be reassigned.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Holds the views of the item_question_info layout: one answered question with its options.
 */
public final class ItemQuestionInfoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView questionCollect;

  @NonNull
  public final TextView questionContent;

  @NonNull
  public final ImageView questionDelete;

  /**
   * A nested RecyclerView inside the row; the binding only exposes it, and any adapter must be
   * attached by the caller.
   */
  @NonNull
  public final RecyclerView questionOptions;

  @NonNull
  public final TextView questionRealAnswer;

  @NonNull
  public final TextView questionType;

  @NonNull
  public final TextView questionUserAnswer;

  @NonNull
  public final TextView questionWzjx;

  public ItemQuestionInfoBinding(@NonNull LinearLayout rootView, @NonNull ImageView questionCollect,
      @NonNull TextView questionContent, @NonNull ImageView questionDelete,
      @NonNull RecyclerView questionOptions, @NonNull TextView questionRealAnswer,
      @NonNull TextView questionType, @NonNull TextView questionUserAnswer,
      @NonNull TextView questionWzjx) {
    this.rootView = rootView;
    this.questionCollect = questionCollect;
    this.questionContent = questionContent;
    this.questionDelete = questionDelete;
    this.questionOptions = questionOptions;
    this.questionRealAnswer = questionRealAnswer;
    this.questionType = questionType;
    this.questionUserAnswer = questionUserAnswer;
    this.questionWzjx = questionWzjx;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemQuestionInfoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported when several views are absent:
      // only the first absent one is named.
      id = R.id.question_collect;
      ImageView questionCollect = ViewBindings.findChildViewById(rootView, id);
      if (questionCollect == null) {
        break missingId;
      }

      id = R.id.question_content;
      TextView questionContent = ViewBindings.findChildViewById(rootView, id);
      if (questionContent == null) {
        break missingId;
      }

      id = R.id.question_delete;
      ImageView questionDelete = ViewBindings.findChildViewById(rootView, id);
      if (questionDelete == null) {
        break missingId;
      }

      id = R.id.question_options;
      RecyclerView questionOptions = ViewBindings.findChildViewById(rootView, id);
      if (questionOptions == null) {
        break missingId;
      }

      id = R.id.question_real_answer;
      TextView questionRealAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionRealAnswer == null) {
        break missingId;
      }

      id = R.id.question_type;
      TextView questionType = ViewBindings.findChildViewById(rootView, id);
      if (questionType == null) {
        break missingId;
      }

      id = R.id.question_user_answer;
      TextView questionUserAnswer = ViewBindings.findChildViewById(rootView, id);
      if (questionUserAnswer == null) {
        break missingId;
      }

      id = R.id.question_wzjx;
      TextView questionWzjx = ViewBindings.findChildViewById(rootView, id);
      if (questionWzjx == null) {
        break missingId;
      }

      // Reached only once all eight lookups are non-null. The root must be a LinearLayout, or the
      // cast throws ClassCastException.
      return new ItemQuestionInfoBinding((LinearLayout) rootView, questionCollect, questionContent,
          questionDelete, questionOptions, questionRealAnswer, questionType, questionUserAnswer,
          questionWzjx);
    }
    // If the id is not a known resource, getResourceName throws Resources.NotFoundException before
    // the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
