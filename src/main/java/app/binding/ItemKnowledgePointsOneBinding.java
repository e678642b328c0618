/*
 * Turns the item_knowledge_points_one layout into typed view fields, so callers never look views
 * up by id themselves. inflate builds the layout, optionally under a parent, and passes the root
 * to bind. bind looks up five views in a fixed order: the title row container, the name text, the
 * progress text, the arrow image and the nested RecyclerView. Only when all five are found does it
 * wrap them, with the root LinearLayout, in one binding whose fields never change. Otherwise the
 * first view not found ends the call with an exception naming its resource.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding of item_knowledge_points_one, a group of knowledge points: the title row (name,
 * progress, arrow) and the list of its points.
 */
public final class ItemKnowledgePointsOneBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout titleParent;

  @NonNull
  public final TextView nameText;

  @NonNull
  public final TextView progressText;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final RecyclerView childList;

  public ItemKnowledgePointsOneBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout titleParent, @NonNull TextView nameText,
      @NonNull TextView progressText, @NonNull ImageView arrowImage,
      @NonNull RecyclerView childList) {
    this.rootView = rootView;
    this.titleParent = titleParent;
    this.nameText = nameText;
    this.progressText = progressText;
    this.arrowImage = arrowImage;
    this.childList = childList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointsOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can still build layout params
    // from it while attaching is left to the explicit addView below.
    View root = inflater.inflate(R.layout.item_knowledge_points_one, parent, false);
    // A true attachToParent needs a non-null parent; with a null parent, addView is called on null
    // and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view fails with its resource name.
   */
  @NonNull
  public static ItemKnowledgePointsOneBinding bind(@NonNull View rootView) {
    // id always holds the last id tried, so the error message names that view. For example, if
    // ikpo_progress is absent, titleParent and nameText resolve, and the message names
    // ikpo_progress.
    int id = R.id.ikpo_tv_parent;
    LinearLayout titleParent = ViewBindings.findChildViewById(rootView, id);
    if (titleParent != null) {
      id = R.id.ikpo_tv;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText != null) {
        id = R.id.ikpo_progress;
        TextView progressText = ViewBindings.findChildViewById(rootView, id);
        if (progressText != null) {
          id = R.id.ikpo_jt;
          ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
          if (arrowImage != null) {
            id = R.id.ikpo_rv;
            RecyclerView childList = ViewBindings.findChildViewById(rootView, id);
            if (childList != null) {
              // The root is cast to LinearLayout, so a layout whose top view is another type fails
              // here with ClassCastException.
              return new ItemKnowledgePointsOneBinding((LinearLayout) rootView, titleParent,
                  nameText, progressText, arrowImage, childList);
            }
          }
        }
      }
    }
    // getResourceName turns the failed id into its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
