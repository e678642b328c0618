/*
 * Binds the activity_judgement_question layout: the next button text, the position and size texts,
 * and a ViewPager2. The one-argument inflate delegates with no parent, and both paths end in bind.
 * bind resolves the four views in order, and a labeled block sends any failed lookup to one error
 * path that names the id. The resulting binding holds the root LinearLayout and the four views in
 * fields that are set once.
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
 * Binding for the activity_judgement_question layout.
 */
public final class JudgementQuestionBinding implements ViewBinding {
  @NonNull
  public final android.widget.LinearLayout rootView;

  @NonNull
  public final android.widget.TextView next;

  @NonNull
  public final android.widget.TextView position;

  @NonNull
  public final android.widget.TextView size;

  @NonNull
  public final androidx.viewpager2.widget.ViewPager2 viewpager;

  public JudgementQuestionBinding(@NonNull android.widget.LinearLayout rootView,
      @NonNull android.widget.TextView next,
      @NonNull android.widget.TextView position,
      @NonNull android.widget.TextView size,
      @NonNull androidx.viewpager2.widget.ViewPager2 viewpager) {
    this.rootView = rootView;
    this.next = next;
    this.position = position;
    this.size = size;
    this.viewpager = viewpager;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JudgementQuestionBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attach, the root gets no parent layout params, as suits a view
    // used directly as a screen's content.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static JudgementQuestionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attach is kept false in the inflater call, and attaching is done by addView instead, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_judgement_question, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JudgementQuestionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The next view is looked up by the id aoq_next. Field and id names differ here, so the ids
      // below must be matched as written.
      id = R.id.aoq_next;
      android.widget.TextView next = ViewBindings.findChildViewById(rootView, id);
      if (next == null) {
        break missingId;
      }

      id = R.id.question_position;
      android.widget.TextView position = ViewBindings.findChildViewById(rootView, id);
      if (position == null) {
        break missingId;
      }

      id = R.id.question_size;
      android.widget.TextView size = ViewBindings.findChildViewById(rootView, id);
      if (size == null) {
        break missingId;
      }

      // viewpager is checked last. If only it is absent, the three TextViews resolve first, and
      // the message names the viewpager id.
      id = R.id.viewpager;
      androidx.viewpager2.widget.ViewPager2 viewpager = ViewBindings.findChildViewById(rootView, id);
      if (viewpager == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other type throws ClassCastException.
      return new JudgementQuestionBinding((android.widget.LinearLayout) rootView, next, position, size, viewpager);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
