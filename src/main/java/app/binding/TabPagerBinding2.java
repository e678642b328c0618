/*
 * Binds the activity_home layout: a ConstraintLayout root with five RadioButtons, am_menu_1 to
 * am_menu_5, and a ViewPager2 with ID am_vp. Both inflate overloads inflate the layout, attach it
 * only on request, and pass the root to bind. bind looks up the six views in order and returns the
 * binding only when all exist. Otherwise it throws with the first missing ID's resource name.
 */
package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton tab1;

    @NonNull
    public final RadioButton tab2;

    @NonNull
    public final RadioButton tab3;

    @NonNull
    public final RadioButton tab4;

    @NonNull
    public final RadioButton tab5;

    @NonNull
    public final ViewPager2 pager;

    public TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull RadioButton tab1,
            @NonNull RadioButton tab2, @NonNull RadioButton tab3, @NonNull RadioButton tab4,
            @NonNull RadioButton tab5, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabPagerBinding2 inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params because attachToRoot is false. Attaching is
    // left to the flag check below, which needs a non-null parent when true.
    View root = inflater.inflate(com.example.pklibrary.R.layout.activity_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabPagerBinding2 bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching and breaks out on null, so the throw after the block
    // reports exactly that ID. Example: if am_menu_1 to am_menu_3 are found but am_menu_4 is not,
    // the message ends in id/am_menu_4, and am_menu_5 and am_vp are never searched.
    missingId: {
      id = com.example.pklibrary.R.id.am_menu_1;
      android.widget.RadioButton tab1 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tab1 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.am_menu_2;
      android.widget.RadioButton tab2 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tab2 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.am_menu_3;
      android.widget.RadioButton tab3 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tab3 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.am_menu_4;
      android.widget.RadioButton tab4 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tab4 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.am_menu_5;
      android.widget.RadioButton tab5 = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (tab5 == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.am_vp;
      androidx.viewpager2.widget.ViewPager2 pager = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }
      // The root must be a ConstraintLayout for this cast; otherwise a ClassCastException follows
      // even after every view was found.
      return new TabPagerBinding2((androidx.constraintlayout.widget.ConstraintLayout) rootView, tab1, tab2, tab3, tab4, tab5, pager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
