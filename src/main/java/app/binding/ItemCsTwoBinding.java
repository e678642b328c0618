/*
 * Inflates the item_cs_two layout and binds its ConstraintLayout root with the two TextViews under
 * ico_lawName and ico_qtNum. The two-argument inflate does every lookup itself. The three-argument
 * one calls it and only then attaches the result, so a missing view throws before parent is
 * touched.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

public final class ItemCsTwoBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView icoLawName;

  @NonNull
  public final TextView icoQtNum;

  public ItemCsTwoBinding(@NonNull ConstraintLayout rootView, @NonNull TextView icoLawName,
      @NonNull TextView icoQtNum) {
    this.rootView = rootView;
    this.icoLawName = icoLawName;
    this.icoQtNum = icoQtNum;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent) {
    // With attachToRoot false, parent only supplies layout params and may be null. The returned
    // view is the layout's own root.
    View rootView = inflater.inflate(R.layout.item_cs_two, parent, false);
    // A missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.ico_lawName;
      TextView icoLawName = ViewBindings.findChildViewById(rootView, id);
      if (icoLawName == null) {
        break missingId;
      }

      id = R.id.ico_qtNum;
      TextView icoQtNum = ViewBindings.findChildViewById(rootView, id);
      if (icoQtNum == null) {
        break missingId;
      }

      // The cast requires the layout's top element to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ItemCsTwoBinding((ConstraintLayout) rootView, icoLawName, icoQtNum);
    }
    // For example, if ico_qtNum is absent, id still holds R.id.ico_qtNum and the message ends in
    // id/ico_qtNum.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @NonNull
  public static ItemCsTwoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemCsTwoBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
