/*
 * Gives typed access to the 21 views of the duel layout under a FrameLayout root. Only bind
 * creates it: it looks every id up from one array, collects the found views in the same order, and
 * passes them to the private constructor, which casts each slot to its field's type. Several
 * fields have names that differ from their ids, so the mapping lives only in the matching
 * positions of the array and the constructor. The binding has no inflate method, so callers bind a
 * view they already have.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Binding of item_fighting_fight, the duel itself: both players' heads, names and scores, the
 * question with its options and countdown, each side's right/wrong mark and the result panel.
 */
public final class FightContentBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final ShapeableImageView userHead;

  @NonNull
  public final ShapeableImageView otherHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final TextView otherName;

  @NonNull
  public final TextView fightingScoreUser;

  @NonNull
  public final TextView fightingScoreOther;

  @NonNull
  public final AppCompatImageView selfResultView;

  @NonNull
  public final AppCompatImageView rivalResultView;

  @NonNull
  public final TextView fightingTime;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView questionText;

  @NonNull
  public final RecyclerView fightingQuestionGroup;

  @NonNull
  public final TextView confirmView;

  @NonNull
  public final TextView fightingStateText;

  @NonNull
  public final TextView fightingCancel;

  @NonNull
  public final LinearLayout fightingResultRoot;

  @NonNull
  public final AppCompatImageView fightingImg;

  @NonNull
  public final TextView fightingResultText;

  @NonNull
  public final TextView fightingShare;

  @NonNull
  public final TextView fightingContinue;

  @NonNull
  public final TextView fightingGoBack;

  /**
   * views[i] must be the view for the i-th id in bind; for example, views[9] is
   * fighting_question_root cast to NestedScrollView. Shifting one entry puts views in the wrong
   * fields or fails a cast.
   */
  private FightContentBinding(@NonNull FrameLayout rootView, @NonNull View[] views) {
    this.rootView = rootView;
    this.userHead = (ShapeableImageView) views[0];
    this.otherHead = (ShapeableImageView) views[1];
    this.userName = (TextView) views[2];
    this.otherName = (TextView) views[3];
    this.fightingScoreUser = (TextView) views[4];
    this.fightingScoreOther = (TextView) views[5];
    this.selfResultView = (AppCompatImageView) views[6];
    this.rivalResultView = (AppCompatImageView) views[7];
    this.fightingTime = (TextView) views[8];
    this.scrollView = (NestedScrollView) views[9];
    this.questionText = (TextView) views[10];
    this.fightingQuestionGroup = (RecyclerView) views[11];
    this.confirmView = (TextView) views[12];
    this.fightingStateText = (TextView) views[13];
    this.fightingCancel = (TextView) views[14];
    this.fightingResultRoot = (LinearLayout) views[15];
    this.fightingImg = (AppCompatImageView) views[16];
    this.fightingResultText = (TextView) views[17];
    this.fightingShare = (TextView) views[18];
    this.fightingContinue = (TextView) views[19];
    this.fightingGoBack = (TextView) views[20];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  /**
   * Binds the layout's root (in activity_fighting, the include with id item_fighting_fight). A
   * missing view fails with its resource name.
   */
  @NonNull
  public static FightContentBinding bind(@NonNull View rootView) {
    // Changing this order requires the same change in the constructor. Renamed pairs include
    // isRight_user to selfResultView, isRight to rivalResultView, fighting_question_content to
    // questionText and fighting_determine to confirmView.
    int[] ids = {R.id.userHead, R.id.otherHead, R.id.userName, R.id.otherName,
        R.id.fighting_score_user, R.id.fighting_score_other, R.id.isRight_user, R.id.isRight,
        R.id.fighting_time, R.id.fighting_question_root, R.id.fighting_question_content,
        R.id.fighting_question_group, R.id.fighting_determine, R.id.fighting_state_text,
        R.id.fighting_cancel, R.id.fighting_result_root, R.id.fighting_img,
        R.id.fighting_result_text, R.id.fighting_share, R.id.fighting_continue,
        R.id.fighting_go_back};
    // Sized from ids, so the two arrays always have the same length.
    View[] views = new View[ids.length];
    // The loop stops at the first missing view, so only that one is named even if more are absent.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        String missingId = rootView.getResources().getResourceName(ids[i]);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
      }
    }
    // The root must be a FrameLayout or this cast fails.
    return new FightContentBinding((FrameLayout) rootView, views);
  }
}
