/*
 * Holds a LinearLayout root with two EditTexts, a RecyclerView and a TextView in final fields.
 * There is no inflate or bind, so the caller supplies all of them.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText contentEdit;

  public SearchListBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull RecyclerView recyclerView, @NonNull TextView titleText,
      @NonNull EditText contentEdit) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.contentEdit = contentEdit;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
