/*
 * Inflates or wraps the activity_study layout, whose root is a LinearLayout, and exposes fifteen
 * views below it. There are three groups, each made of a ConstraintLayout, an ImageView and a
 * TextView, plus six more TextViews. The views are looked up once in bind and kept as final
 * fields, so callers reach them without further findViewById calls. The inflate overloads only
 * create the tree and hand it to bind, which returns a complete binding or throws for the first id
 * not found.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the activity_study layout.
 */
public final class StudyBinding implements ViewBinding {
  /**
   * Cast from whatever view bind received, so it must be the layout's LinearLayout root.
   */
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView asBottomTips;

  @NonNull
  public final android.widget.TextView asNext;

  @NonNull
  public final android.widget.ImageView asPracticeIv;

  /**
   * Bound separately from the image and text that share its prefix. bind checks only that each id
   * exists somewhere under the root, not that asPracticeIv or asPracticeTv sit inside this
   * container.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout asPracticeParent;

  @NonNull
  public final android.widget.TextView asPracticeTv;

  @NonNull
  public final android.widget.TextView asSectionChart;

  @NonNull
  public final android.widget.TextView asSectionName;

  @NonNull
  public final android.widget.TextView asSectionTips;

  @NonNull
  public final android.widget.TextView asStudy2Tips;

  @NonNull
  public final android.widget.ImageView asStudyIv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout asStudyParent;

  @NonNull
  public final android.widget.TextView asStudyTv;

  @NonNull
  public final android.widget.ImageView asTestIv;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout asTestParent;

  @NonNull
  public final android.widget.TextView asTestTv;

  /**
   * Stores the given views without checking them; nothing here ties them to rootView, so only bind
   * guarantees they come from one tree.
   */
  public StudyBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView asBottomTips,
      @NonNull android.widget.TextView asNext,
      @NonNull android.widget.ImageView asPracticeIv,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout asPracticeParent,
      @NonNull android.widget.TextView asPracticeTv,
      @NonNull android.widget.TextView asSectionChart,
      @NonNull android.widget.TextView asSectionName,
      @NonNull android.widget.TextView asSectionTips,
      @NonNull android.widget.TextView asStudy2Tips,
      @NonNull android.widget.ImageView asStudyIv,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout asStudyParent,
      @NonNull android.widget.TextView asStudyTv,
      @NonNull android.widget.ImageView asTestIv,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout asTestParent,
      @NonNull android.widget.TextView asTestTv) {
    this.rootView = rootView;
    this.asBottomTips = asBottomTips;
    this.asNext = asNext;
    this.asPracticeIv = asPracticeIv;
    this.asPracticeParent = asPracticeParent;
    this.asPracticeTv = asPracticeTv;
    this.asSectionChart = asSectionChart;
    this.asSectionName = asSectionName;
    this.asSectionTips = asSectionTips;
    this.asStudy2Tips = asStudy2Tips;
    this.asStudyIv = asStudyIv;
    this.asStudyParent = asStudyParent;
    this.asStudyTv = asStudyTv;
    this.asTestIv = asTestIv;
    this.asTestParent = asTestParent;
    this.asTestTv = asTestTv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StudyBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root detached and without a parent's layout params; the caller adds it where
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StudyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false here so the returned view is the LinearLayout itself, which bind
    // casts; passing parent still lets the inflater build fitting layout params.
    View root = inflater.inflate(R.layout.activity_study, parent, false);
    if (attachToParent) {
      // Runs before bind, so the views are already in the parent when the binding is returned. A
      // true flag with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StudyBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id still set to the view just tried. For example, if
    // as_section_chart is missing, the first five lookups succeed, id stays at as_section_chart
    // and the exception names it; later ids are never tried.
    missingId: {
      id = R.id.as_bottom_tips;
      android.widget.TextView asBottomTips = ViewBindings.findChildViewById(rootView, id);
      if (asBottomTips == null) {
        break missingId;
      }

      id = R.id.as_next;
      android.widget.TextView asNext = ViewBindings.findChildViewById(rootView, id);
      if (asNext == null) {
        break missingId;
      }

      id = R.id.as_practice_iv;
      android.widget.ImageView asPracticeIv = ViewBindings.findChildViewById(rootView, id);
      if (asPracticeIv == null) {
        break missingId;
      }

      id = R.id.as_practice_parent;
      androidx.constraintlayout.widget.ConstraintLayout asPracticeParent = ViewBindings.findChildViewById(rootView, id);
      if (asPracticeParent == null) {
        break missingId;
      }

      id = R.id.as_practice_tv;
      android.widget.TextView asPracticeTv = ViewBindings.findChildViewById(rootView, id);
      if (asPracticeTv == null) {
        break missingId;
      }

      id = R.id.as_section_chart;
      android.widget.TextView asSectionChart = ViewBindings.findChildViewById(rootView, id);
      if (asSectionChart == null) {
        break missingId;
      }

      id = R.id.as_section_name;
      android.widget.TextView asSectionName = ViewBindings.findChildViewById(rootView, id);
      if (asSectionName == null) {
        break missingId;
      }

      id = R.id.as_section_tips;
      android.widget.TextView asSectionTips = ViewBindings.findChildViewById(rootView, id);
      if (asSectionTips == null) {
        break missingId;
      }

      id = R.id.as_study_2_tips;
      android.widget.TextView asStudy2Tips = ViewBindings.findChildViewById(rootView, id);
      if (asStudy2Tips == null) {
        break missingId;
      }

      id = R.id.as_study_iv;
      android.widget.ImageView asStudyIv = ViewBindings.findChildViewById(rootView, id);
      if (asStudyIv == null) {
        break missingId;
      }

      id = R.id.as_study_parent;
      androidx.constraintlayout.widget.ConstraintLayout asStudyParent = ViewBindings.findChildViewById(rootView, id);
      if (asStudyParent == null) {
        break missingId;
      }

      id = R.id.as_study_tv;
      android.widget.TextView asStudyTv = ViewBindings.findChildViewById(rootView, id);
      if (asStudyTv == null) {
        break missingId;
      }

      id = R.id.as_test_iv;
      android.widget.ImageView asTestIv = ViewBindings.findChildViewById(rootView, id);
      if (asTestIv == null) {
        break missingId;
      }

      id = R.id.as_test_parent;
      androidx.constraintlayout.widget.ConstraintLayout asTestParent = ViewBindings.findChildViewById(rootView, id);
      if (asTestParent == null) {
        break missingId;
      }

      id = R.id.as_test_tv;
      android.widget.TextView asTestTv = ViewBindings.findChildViewById(rootView, id);
      if (asTestTv == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded; throws ClassCastException if rootView is
      // not a LinearLayout.
      return new StudyBinding((android.widget.LinearLayout) rootView, asBottomTips, asNext, asPracticeIv, asPracticeParent, asPracticeTv, asSectionChart, asSectionName, asSectionTips, asStudy2Tips, asStudyIv, asStudyParent, asStudyTv, asTestIv, asTestParent, asTestTv);
    }
    // Turns the int id into its resource name for the message. The NullPointerException reports a
    // layout that lacks a required id, not a null argument.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
