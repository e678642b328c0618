/*
 * Holds a LinearLayout root and seven child views as public final fields: an EditText, four
 * TextViews and two RecyclerViews. There is no inflate or bind, so the caller passes in every view
 * and the constructor keeps them without checks.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

public final class SearchGridBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchEdit;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final RecyclerView listRecycler;

  @NonNull
  public final RecyclerView gridRecycler;

  @NonNull
  public final TextView labelOne;

  @NonNull
  public final TextView labelTwo;

  @NonNull
  public final TextView labelThree;

  public SearchGridBinding(@NonNull LinearLayout rootView, @NonNull EditText searchEdit,
      @NonNull TextView titleText, @NonNull RecyclerView listRecycler,
      @NonNull RecyclerView gridRecycler, @NonNull TextView labelOne,
      @NonNull TextView labelTwo, @NonNull TextView labelThree) {
    this.rootView = rootView;
    this.searchEdit = searchEdit;
    this.titleText = titleText;
    this.listRecycler = listRecycler;
    this.gridRecycler = gridRecycler;
    this.labelOne = labelOne;
    this.labelTwo = labelTwo;
    this.labelThree = labelThree;
  }

  /**
   * Returns the root LinearLayout, typed as View for the ViewBinding interface.
   */
  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
