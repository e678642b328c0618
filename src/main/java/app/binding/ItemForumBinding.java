/*
 * Inflates item_forum and binds thirteen child views of its ConstraintLayout root. These are seven
 * TextViews, two ImageViews, one ShapeableImageView, two LinearLayouts and one RecyclerView, each
 * held in a final field. The two-argument inflate looks the item_if_ ids up in alphabetical order
 * of their suffixes and stops at the first that is absent, throwing a NullPointerException that
 * names it. The three-argument inflate wraps that call and attaches the root only after every view
 * was found.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;
import com.google.android.material.imageview.ShapeableImageView;

public final class ItemForumBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView commentsCount;

  @NonNull
  public final LinearLayout commentsParent;

  @NonNull
  public final TextView dateText;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final ShapeableImageView headImage;

  @NonNull
  public final TextView likeText;

  @NonNull
  public final ImageView likeIcon;

  @NonNull
  public final LinearLayout likeParent;

  @NonNull
  public final TextView lookText;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView scoreText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView userImageList;

  public ItemForumBinding(@NonNull ConstraintLayout rootView, @NonNull TextView commentsCount,
      @NonNull LinearLayout commentsParent, @NonNull TextView dateText,
      @NonNull ImageView deleteButton, @NonNull ShapeableImageView headImage,
      @NonNull TextView likeText, @NonNull ImageView likeIcon, @NonNull LinearLayout likeParent,
      @NonNull TextView lookText, @NonNull TextView nameText, @NonNull TextView scoreText,
      @NonNull TextView titleText, @NonNull RecyclerView userImageList) {
    this.rootView = rootView;
    this.commentsCount = commentsCount;
    this.commentsParent = commentsParent;
    this.dateText = dateText;
    this.deleteButton = deleteButton;
    this.headImage = headImage;
    this.likeText = likeText;
    this.likeIcon = likeIcon;
    this.likeParent = likeParent;
    this.lookText = lookText;
    this.nameText = nameText;
    this.scoreText = scoreText;
    this.titleText = titleText;
    this.userImageList = userImageList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot false returns the item's own root; parent, which may be null, only provides
    // layout params.
    View rootView = inflater.inflate(R.layout.item_forum, parent, false);
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Each step sets id before searching, so a failure leaves id naming exactly the view that
      // broke the chain; views found before it are discarded.
      id = R.id.item_if_comments;
      TextView commentsCount = ViewBindings.findChildViewById(rootView, id);
      if (commentsCount == null) {
        break missingId;
      }

      id = R.id.item_if_comments_parent;
      LinearLayout commentsParent = ViewBindings.findChildViewById(rootView, id);
      if (commentsParent == null) {
        break missingId;
      }

      id = R.id.item_if_date;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.item_if_delete;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      // findChildViewById returns a generic type that is cast to the declared variable type at
      // this call. So a view of some other class under item_if_head throws ClassCastException here
      // instead of yielding null.
      id = R.id.item_if_head;
      ShapeableImageView headImage = ViewBindings.findChildViewById(rootView, id);
      if (headImage == null) {
        break missingId;
      }

      id = R.id.item_if_like;
      TextView likeText = ViewBindings.findChildViewById(rootView, id);
      if (likeText == null) {
        break missingId;
      }

      id = R.id.item_if_like_iv;
      ImageView likeIcon = ViewBindings.findChildViewById(rootView, id);
      if (likeIcon == null) {
        break missingId;
      }

      id = R.id.item_if_like_parent;
      LinearLayout likeParent = ViewBindings.findChildViewById(rootView, id);
      if (likeParent == null) {
        break missingId;
      }

      id = R.id.item_if_look;
      TextView lookText = ViewBindings.findChildViewById(rootView, id);
      if (lookText == null) {
        break missingId;
      }

      id = R.id.item_if_name;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.item_if_score;
      TextView scoreText = ViewBindings.findChildViewById(rootView, id);
      if (scoreText == null) {
        break missingId;
      }

      id = R.id.item_if_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The view under item_if_user_img_parent is taken as a RecyclerView and stored as
      // userImageList.
      id = R.id.item_if_user_img_parent;
      RecyclerView userImageList = ViewBindings.findChildViewById(rootView, id);
      if (userImageList == null) {
        break missingId;
      }

      // The cast demands a ConstraintLayout root. Arguments follow the constructor's parameter
      // order, which matches the field order here.
      return new ItemForumBinding((ConstraintLayout) rootView, commentsCount, commentsParent,
          dateText, deleteButton, headImage, likeText, likeIcon, likeParent, lookText, nameText,
          scoreText, titleText, userImageList);
    }
    // For example, if item_if_like_iv is absent, the message ends in id/item_if_like_iv and the
    // six lookups after it never run.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemForumBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemForumBinding binding = inflate(inflater, parent);
    // parent must be non-null when attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
