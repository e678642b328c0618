/*
 * Gives typed access to the views of activity_information: a LinearLayout root holding three text
 * views and a ViewPager2. inflate always inflates without attaching, adds the root to parent
 * itself only when asked, and hands it to bind. bind looks each view up by id in a fixed order and
 * throws a NullPointerException naming the first one it cannot find.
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
 * Binding for the activity_information layout.
 */
public final class ActivityInformationBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView aiMaster;

  @NonNull
  public final android.widget.TextView aiNumber;

  @NonNull
  public final android.widget.TextView aiUnMaster;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 aiVp;

  public ActivityInformationBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView aiMaster,
      @NonNull android.widget.TextView aiNumber,
      @NonNull android.widget.TextView aiUnMaster,
      @NonNull androidx.viewpager2.widget.ViewPager2 aiVp) {
    this.rootView = rootView;
    this.aiMaster = aiMaster;
    this.aiNumber = aiNumber;
    this.aiUnMaster = aiUnMaster;
    this.aiVp = aiVp;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the view gets no layout params from one and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInformationBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout's own root; attachToParent true needs a
    // non-null parent for addView.
    View root = inflater.inflate(R.layout.activity_information, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInformationBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so breaking out of this block leaves it on the view that was
    // missing, for the message below.
    missingId: {
      id = R.id.ai_master;
      android.widget.TextView aiMaster = ViewBindings.findChildViewById(rootView, id);
      if (aiMaster == null) {
        break missingId;
      }

      id = R.id.ai_number;
      android.widget.TextView aiNumber = ViewBindings.findChildViewById(rootView, id);
      if (aiNumber == null) {
        break missingId;
      }

      id = R.id.ai_un_master;
      android.widget.TextView aiUnMaster = ViewBindings.findChildViewById(rootView, id);
      if (aiUnMaster == null) {
        break missingId;
      }

      id = R.id.ai_vp;
      androidx.viewpager2.widget.ViewPager2 aiVp = ViewBindings.findChildViewById(rootView, id);
      if (aiVp == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type fails this cast.
      return new ActivityInformationBinding((android.widget.LinearLayout) rootView, aiMaster, aiNumber, aiUnMaster, aiVp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
