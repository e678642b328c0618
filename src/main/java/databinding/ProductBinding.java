/*
 * Binds the activity_product layout, a LinearLayout root with one image view and four text views,
 * into final fields. inflate builds the view tree and hands it to bind. bind looks up each
 * required child by id and either returns a filled binding or throws naming the first id it could
 * not find. Callers use getRoot as the content view and the fields for the product's image, name,
 * prices and pay action.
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
 * Binding for the activity_product layout.
 */
public final class ProductBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.ImageView productImage;

  @NonNull
  public final android.widget.TextView payButton;

  @NonNull
  public final android.widget.TextView productName;

  @NonNull
  public final android.widget.TextView productPrice;

  @NonNull
  public final android.widget.TextView realPrice;

  public ProductBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.ImageView productImage,
      @NonNull android.widget.TextView payButton,
      @NonNull android.widget.TextView productName,
      @NonNull android.widget.TextView productPrice,
      @NonNull android.widget.TextView realPrice) {
    this.rootView = rootView;
    this.productImage = productImage;
    this.payButton = payButton;
    this.productName = productName;
    this.productPrice = productPrice;
    this.realPrice = realPrice;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the layout's root layout parameters are not generated, and the view is
    // not attached; the caller adds it where it belongs.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProductBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Always inflates unattached and adds the view itself afterwards, so parent only supplies
    // layout parameters; parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_product, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProductBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it still names the view that was absent.
    int id;
    // Breaking out of this block skips the return, so control reaches the throw only when one of
    // the lookups found nothing.
    missingId: {
      id = R.id.ap_iv;
      android.widget.ImageView productImage = ViewBindings.findChildViewById(rootView, id);
      if (productImage == null) {
        break missingId;
      }

      id = R.id.ap_pay;
      android.widget.TextView payButton = ViewBindings.findChildViewById(rootView, id);
      if (payButton == null) {
        break missingId;
      }

      id = R.id.ap_product_name;
      android.widget.TextView productName = ViewBindings.findChildViewById(rootView, id);
      if (productName == null) {
        break missingId;
      }

      id = R.id.ap_product_price;
      android.widget.TextView productPrice = ViewBindings.findChildViewById(rootView, id);
      if (productPrice == null) {
        break missingId;
      }

      id = R.id.ap_real_price;
      android.widget.TextView realPrice = ViewBindings.findChildViewById(rootView, id);
      if (realPrice == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ProductBinding((android.widget.LinearLayout) rootView, productImage, payButton, productName, productPrice, realPrice);
    }
    // getResourceName yields the name in package:id/entry form, so a missing pay button is
    // reported as ...:id/ap_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
