/*
 * Inflates a layout rooted in a LinearLayout and binds a ConstraintLayout, a TabLayout and a
 * ViewPager2 to fields. inflate passes the root to bind. bind finds af_search, af_tb and af_vp in
 * that order and throws a NullPointerException naming the first one that is absent.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Filled from id af_search.
   */
  @NonNull
  public final ConstraintLayout constraintContainer;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager;

  public TabPagerBinding(@NonNull LinearLayout rootView,
      @NonNull ConstraintLayout constraintContainer, @NonNull TabLayout tabLayout,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.constraintContainer = constraintContainer;
    this.tabLayout = tabLayout;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Null parent, no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true, which then requires a non-null
    // parent.
    View root = inflater.inflate(com.example.pklibrary.R.layout.fragment_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is assigned before each lookup, so a break leaves it on the view that was absent.
      id = com.example.pklibrary.R.id.af_search;
      androidx.constraintlayout.widget.ConstraintLayout constraintContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (constraintContainer == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.af_tb;
      com.google.android.material.tabs.TabLayout tabLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.af_vp;
      androidx.viewpager2.widget.ViewPager2 viewPager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }
      // The cast requires the root to be a LinearLayout.
      return new TabPagerBinding((android.widget.LinearLayout) rootView, constraintContainer, tabLayout, viewPager);
    }
    // Example: with af_tb present but af_vp absent, the third lookup breaks and the message names
    // af_vp.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
