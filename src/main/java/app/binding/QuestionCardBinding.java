/*
 * Binds the activity_question_card layout, which has three container views, three RecyclerViews
 * and a submit text. Both inflate overloads lead to bind, which looks up the three containers
 * first, then the three lists, then the submit view. The first id that resolves to null is turned
 * into a NullPointerException that names the resource. When all seven are found, they are stored
 * with the root LinearLayout in fields that cannot be reassigned.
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
 * Binding for the activity_question_card layout.
 */
public final class QuestionCardBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  /**
   * The three parent views are typed only as View, so only general View operations such as
   * visibility are available on them without a cast.
   */
  @NonNull
  public final android.view.View aqcParent1;

  @NonNull
  public final android.view.View aqcParent2;

  @NonNull
  public final android.view.View aqcParent3;

  /**
   * Each list is exposed as is; the binding sets no adapter or layout manager on any of the three
   * RecyclerViews.
   */
  @NonNull
  public final androidx.recyclerview.widget.RecyclerView aqcRv1;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView aqcRv2;

  @NonNull
  public final androidx.recyclerview.widget.RecyclerView aqcRv3;

  @NonNull
  public final android.widget.TextView aqcSubmit;

  public QuestionCardBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.view.View aqcParent1,
      @NonNull android.view.View aqcParent2,
      @NonNull android.view.View aqcParent3,
      @NonNull androidx.recyclerview.widget.RecyclerView aqcRv1,
      @NonNull androidx.recyclerview.widget.RecyclerView aqcRv2,
      @NonNull androidx.recyclerview.widget.RecyclerView aqcRv3,
      @NonNull android.widget.TextView aqcSubmit) {
    this.rootView = rootView;
    this.aqcParent1 = aqcParent1;
    this.aqcParent2 = aqcParent2;
    this.aqcParent3 = aqcParent3;
    this.aqcRv1 = aqcRv1;
    this.aqcRv2 = aqcRv2;
    this.aqcRv3 = aqcRv3;
    this.aqcSubmit = aqcSubmit;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuestionCardBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attach, giving a root that has no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuestionCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is false in this call, and addView below does any attaching. A true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.activity_question_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuestionCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups follow containers first, then lists, then submit. If both aqc_parent_2 and
      // aqc_rv_1 are absent, only aqc_parent_2 is reported, because it is tried first.
      id = R.id.aqc_parent_1;
      android.view.View aqcParent1 = ViewBindings.findChildViewById(rootView, id);
      if (aqcParent1 == null) {
        break missingId;
      }

      id = R.id.aqc_parent_2;
      android.view.View aqcParent2 = ViewBindings.findChildViewById(rootView, id);
      if (aqcParent2 == null) {
        break missingId;
      }

      id = R.id.aqc_parent_3;
      android.view.View aqcParent3 = ViewBindings.findChildViewById(rootView, id);
      if (aqcParent3 == null) {
        break missingId;
      }

      id = R.id.aqc_rv_1;
      androidx.recyclerview.widget.RecyclerView aqcRv1 = ViewBindings.findChildViewById(rootView, id);
      if (aqcRv1 == null) {
        break missingId;
      }

      id = R.id.aqc_rv_2;
      androidx.recyclerview.widget.RecyclerView aqcRv2 = ViewBindings.findChildViewById(rootView, id);
      if (aqcRv2 == null) {
        break missingId;
      }

      id = R.id.aqc_rv_3;
      androidx.recyclerview.widget.RecyclerView aqcRv3 = ViewBindings.findChildViewById(rootView, id);
      if (aqcRv3 == null) {
        break missingId;
      }

      id = R.id.aqc_submit;
      android.widget.TextView aqcSubmit = ViewBindings.findChildViewById(rootView, id);
      if (aqcSubmit == null) {
        break missingId;
      }

      // Reached only when all seven views resolve. A root that is not a LinearLayout throws
      // ClassCastException on this cast.
      return new QuestionCardBinding((android.widget.LinearLayout) rootView, aqcParent1, aqcParent2, aqcParent3, aqcRv1, aqcRv2, aqcRv3, aqcSubmit);
    }
    // id still holds the failed lookup's id, which getResourceName resolves into the full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
