/*
 * Holds the views of the activity_image layout. inflate builds the view tree and passes it to
 * bind, which looks up the one required image view and wraps the root and the image in a new
 * binding. A layout that lacks that image view fails inside bind instead of leaving a null field.
 */
package com.example.pklibrary.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the activity_image layout.
 */
public final class ActivityImageBinding implements ViewBinding {
  @NonNull
  public final android.widget.FrameLayout rootView;

  @NonNull
  public final android.widget.ImageView aiIv;

  public ActivityImageBinding(@NonNull android.widget.FrameLayout rootView,
      @NonNull android.widget.ImageView aiIv) {
    this.rootView = rootView;
    this.aiIv = aiIv;
  }

  @Override
  @NonNull
  public android.widget.FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The view is always inflated unattached and added by hand only on request, so parent must be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block gives the lookup one exit to a single failure path, which names the
    // missing view by its resource name.
    missingId: {
      id = R.id.ai_iv;
      android.widget.ImageView aiIv = ViewBindings.findChildViewById(rootView, id);
      if (aiIv == null) {
        break missingId;
      }

      // The root must be a FrameLayout, or this cast throws.
      return new ActivityImageBinding((android.widget.FrameLayout) rootView, aiIv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
