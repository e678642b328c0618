/*
 * Maps the item_order layout onto six TextView fields plus its root LinearLayout. Either inflate
 * overload ends in bind, which finds the name, order date, order number, price, real price and
 * state views in that order. A labeled block lets each failed lookup jump straight to one shared
 * error path, while id keeps the id that failed. On success the fields are set once by the
 * constructor and never change.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding for the item_order layout.
 */
public final class ItemOrderBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView name;

  @NonNull
  public final android.widget.TextView orderDate;

  @NonNull
  public final android.widget.TextView orderNum;

  @NonNull
  public final android.widget.TextView price;

  @NonNull
  public final android.widget.TextView realPrice;

  @NonNull
  public final android.widget.TextView state;

  public ItemOrderBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView name,
      @NonNull android.widget.TextView orderDate,
      @NonNull android.widget.TextView orderNum,
      @NonNull android.widget.TextView price,
      @NonNull android.widget.TextView realPrice,
      @NonNull android.widget.TextView state) {
    this.rootView = rootView;
    this.name = name;
    this.orderDate = orderDate;
    this.orderNum = orderNum;
    this.price = price;
    this.realPrice = realPrice;
    this.state = state;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Creates a detached row: with no parent there are no parent-derived layout params, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is always false here. The later addView does the attaching, and it throws
    // NullPointerException if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.item_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderBinding bind(@NonNull View rootView) {
    int id;
    // Every break leaves this block with id still set to the view just looked up. Code after the
    // block therefore runs only on failure, and the return inside it runs only when all six views
    // resolve.
    missingId: {
      id = R.id.io_name;
      android.widget.TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.io_order_date;
      android.widget.TextView orderDate = ViewBindings.findChildViewById(rootView, id);
      if (orderDate == null) {
        break missingId;
      }

      id = R.id.io_order_num;
      android.widget.TextView orderNum = ViewBindings.findChildViewById(rootView, id);
      if (orderNum == null) {
        break missingId;
      }

      id = R.id.io_price;
      android.widget.TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.io_real_price;
      android.widget.TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      id = R.id.io_state;
      android.widget.TextView state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout, or ClassCastException is thrown.
      return new ItemOrderBinding((android.widget.LinearLayout) rootView, name, orderDate, orderNum, price, realPrice, state);
    }
    // For example, if io_price is absent, the first three lookups succeed, the fourth breaks out,
    // and the message names io_price.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
