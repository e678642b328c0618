/*
 * Binds item_cs_one, a LinearLayout row holding an image, two text views, a ConstraintLayout and a
 * RecyclerView. bind resolves the five children in order and throws an exception naming the first
 * id it cannot find. Since findChildViewById is generic, a view of another class at one of these
 * ids fails its cast with ClassCastException on assignment.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the item_cs_one layout.
 */
public final class ItemCsOneBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView icoIv;

  @NonNull
  public final android.widget.TextView icoLawName;

  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout icoLawParent;

  @NonNull
  public final android.widget.TextView icoQtNum;

  /**
   * Only the reference is kept. The RecyclerView needs a layout manager and an adapter from the
   * caller before it lays out any rows.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView icoRv;

  public ItemCsOneBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView icoIv,
      @NonNull android.widget.TextView icoLawName,
      @NonNull androidx.constraintlayout.widget.ConstraintLayout icoLawParent,
      @NonNull android.widget.TextView icoQtNum,
      @NonNull androidx.recyclerview.widget.RecyclerView icoRv) {
    this.rootView = rootView;
    this.icoIv = icoIv;
    this.icoLawName = icoLawName;
    this.icoLawParent = icoLawParent;
    this.icoQtNum = icoQtNum;
    this.icoRv = icoRv;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCsOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCsOneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated detached, then added to parent only when attachToParent is true. A null parent is
    // therefore allowed only when attachToParent is false.
    View root = inflater.inflate(R.layout.item_cs_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCsOneBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ico_iv;
      android.widget.ImageView icoIv = ViewBindings.findChildViewById(rootView, id);
      if (icoIv == null) {
        break missingId;
      }

      // The ids in this layout mix styles: ico_lawName and ico_qtNum are camelCase, while
      // ico_law_parent is snake_case. Any lookup must use the exact R.id spelling.
      id = R.id.ico_lawName;
      android.widget.TextView icoLawName = ViewBindings.findChildViewById(rootView, id);
      if (icoLawName == null) {
        break missingId;
      }

      id = R.id.ico_law_parent;
      androidx.constraintlayout.widget.ConstraintLayout icoLawParent = ViewBindings.findChildViewById(rootView, id);
      if (icoLawParent == null) {
        break missingId;
      }

      id = R.id.ico_qtNum;
      android.widget.TextView icoQtNum = ViewBindings.findChildViewById(rootView, id);
      if (icoQtNum == null) {
        break missingId;
      }

      id = R.id.ico_rv;
      androidx.recyclerview.widget.RecyclerView icoRv = ViewBindings.findChildViewById(rootView, id);
      if (icoRv == null) {
        break missingId;
      }

      // Reached only after all five children resolve. The cast requires the root passed to bind to
      // be a LinearLayout.
      return new ItemCsOneBinding((android.widget.LinearLayout) rootView, icoIv, icoLawName, icoLawParent, icoQtNum, icoRv);
    }
    // The message carries the full resource name of the first id not found, for example one ending
    // in ":id/ico_rv" when the list view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
