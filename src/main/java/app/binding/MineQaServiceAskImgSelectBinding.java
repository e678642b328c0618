/*
 * Inflates mine_qa_service_ask_img_select and binds its ConstraintLayout root with two
 * AppCompatImageViews, found by ask_question_img and ask_question_img_delete. The two-argument
 * inflate inflates and binds in one step. The three-argument one reuses it and attaches the
 * finished root only afterwards, so a missing view throws before parent changes.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class MineQaServiceAskImgSelectBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView askQuestionImg;

  @NonNull
  public final AppCompatImageView askQuestionImgDelete;

  public MineQaServiceAskImgSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView askQuestionImg, @NonNull AppCompatImageView askQuestionImgDelete) {
    this.rootView = rootView;
    this.askQuestionImg = askQuestionImg;
    this.askQuestionImgDelete = askQuestionImgDelete;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MineQaServiceAskImgSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot false returns the item's own root. parent, which may be null, only contributes
    // layout params.
    View rootView = inflater.inflate(R.layout.mine_qa_service_ask_img_select, parent, false);
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Both views share the type AppCompatImageView, so only the id decides which field each one
      // lands in.
      id = R.id.ask_question_img;
      AppCompatImageView askQuestionImg = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionImg == null) {
        break missingId;
      }

      id = R.id.ask_question_img_delete;
      AppCompatImageView askQuestionImgDelete = ViewBindings.findChildViewById(rootView, id);
      if (askQuestionImgDelete == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new MineQaServiceAskImgSelectBinding((ConstraintLayout) rootView, askQuestionImg,
          askQuestionImgDelete);
    }
    // For example, if the second image is absent, the message ends in id/ask_question_img_delete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MineQaServiceAskImgSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    MineQaServiceAskImgSelectBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
