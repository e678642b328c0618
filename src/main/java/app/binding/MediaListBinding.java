/*
 * Inflates a media list layout with a RelativeLayout root and binds an ImageView, a RecyclerView
 * and a SmartRefreshLayout. The lookups live in the two-argument inflate, and there is no
 * bind(View). The three-argument overload wraps it, so the root is attached to a parent only after
 * all three views were found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MediaListBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public MediaListBinding(@NonNull RelativeLayout rootView, @NonNull ImageView imageView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshLayout) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // Always inflates without attaching; parent only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_media_list, parent, false);
    // id starts at the first view's id and is updated before each later lookup, so the failure
    // path reports the view that was not found.
    int id = R.id.fml_lock_iv;
    missingId: {
      ImageView imageView = ViewBindings.findChildViewById(root, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.fml_rv;
      RecyclerView recyclerView = ViewBindings.findChildViewById(root, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.fml_srl;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(root, id);
      if (refreshLayout == null) {
        break missingId;
      }
      // Requires the layout root to be a RelativeLayout.
      return new MediaListBinding((RelativeLayout) root, imageView, recyclerView, refreshLayout);
    }
    // Example: with no fml_srl view, the block breaks after id was set to R.id.fml_srl, and that
    // name goes into the message.
    String missingId = root.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static MediaListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // A failed lookup throws before anything is added, so parent never receives a root whose views
    // were not all found.
    MediaListBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // attachToParent true needs a non-null parent.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
