/*
 * Holds the root LinearLayout and twenty-one child views found by id: fourteen typed as plain
 * View, six as TextView and one as ImageView. Both inflate overloads build the layout and hand it
 * to bind. bind looks up each id in declaration order and returns a binding holding all of them,
 * or throws NullPointerException naming the first id not found. A binding built through bind
 * therefore never holds a null view.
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
 * Binding for the fragment_mine layout.
 */
public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * Plain View type: the binding promises only that a view with this id exists, not its widget
   * class, so any view in the layout can carry this id.
   */
  @NonNull
  public final android.view.View fmChangeMode;

  @NonNull
  public final android.view.View fmChangeTemplate;

  @NonNull
  public final android.view.View fmContactHdfc;

  @NonNull
  public final android.view.View fmContactUs;

  @NonNull
  public final android.view.View fmCtb;

  @NonNull
  public final android.view.View fmJh;

  @NonNull
  public final android.view.View fmLogout;

  /**
   * TextView type: the cast happens when findChildViewById's result is assigned, so a non-TextView
   * under fm_mode in the layout throws ClassCastException rather than the missing-view error.
   */
  @NonNull
  public final android.widget.TextView fmMode;

  @NonNull
  public final android.widget.TextView fmName;

  @NonNull
  public final android.view.View fmOrder;

  @NonNull
  public final android.view.View fmScb;

  @NonNull
  public final android.view.View fmStudySchedule;

  @NonNull
  public final android.view.View fmStudyStatistics;

  @NonNull
  public final android.widget.TextView fmTemplate;

  @NonNull
  public final android.widget.TextView fmTips;

  @NonNull
  public final android.view.View fmTipsChange;

  @NonNull
  public final android.view.View fmToRadarChart;

  /**
   * Looked up under R.id.fm_userHead, spelled in mixed case like fm_validDate, so the layout id
   * must match that exact spelling.
   */
  @NonNull
  public final android.widget.ImageView fmUserHead;

  @NonNull
  public final android.view.View fmUserMsg;

  @NonNull
  public final android.widget.TextView fmValidDate;

  @NonNull
  public final android.widget.TextView fmVisionCode;

  /**
   * Stores the views without checking them. Only bind verifies every id first, so views passed in
   * directly skip that check.
   */
  public FragmentMineBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.view.View fmChangeMode,
      @NonNull android.view.View fmChangeTemplate,
      @NonNull android.view.View fmContactHdfc,
      @NonNull android.view.View fmContactUs,
      @NonNull android.view.View fmCtb,
      @NonNull android.view.View fmJh,
      @NonNull android.view.View fmLogout,
      @NonNull android.widget.TextView fmMode,
      @NonNull android.widget.TextView fmName,
      @NonNull android.view.View fmOrder,
      @NonNull android.view.View fmScb,
      @NonNull android.view.View fmStudySchedule,
      @NonNull android.view.View fmStudyStatistics,
      @NonNull android.widget.TextView fmTemplate,
      @NonNull android.widget.TextView fmTips,
      @NonNull android.view.View fmTipsChange,
      @NonNull android.view.View fmToRadarChart,
      @NonNull android.widget.ImageView fmUserHead,
      @NonNull android.view.View fmUserMsg,
      @NonNull android.widget.TextView fmValidDate,
      @NonNull android.widget.TextView fmVisionCode) {
    this.rootView = rootView;
    this.fmChangeMode = fmChangeMode;
    this.fmChangeTemplate = fmChangeTemplate;
    this.fmContactHdfc = fmContactHdfc;
    this.fmContactUs = fmContactUs;
    this.fmCtb = fmCtb;
    this.fmJh = fmJh;
    this.fmLogout = fmLogout;
    this.fmMode = fmMode;
    this.fmName = fmName;
    this.fmOrder = fmOrder;
    this.fmScb = fmScb;
    this.fmStudySchedule = fmStudySchedule;
    this.fmStudyStatistics = fmStudyStatistics;
    this.fmTemplate = fmTemplate;
    this.fmTips = fmTips;
    this.fmTipsChange = fmTipsChange;
    this.fmToRadarChart = fmToRadarChart;
    this.fmUserHead = fmUserHead;
    this.fmUserMsg = fmUserMsg;
    this.fmValidDate = fmValidDate;
    this.fmVisionCode = fmVisionCode;
  }

  /**
   * Returns the same LinearLayout that bind was given and cast once.
   */
  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root receives no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the result is the layout's own root, which bind casts to
    // LinearLayout. The method attaches it itself when asked, and parent must then not be null or
    // addView throws.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup sets id before searching, so when one returns null and breaks out, id is that
    // view's id. For example, if fm_logout is absent, the checks stop after seven lookups and the
    // message names fm_logout.
    missingId: {
      id = R.id.fm_change_mode;
      // findChildViewById searches the children of rootView and their descendants but not rootView
      // itself, so a root carrying one of these ids does not satisfy the lookup.
      android.view.View fmChangeMode = ViewBindings.findChildViewById(rootView, id);
      if (fmChangeMode == null) {
        break missingId;
      }

      id = R.id.fm_change_template;
      android.view.View fmChangeTemplate = ViewBindings.findChildViewById(rootView, id);
      if (fmChangeTemplate == null) {
        break missingId;
      }

      id = R.id.fm_contact_hdfc;
      android.view.View fmContactHdfc = ViewBindings.findChildViewById(rootView, id);
      if (fmContactHdfc == null) {
        break missingId;
      }

      id = R.id.fm_contact_us;
      android.view.View fmContactUs = ViewBindings.findChildViewById(rootView, id);
      if (fmContactUs == null) {
        break missingId;
      }

      id = R.id.fm_ctb;
      android.view.View fmCtb = ViewBindings.findChildViewById(rootView, id);
      if (fmCtb == null) {
        break missingId;
      }

      id = R.id.fm_jh;
      android.view.View fmJh = ViewBindings.findChildViewById(rootView, id);
      if (fmJh == null) {
        break missingId;
      }

      id = R.id.fm_logout;
      android.view.View fmLogout = ViewBindings.findChildViewById(rootView, id);
      if (fmLogout == null) {
        break missingId;
      }

      // From here the lookups expect TextViews; a view of another class under one of these ids
      // fails at the assignment rather than at the null check.
      id = R.id.fm_mode;
      android.widget.TextView fmMode = ViewBindings.findChildViewById(rootView, id);
      if (fmMode == null) {
        break missingId;
      }

      id = R.id.fm_name;
      android.widget.TextView fmName = ViewBindings.findChildViewById(rootView, id);
      if (fmName == null) {
        break missingId;
      }

      id = R.id.fm_order;
      android.view.View fmOrder = ViewBindings.findChildViewById(rootView, id);
      if (fmOrder == null) {
        break missingId;
      }

      id = R.id.fm_scb;
      android.view.View fmScb = ViewBindings.findChildViewById(rootView, id);
      if (fmScb == null) {
        break missingId;
      }

      id = R.id.fm_study_schedule;
      android.view.View fmStudySchedule = ViewBindings.findChildViewById(rootView, id);
      if (fmStudySchedule == null) {
        break missingId;
      }

      id = R.id.fm_study_statistics;
      android.view.View fmStudyStatistics = ViewBindings.findChildViewById(rootView, id);
      if (fmStudyStatistics == null) {
        break missingId;
      }

      id = R.id.fm_template;
      android.widget.TextView fmTemplate = ViewBindings.findChildViewById(rootView, id);
      if (fmTemplate == null) {
        break missingId;
      }

      id = R.id.fm_tips;
      android.widget.TextView fmTips = ViewBindings.findChildViewById(rootView, id);
      if (fmTips == null) {
        break missingId;
      }

      id = R.id.fm_tips_change;
      android.view.View fmTipsChange = ViewBindings.findChildViewById(rootView, id);
      if (fmTipsChange == null) {
        break missingId;
      }

      id = R.id.fm_to_radar_chart;
      android.view.View fmToRadarChart = ViewBindings.findChildViewById(rootView, id);
      if (fmToRadarChart == null) {
        break missingId;
      }

      // The only ImageView lookup; a missing fm_userHead with all earlier ids present makes the
      // message name it after seventeen successful lookups.
      id = R.id.fm_userHead;
      android.widget.ImageView fmUserHead = ViewBindings.findChildViewById(rootView, id);
      if (fmUserHead == null) {
        break missingId;
      }

      id = R.id.fm_user_msg;
      android.view.View fmUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (fmUserMsg == null) {
        break missingId;
      }

      id = R.id.fm_validDate;
      android.widget.TextView fmValidDate = ViewBindings.findChildViewById(rootView, id);
      if (fmValidDate == null) {
        break missingId;
      }

      id = R.id.fm_vision_code;
      android.widget.TextView fmVisionCode = ViewBindings.findChildViewById(rootView, id);
      if (fmVisionCode == null) {
        break missingId;
      }

      // Reached only after all twenty-one lookups succeed. The cast requires the layout's root to
      // be a LinearLayout, otherwise ClassCastException.
      return new FragmentMineBinding((android.widget.LinearLayout) rootView, fmChangeMode, fmChangeTemplate, fmContactHdfc, fmContactUs, fmCtb, fmJh, fmLogout, fmMode, fmName, fmOrder, fmScb, fmStudySchedule, fmStudyStatistics, fmTemplate, fmTips, fmTipsChange, fmToRadarChart, fmUserHead, fmUserMsg, fmValidDate, fmVisionCode);
    }
    // getResourceName gives the full name of the failed id for the message. It throws
    // Resources.NotFoundException instead if the id does not resolve in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
