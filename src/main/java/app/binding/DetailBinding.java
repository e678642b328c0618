/*
 * Inflates a details layout rooted in a LinearLayout and binds thirteen child views to final
 * fields: rows, texts, a frame, two RecyclerViews and two images. The two inflate methods differ
 * only in whether a parent is given, and both finish in bind. bind checks thirteen ids in a set
 * order and throws a NullPointerException naming the first one not found, so a layout that matches
 * only in part never yields a binding.
 */
package app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;

public final class DetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout topRow;

  /**
   * Filled from id aad_add_comment_tv; topRow comes from aad_add_comment_parent.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final RecyclerView listRecycler;

  /**
   * Filled from id aad_content_tv. The id aad_name goes to labelText instead, so field names and
   * ids do not line up one to one.
   */
  @NonNull
  public final TextView nameText;

  /**
   * Filled from id aad_date.
   */
  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final ShapeableImageView avatarImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout bottomRow;

  /**
   * Filled from aad_like_tv. iconImage comes from aad_like_iv and bottomRow from aad_like_parent.
   */
  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  @NonNull
  public final RecyclerView gridRecycler;

  /**
   * Filled from id aad_title.
   */
  @NonNull
  public final TextView footerText;

  public DetailBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout topRow,
      @NonNull TextView titleText, @NonNull FrameLayout frameContainer,
      @NonNull RecyclerView listRecycler, @NonNull TextView nameText,
      @NonNull TextView subtitleText, @NonNull ShapeableImageView avatarImage,
      @NonNull ImageView iconImage, @NonNull LinearLayout bottomRow, @NonNull TextView valueText,
      @NonNull TextView labelText, @NonNull RecyclerView gridRecycler,
      @NonNull TextView footerText) {
    this.rootView = rootView;
    this.topRow = topRow;
    this.titleText = titleText;
    this.frameContainer = frameContainer;
    this.listRecycler = listRecycler;
    this.nameText = nameText;
    this.subtitleText = subtitleText;
    this.avatarImage = avatarImage;
    this.iconImage = iconImage;
    this.bottomRow = bottomRow;
    this.valueText = valueText;
    this.labelText = labelText;
    this.gridRecycler = gridRecycler;
    this.footerText = footerText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static DetailBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Same as inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DetailBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent but not attached, and it is added only when
    // attachToParent is true. That branch needs a non-null parent, or addView throws.
    View root = inflater.inflate(com.example.pklibrary.R.layout.activity_article_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in this fixed order, and the first absent id ends the block, so ids after it
      // are never searched.
      id = com.example.pklibrary.R.id.aad_add_comment_parent;
      android.widget.LinearLayout topRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (topRow == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_add_comment_tv;
      android.widget.TextView titleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_content_fl;
      android.widget.FrameLayout frameContainer = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_content_rv;
      androidx.recyclerview.widget.RecyclerView listRecycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (listRecycler == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_content_tv;
      android.widget.TextView nameText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_date;
      android.widget.TextView subtitleText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_head;
      com.google.android.material.imageview.ShapeableImageView avatarImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_like_iv;
      android.widget.ImageView iconImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_like_parent;
      android.widget.LinearLayout bottomRow = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (bottomRow == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_like_tv;
      android.widget.TextView valueText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_name;
      android.widget.TextView labelText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_rv;
      androidx.recyclerview.widget.RecyclerView gridRecycler = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (gridRecycler == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.aad_title;
      android.widget.TextView footerText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }
      // The cast demands that the layout's root be a LinearLayout; otherwise a ClassCastException
      // is thrown here.
      return new DetailBinding((android.widget.LinearLayout) rootView, topRow, titleText, frameContainer, listRecycler, nameText, subtitleText, avatarImage, iconImage, bottomRow, valueText, labelText, gridRecycler, footerText);
    }
    // Example: if aad_head is absent, id was last set to R.id.aad_head, so the message names that
    // entry and not any id checked before it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
