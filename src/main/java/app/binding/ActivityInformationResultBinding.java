/*
 * Holds the five text views of activity_information_result, all under a LinearLayout root. The
 * one-argument inflate passes no parent and does not attach. The three-argument form inflates
 * detached, adds the view to parent only when attachToParent is true, and then binds. bind
 * searches the root's descendants by id, in the order the fields are declared, and stops at the
 * first absent view with a NullPointerException carrying that view's resource name.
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
 * Binding for the activity_information_result layout.
 */
public final class ActivityInformationResultBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView airAgain;

  @NonNull
  public final android.widget.TextView airProgress;

  @NonNull
  public final android.widget.TextView airReStart;

  @NonNull
  public final android.widget.TextView airTitle;

  @NonNull
  public final android.widget.TextView airUseTime;

  public ActivityInformationResultBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView airAgain,
      @NonNull android.widget.TextView airProgress,
      @NonNull android.widget.TextView airReStart,
      @NonNull android.widget.TextView airTitle,
      @NonNull android.widget.TextView airUseTime) {
    this.rootView = rootView;
    this.airAgain = airAgain;
    this.airProgress = airProgress;
    this.airReStart = airReStart;
    this.airTitle = airTitle;
    this.airUseTime = airUseTime;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationResultBinding inflate(@NonNull LayoutInflater inflater) {
    // The result is not attached anywhere and has no parent layout params until the caller adds
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating detached returns the layout root itself, which bind needs; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.activity_information_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationResultBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id first, so a break leaves id naming the missing view, for example
    // air_title if only that one is absent.
    missingId: {
      id = R.id.air_again;
      android.widget.TextView airAgain = ViewBindings.findChildViewById(rootView, id);
      if (airAgain == null) {
        break missingId;
      }

      id = R.id.air_progress;
      android.widget.TextView airProgress = ViewBindings.findChildViewById(rootView, id);
      if (airProgress == null) {
        break missingId;
      }

      id = R.id.air_re_start;
      android.widget.TextView airReStart = ViewBindings.findChildViewById(rootView, id);
      if (airReStart == null) {
        break missingId;
      }

      id = R.id.air_title;
      android.widget.TextView airTitle = ViewBindings.findChildViewById(rootView, id);
      if (airTitle == null) {
        break missingId;
      }

      id = R.id.air_use_time;
      android.widget.TextView airUseTime = ViewBindings.findChildViewById(rootView, id);
      if (airUseTime == null) {
        break missingId;
      }

      // Any root that is not a LinearLayout fails this cast.
      return new ActivityInformationResultBinding((android.widget.LinearLayout) rootView, airAgain, airProgress, airReStart, airTitle, airUseTime);
    }
    // getResourceName gives the full package:type/entry name of the absent view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
