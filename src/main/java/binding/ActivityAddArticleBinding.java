/*
 * View binding that holds the root LinearLayout and four child views looked up by id. Both inflate
 * overloads build the layout and pass it to bind. bind finds each view in turn and either returns
 * a binding holding all of them or throws NullPointerException naming the first id it could not
 * find, so a built binding holds no null view.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the activity_add_article layout.
 */
public final class ActivityAddArticleBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.EditText aaaContent;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView aaaImgList;

  @NonNull
  public final android.widget.TextView aaaNumber;

  @NonNull
  public final android.widget.EditText aaaTitle;

  /**
   * Stores views that are already found without checking them; bind is the path that verifies each
   * one exists.
   */
  public ActivityAddArticleBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.EditText aaaContent,
      @NonNull androidx.recyclerview.widget.RecyclerView aaaImgList,
      @NonNull android.widget.TextView aaaNumber,
      @NonNull android.widget.EditText aaaTitle) {
    this.rootView = rootView;
    this.aaaContent = aaaContent;
    this.aaaImgList = aaaImgList;
    this.aaaNumber = aaaNumber;
    this.aaaTitle = aaaTitle;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddArticleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddArticleBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater never attaches, so the returned view is the layout's own root, which bind
    // casts. Attaching, when asked, is done by addView, and then parent must be non-null or the
    // call throws.
    View root = inflater.inflate(R.layout.activity_add_article, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddArticleBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block ends in a return once every view is found. A failed lookup breaks out with
    // id still holding that lookup, so a missing aaa_number leaves id at R.id.aaa_number for the
    // message below.
    missingId: {
      id = R.id.aaa_content;
      android.widget.EditText aaaContent = ViewBindings.findChildViewById(rootView, id);
      if (aaaContent == null) {
        break missingId;
      }

      id = R.id.aaa_img_list;
      androidx.recyclerview.widget.RecyclerView aaaImgList = ViewBindings.findChildViewById(rootView, id);
      if (aaaImgList == null) {
        break missingId;
      }

      id = R.id.aaa_number;
      android.widget.TextView aaaNumber = ViewBindings.findChildViewById(rootView, id);
      if (aaaNumber == null) {
        break missingId;
      }

      id = R.id.aaa_title;
      android.widget.EditText aaaTitle = ViewBindings.findChildViewById(rootView, id);
      if (aaaTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root throws
      // ClassCastException.
      return new ActivityAddArticleBinding((android.widget.LinearLayout) rootView, aaaContent, aaaImgList, aaaNumber, aaaTitle);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
