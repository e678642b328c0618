/*
 * Binds the views of activity_create_template: a name field, two RecyclerViews with their label
 * texts, and preview and save buttons. The inflate overloads inflate the layout and delegate to
 * bind, which resolves the seven child views in order and builds the binding only once all are
 * found. An absent id ends the labelled block early and becomes a NullPointerException whose
 * message carries that id's resource name. So a layout edit that drops or renames one of these
 * views fails at bind time, not later when the view is used.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.pklibrary.R;

/**
 * Binding of activity_create_template: the template name, the two weight lists with their labels
 * and the preview and save buttons.
 */
public final class ActivityCreateTemplateBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText actName;

  @NonNull
  public final TextView actPreview;

  @NonNull
  public final RecyclerView actRv1;

  @NonNull
  public final RecyclerView actRv2;

  @NonNull
  public final TextView actSave;

  @NonNull
  public final TextView actSetWeightTxt;

  @NonNull
  public final TextView actSetZhishiTxt;

  /**
   * Stores what it is given without checks; the non-null fields hold only because bind passes
   * views it has already checked.
   */
  public ActivityCreateTemplateBinding(@NonNull LinearLayout rootView,
      @NonNull EditText actName,
      @NonNull TextView actPreview,
      @NonNull RecyclerView actRv1,
      @NonNull RecyclerView actRv2,
      @NonNull TextView actSave,
      @NonNull TextView actSetWeightTxt,
      @NonNull TextView actSetZhishiTxt) {
    this.rootView = rootView;
    this.actName = actName;
    this.actPreview = actPreview;
    this.actRv1 = actRv1;
    this.actRv2 = actRv2;
    this.actSave = actSave;
    this.actSetWeightTxt = actSetWeightTxt;
    this.actSetZhishiTxt = actSetZhishiTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTemplateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTemplateBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given, it only sets the root's layout params here; attaching happens in the
    // next step.
    View root = inflater.inflate(R.layout.activity_create_template, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTemplateBinding bind(@NonNull View rootView) {
    int id;
    // The label marks the failure path: every null check breaks out of it, and the only normal
    // exit is the return at its end.
    missingId: {
      id = R.id.act_name;
      EditText actName = ViewBindings.findChildViewById(rootView, id);
      if (actName == null) {
        break missingId;
      }

      id = R.id.act_preview;
      TextView actPreview = ViewBindings.findChildViewById(rootView, id);
      if (actPreview == null) {
        break missingId;
      }

      id = R.id.act_rv_1;
      RecyclerView actRv1 = ViewBindings.findChildViewById(rootView, id);
      if (actRv1 == null) {
        break missingId;
      }

      id = R.id.act_rv_2;
      RecyclerView actRv2 = ViewBindings.findChildViewById(rootView, id);
      if (actRv2 == null) {
        break missingId;
      }

      id = R.id.act_save;
      TextView actSave = ViewBindings.findChildViewById(rootView, id);
      if (actSave == null) {
        break missingId;
      }

      id = R.id.act_set_weight_txt;
      TextView actSetWeightTxt = ViewBindings.findChildViewById(rootView, id);
      if (actSetWeightTxt == null) {
        break missingId;
      }

      id = R.id.act_set_zhishi_txt;
      TextView actSetZhishiTxt = ViewBindings.findChildViewById(rootView, id);
      if (actSetZhishiTxt == null) {
        break missingId;
      }

      // The cast needs the layout root to be a LinearLayout; all seven lookups have succeeded by
      // this point.
      return new ActivityCreateTemplateBinding((LinearLayout) rootView, actName, actPreview, actRv1, actRv2, actSave, actSetWeightTxt, actSetZhishiTxt);
    }
    // Reached only by a break, with id holding the view that was not found. For example, if
    // actName, actPreview and actRv1 were found but the next list was not, the message names
    // act_rv_2.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
