/*
 * Turns the item_knowledge_points_two layout into typed view fields. inflate creates the layout
 * and hands its root to bind. bind resolves four TextViews in order: title, weight, free and
 * state. Only when all four exist does it return a binding over the root LinearLayout; the first
 * id that cannot be found is reported in a NullPointerException.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding of item_knowledge_points_two, one knowledge point: name, weight, free mark and state.
 */
public final class ItemKnowledgePointsTwoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView weightText;

  @NonNull
  public final TextView freeText;

  @NonNull
  public final TextView stateText;

  public ItemKnowledgePointsTwoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView titleText, @NonNull TextView weightText, @NonNull TextView freeText,
      @NonNull TextView stateText) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.weightText = weightText;
    this.freeText = freeText;
    this.stateText = stateText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKnowledgePointsTwoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false so that parent only supplies layout params. Attaching,
    // when requested, happens through addView, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_knowledge_points_two, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * A missing view fails with its resource name.
   */
  @NonNull
  public static ItemKnowledgePointsTwoBinding bind(@NonNull View rootView) {
    // The nested checks run in a fixed order, and id is reassigned before each lookup. If
    // ikpt_free is absent, for instance, the failure path receives ikpt_free rather than an
    // earlier id.
    int id = R.id.ikpt_title;
    TextView titleText = ViewBindings.findChildViewById(rootView, id);
    if (titleText != null) {
      id = R.id.ikpt_weight;
      TextView weightText = ViewBindings.findChildViewById(rootView, id);
      if (weightText != null) {
        id = R.id.ikpt_free;
        TextView freeText = ViewBindings.findChildViewById(rootView, id);
        if (freeText != null) {
          id = R.id.ikpt_state;
          TextView stateText = ViewBindings.findChildViewById(rootView, id);
          if (stateText != null) {
            // The root is cast to LinearLayout; any other root type throws ClassCastException
            // here.
            return new ItemKnowledgePointsTwoBinding((LinearLayout) rootView, titleText,
                weightText, freeText, stateText);
          }
        }
      }
    }
    // This is reached only after some lookup returns null; id is still the id of that lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
