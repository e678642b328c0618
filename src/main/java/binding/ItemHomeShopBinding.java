/*
 * Inflates or wraps the item_home_shop layout and keeps its root ConstraintLayout, one ImageView
 * and three TextViews as final fields, each found once by id. Both inflate overloads only build
 * the view tree and pass it to bind. bind either returns a binding with every field set or throws,
 * naming the first id it could not find.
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
 * Binding for the item_home_shop layout.
 */
public final class ItemHomeShopBinding implements ViewBinding {
  /**
   * The same view object bind received, cast to ConstraintLayout; getRoot returns it.
   */
  @NonNull
  public final androidx.constraintlayout.widget.ConstraintLayout rootView;

  @NonNull
  public final android.widget.ImageView ihsIv;

  @NonNull
  public final android.widget.TextView ihsName;

  @NonNull
  public final android.widget.TextView ihsPay;

  @NonNull
  public final android.widget.TextView ihsPrice;

  public ItemHomeShopBinding(@NonNull androidx.constraintlayout.widget.ConstraintLayout rootView,
      @NonNull android.widget.ImageView ihsIv,
      @NonNull android.widget.TextView ihsName,
      @NonNull android.widget.TextView ihsPay,
      @NonNull android.widget.TextView ihsPrice) {
    this.rootView = rootView;
    this.ihsIv = ihsIv;
    this.ihsName = ihsName;
    this.ihsPay = ihsPay;
    this.ihsPrice = ihsPrice;
  }

  @Override
  @NonNull
  public androidx.constraintlayout.widget.ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeShopBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is false even when attaching, so inflate returns the layout's own root rather
    // than the parent. Attaching is then done by hand, which needs a non-null parent whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.item_home_shop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeShopBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the id just tried, so after a break it names the first missing view in
    // lookup order. For example, with ihs_pay absent, ihs_iv and ihs_name pass and the message
    // carries ihs_pay's resource name.
    missingId: {
      id = R.id.ihs_iv;
      android.widget.ImageView ihsIv = ViewBindings.findChildViewById(rootView, id);
      if (ihsIv == null) {
        break missingId;
      }

      id = R.id.ihs_name;
      android.widget.TextView ihsName = ViewBindings.findChildViewById(rootView, id);
      if (ihsName == null) {
        break missingId;
      }

      id = R.id.ihs_pay;
      android.widget.TextView ihsPay = ViewBindings.findChildViewById(rootView, id);
      if (ihsPay == null) {
        break missingId;
      }

      id = R.id.ihs_price;
      android.widget.TextView ihsPrice = ViewBindings.findChildViewById(rootView, id);
      if (ihsPrice == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all four views
      // were found.
      return new ItemHomeShopBinding((androidx.constraintlayout.widget.ConstraintLayout) rootView, ihsIv, ihsName, ihsPay, ihsPrice);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
