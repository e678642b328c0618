/*
 * Turns one item_result_pk row into typed fields over a ConstraintLayout root. inflate creates the
 * row and passes it to bind. bind resolves three TextViews in order, pkName, createStr and win,
 * and returns a binding only when all three are present. Otherwise it throws NullPointerException
 * naming the first id it could not find.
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

/**
 * Binding for the item_result_pk layout (one row of the PK history).
 */
public final class ItemResultPkBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView pkName;

  @NonNull
  public final TextView createStr;

  @NonNull
  public final TextView win;

  public ItemResultPkBinding(@NonNull ConstraintLayout rootView, @NonNull TextView pkName,
      @NonNull TextView createStr, @NonNull TextView win) {
    this.rootView = rootView;
    this.pkName = pkName;
    this.createStr = createStr;
    this.win = win;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemResultPkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent, when given, only shapes the layout params. The row is added to it only by the
    // addView below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_result_pk, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemResultPkBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the most recent lookup, so breaking out of this block leaves the id of the absent
    // view ready for the message.
    missingId: {
      id = R.id.pkName;
      TextView pkName = ViewBindings.findChildViewById(rootView, id);
      if (pkName == null) {
        break missingId;
      }

      id = R.id.createStr;
      TextView createStr = ViewBindings.findChildViewById(rootView, id);
      if (createStr == null) {
        break missingId;
      }

      id = R.id.win;
      TextView win = ViewBindings.findChildViewById(rootView, id);
      if (win == null) {
        break missingId;
      }

      // This cast is the place where a root other than ConstraintLayout would fail, with
      // ClassCastException.
      return new ItemResultPkBinding((ConstraintLayout) rootView, pkName, createStr, win);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
