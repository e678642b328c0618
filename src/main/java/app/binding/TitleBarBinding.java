/*
 * Binds an existing view to toolbar controls: an AppCompatImageView under back, TextViews under
 * rightTv and toolBar_title, and the Toolbar itself. The root is held as a plain View, so bind
 * accepts any root type and casts nothing. bind throws a NullPointerException naming the first id
 * it cannot find.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class TitleBarBinding implements ViewBinding {
  /**
   * Typed as View rather than a layout class, so any view can serve as the root.
   */
  @NonNull
  public final View rootView;

  @NonNull
  public final AppCompatImageView back;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final Toolbar toolBar;

  @NonNull
  public final TextView toolBarTitle;

  public TitleBarBinding(@NonNull View rootView, @NonNull AppCompatImageView back,
      @NonNull TextView rightText, @NonNull Toolbar toolBar, @NonNull TextView toolBarTitle) {
    this.rootView = rootView;
    this.back = back;
    this.rightText = rightText;
    this.toolBar = toolBar;
    this.toolBarTitle = toolBarTitle;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // Lookup order is back, rightImg, rightTv, toolBar, toolBar_title, and the first absent id
      // decides the error message.
      id = R.id.back;
      AppCompatImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.rightImg;
      // A view under rightImg is required. If it is absent, bind throws even when every other view
      // exists.
      ImageView rightImg = ViewBindings.findChildViewById(rootView, id);
      if (rightImg == null) {
        break missingId;
      }

      id = R.id.rightTv;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.toolBar;
      Toolbar toolBar = ViewBindings.findChildViewById(rootView, id);
      if (toolBar == null) {
        break missingId;
      }

      id = R.id.toolBar_title;
      TextView toolBarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolBarTitle == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so this path cannot throw ClassCastException.
      return new TitleBarBinding(rootView, back, rightText, toolBar, toolBarTitle);
    }
    // For example, if toolBar_title is absent, the message ends in id/toolBar_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
