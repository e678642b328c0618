/*
 * Gives typed access to fragment_video_list: a LinearLayout root containing a RecyclerView, a
 * SmartRefreshLayout and a top LinearLayout. Both inflate forms inflate without attaching and call
 * bind; the three-argument one first adds the root to parent only when attachToParent is true.
 * bind finds each view among the root's descendants by id and throws a NullPointerException with
 * the resource name of the first one missing.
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
 * Binding for the fragment_video_list layout.
 */
public final class FragmentVideoListBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView ffpRv;

  @NonNull
  public final com.scwang.smart.refresh.layout.SmartRefreshLayout ffpSrl;

  @NonNull
  public final android.widget.LinearLayout fvlTopLl;

  public FragmentVideoListBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull androidx.recyclerview.widget.RecyclerView ffpRv,
      @NonNull com.scwang.smart.refresh.layout.SmartRefreshLayout ffpSrl,
      @NonNull android.widget.LinearLayout fvlTopLl) {
    this.rootView = rootView;
    this.ffpRv = ffpRv;
    this.ffpSrl = ffpSrl;
    this.fvlTopLl = fvlTopLl;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    // Gives a detached view with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVideoListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false keeps the returned view the layout root; parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVideoListBinding bind(@NonNull View rootView) {
    int id;
    // Each id is stored before its lookup, so a break leaves it on the missing view, for example
    // ffp_srl if the refresh layout is absent.
    missingId: {
      id = R.id.ffp_rv;
      androidx.recyclerview.widget.RecyclerView ffpRv = ViewBindings.findChildViewById(rootView, id);
      if (ffpRv == null) {
        break missingId;
      }

      id = R.id.ffp_srl;
      com.scwang.smart.refresh.layout.SmartRefreshLayout ffpSrl = ViewBindings.findChildViewById(rootView, id);
      if (ffpSrl == null) {
        break missingId;
      }

      id = R.id.fvl_top_ll;
      android.widget.LinearLayout fvlTopLl = ViewBindings.findChildViewById(rootView, id);
      if (fvlTopLl == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast fails.
      return new FragmentVideoListBinding((android.widget.LinearLayout) rootView, ffpRv, ffpSrl, fvlTopLl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
