/*
 * Holds the views of the activity_answer_report layout as typed fields. inflate builds the view
 * tree without a parent and passes it to the private constructor. The constructor looks up each
 * view by id through find and throws at the first one that is absent. Callers take the root from
 * getRoot to set as content, then fill the text fields and add rows into the two LinearLayout
 * containers.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the activity_answer_report layout: score, tallies, times, the answer cards' parent
 * and the analysis / next buttons (the common toolbar is found by BaseActivity).
 */
public final class ActivityAnswerReportBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout aarReportParent;

  @NonNull
  public final TextView aarReportTestParent;

  @NonNull
  public final TextView reportAnalyzeAll;

  @NonNull
  public final TextView reportAnalyzeError;

  @NonNull
  public final TextView reportNext;

  @NonNull
  public final TextView reportPointName;

  @NonNull
  public final LinearLayout reportQuestionParent;

  @NonNull
  public final TextView reportRound1Text;

  @NonNull
  public final TextView reportRound2Text;

  @NonNull
  public final TextView reportRound3Text;

  @NonNull
  public final TextView reportScoreTotal;

  @NonNull
  public final TextView reportSubmitTime;

  @NonNull
  public final TextView reportSubmitUseTime;

  private ActivityAnswerReportBinding(@NonNull View root) {
    // The layout's root must be a LinearLayout; any other root type throws ClassCastException
    // here, before any lookup runs.
    this.rootView = (LinearLayout) root;
    // Lookups run in field order, so when several ids are missing the exception names the first of
    // them.
    this.aarReportParent = find(root, R.id.aar_report_parent);
    this.aarReportTestParent = find(root, R.id.aar_report_test_parent);
    this.reportAnalyzeAll = find(root, R.id.report_analyze_all);
    this.reportAnalyzeError = find(root, R.id.report_analyze_error);
    this.reportNext = find(root, R.id.report_next);
    this.reportPointName = find(root, R.id.report_point_name);
    this.reportQuestionParent = find(root, R.id.report_question_parent);
    this.reportRound1Text = find(root, R.id.report_round_1_text);
    this.reportRound2Text = find(root, R.id.report_round_2_text);
    this.reportRound3Text = find(root, R.id.report_round_3_text);
    this.reportScoreTotal = find(root, R.id.report_score_total);
    this.reportSubmitTime = find(root, R.id.report_submit_time);
    this.reportSubmitUseTime = find(root, R.id.report_submit_use_time);
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAnswerReportBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_ attributes are not resolved against any container;
    // the caller attaches the root itself.
    return new ActivityAnswerReportBinding(inflater.inflate(R.layout.activity_answer_report, null, false));
  }

  /**
   * T is inferred from the field being assigned, so a view whose class does not match that field
   * fails with ClassCastException at the assignment, not in this method.
   */
  private static <T extends View> T find(View root, int id) {
    T view = ViewBindings.findChildViewById(root, id);
    if (view == null) {
      // getResourceName gives the package:id/name form, so a missing button yields a message
      // ending in id/report_next.
      String missingId = root.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
    return view;
  }
}
