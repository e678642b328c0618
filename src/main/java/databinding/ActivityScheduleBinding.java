/*
 * Binds activity_schedule, a LinearLayout holding four text views and one RecyclerView. inflate
 * builds the tree and optionally adds it to a parent. bind then collects the five views in a fixed
 * order and returns them in a binding, or throws a NullPointerException naming the id of the first
 * view it could not find. Types are written with full package names rather than imports, but they
 * are the same widget classes as in the other bindings.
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
 * Binding for the activity_schedule layout.
 */
public final class ActivityScheduleBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView asCompleted;

  @NonNull
  public final android.widget.TextView asCompletedSuffix;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView asRvLaw;

  @NonNull
  public final android.widget.TextView asToday;

  @NonNull
  public final android.widget.TextView asTotalDay;

  /**
   * Being public, it can build a binding from views obtained some other way; it performs no
   * lookups or checks of its own.
   */
  public ActivityScheduleBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView asCompleted,
      @NonNull android.widget.TextView asCompletedSuffix,
      @NonNull androidx.recyclerview.widget.RecyclerView asRvLaw,
      @NonNull android.widget.TextView asToday,
      @NonNull android.widget.TextView asTotalDay) {
    this.rootView = rootView;
    this.asCompleted = asCompleted;
    this.asCompletedSuffix = asCompletedSuffix;
    this.asRvLaw = asRvLaw;
    this.asToday = asToday;
    this.asTotalDay = asTotalDay;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScheduleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_schedule, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScheduleBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup first stores its id, so on a null result the break leaves id pointing at that
    // view. The code after the block turns that id into the message.
    missingId: {
      id = R.id.as_completed;
      android.widget.TextView asCompleted = ViewBindings.findChildViewById(rootView, id);
      if (asCompleted == null) {
        break missingId;
      }

      id = R.id.as_completed_suffix;
      android.widget.TextView asCompletedSuffix = ViewBindings.findChildViewById(rootView, id);
      if (asCompletedSuffix == null) {
        break missingId;
      }

      id = R.id.as_rv_law;
      androidx.recyclerview.widget.RecyclerView asRvLaw = ViewBindings.findChildViewById(rootView, id);
      if (asRvLaw == null) {
        break missingId;
      }

      id = R.id.as_today;
      android.widget.TextView asToday = ViewBindings.findChildViewById(rootView, id);
      if (asToday == null) {
        break missingId;
      }

      id = R.id.as_total_day;
      android.widget.TextView asTotalDay = ViewBindings.findChildViewById(rootView, id);
      if (asTotalDay == null) {
        break missingId;
      }

      // Reached only when all five lookups returned non-null, which is what makes the @NonNull
      // fields hold; the cast needs the layout root to be a LinearLayout.
      return new ActivityScheduleBinding((android.widget.LinearLayout) rootView, asCompleted, asCompletedSuffix, asRvLaw, asToday, asTotalDay);
    }
    // getResourceName turns the int id into its package:id/name form, so a missing list gives a
    // message ending in id/as_rv_law.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
