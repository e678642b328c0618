/*
 * Inflates item_extend_second and binds its ConstraintLayout root with two TextViews and a
 * RecyclerView, found by item_count, item_name and type_list in that order. The lookups stop at
 * the first missing view. Binding happens inside the two-argument inflate. The three-argument
 * overload only adds the finished root to parent afterwards, so parent is left unchanged when a
 * view is missing.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemExtendSecondBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView itemCount;

  @NonNull
  public final TextView itemName;

  @NonNull
  public final RecyclerView typeList;

  public ItemExtendSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView itemCount, @NonNull TextView itemName, @NonNull RecyclerView typeList) {
    this.rootView = rootView;
    this.itemCount = itemCount;
    this.itemName = itemName;
    this.typeList = typeList;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemExtendSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // attachToRoot false makes inflate return the item root itself. parent only sizes it through
    // layout params, and a null parent is accepted.
    View rootView = inflater.inflate(R.layout.item_extend_second, parent, false);
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.item_count;
      TextView itemCount = ViewBindings.findChildViewById(rootView, id);
      if (itemCount == null) {
        break missingId;
      }

      id = R.id.item_name;
      TextView itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }

      id = R.id.type_list;
      RecyclerView typeList = ViewBindings.findChildViewById(rootView, id);
      if (typeList == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so the layout must keep that as its top element.
      return new ItemExtendSecondBinding((ConstraintLayout) rootView, itemCount, itemName,
          typeList);
    }
    // Reached only through a break. id is the last value assigned, for example R.id.type_list when
    // both TextViews were found but the list was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemExtendSecondBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemExtendSecondBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // Throws a NullPointerException if parent is null while attachToParent is true.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
