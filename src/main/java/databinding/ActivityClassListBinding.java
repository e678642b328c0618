/*
 * Gives typed access to the views of activity_class_list. Either inflate overload builds the tree
 * and passes it to bind. bind finds five views below the root in a fixed order and returns a
 * binding holding them, or throws a NullPointerException naming the first id it could not find.
 * bind can also be called on a tree inflated elsewhere, as long as it came from this layout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.pklibrary.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Binding for the activity_class_list layout: teacher header, year tabs and their pager.
 */
public final class ActivityClassListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ViewPager2 mediaContainer;

  @NonNull
  public final TabLayout mediaListTab;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTip;

  public ActivityClassListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon,
      @NonNull ViewPager2 mediaContainer, @NonNull TabLayout mediaListTab,
      @NonNull TextView tvName, @NonNull TextView tvTip) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.mediaContainer = mediaContainer;
    this.mediaListTab = mediaListTab;
    this.tvName = tvName;
    this.tvTip = tvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityClassListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false even when attaching, so parent only supplies layout params.
    // The explicit addView below does the attaching, and the view passed to bind stays this
    // layout's own root rather than parent.
    View root = inflater.inflate(R.layout.activity_class_list, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityClassListBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before searching, so a break leaves id at the view that was missing.
    // Control leaves the block only by break, because its last statement returns.
    missingId: {
      id = R.id.iv_icon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.media_container;
      ViewPager2 mediaContainer = ViewBindings.findChildViewById(rootView, id);
      if (mediaContainer == null) {
        break missingId;
      }
      id = R.id.media_list_tab;
      TabLayout mediaListTab = ViewBindings.findChildViewById(rootView, id);
      if (mediaListTab == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_tip;
      TextView tvTip = ViewBindings.findChildViewById(rootView, id);
      if (tvTip == null) {
        break missingId;
      }
      // The cast requires the layout's root to be a LinearLayout.
      return new ActivityClassListBinding((LinearLayout) rootView, ivIcon, mediaContainer,
          mediaListTab, tvName, tvTip);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
