/*
 * Wraps an already inflated toolbar_question view tree. There is no inflate, so callers pass the
 * toolbar's root View to bind. bind resolves the back, collect, delete and menu icons and the
 * timer and title texts by id in that fixed order. The screen then reads them from the final
 * fields.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the toolbar_question layout: the question screen's own toolbar with back, title,
 * timer, chapter menu, delete and collect.
 */
public final class ToolBarBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivCollect;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivMenu;

  @NonNull
  public final TextView tvTimmer;

  @NonNull
  public final TextView tvTitle;

  public ToolBarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivCollect, @NonNull ImageView ivDelete, @NonNull ImageView ivMenu,
      @NonNull TextView tvTimmer, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivCollect = ivCollect;
    this.ivDelete = ivDelete;
    this.ivMenu = ivMenu;
    this.tvTimmer = tvTimmer;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolBarBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, so the failure message can name it.
    int id;
    // Lookups run in field order and stop at the first absent view. If several are missing, only
    // the first is reported; iv_back is named before iv_collect.
    missingId: {
      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_collect;
      ImageView ivCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivCollect == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.iv_menu;
      ImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.tv_timmer;
      TextView tvTimmer = ViewBindings.findChildViewById(rootView, id);
      if (tvTimmer == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, otherwise the cast throws ClassCastException before any
      // binding is returned.
      return new ToolBarBinding((RelativeLayout) rootView, ivBack, ivCollect, ivDelete, ivMenu,
          tvTimmer, tvTitle);
    }
    // Reached only through a break, so the caller gets a NullPointerException naming the resource
    // at bind time rather than a null field later.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
