/*
 * Inflates item_question_select and binds its FrameLayout root and the TextView with ID option.
 * The two-argument inflate inflates without attaching and throws if option is absent. The
 * three-argument form calls it, then adds the root to the parent when the flag is true.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.example.pklibrary.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class ItemQuestionSelectBinding implements ViewBinding {
    @NonNull
    public final FrameLayout rootView;

    @NonNull
    public final TextView optionText;

    public ItemQuestionSelectBinding(@NonNull FrameLayout rootView,
            @NonNull TextView optionText) {
        this.rootView = rootView;
        this.optionText = optionText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionSelectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent) {
        // A non-null parent only supplies layout params here, and the root stays detached. This
        // matters because the overload below adds the root itself, and adding a view that already
        // has a parent throws IllegalStateException.
        View rootView = inflater.inflate(R.layout.item_question_select, parent, false);
        int id = R.id.option;
        TextView optionText = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (optionText == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        return new ItemQuestionSelectBinding((FrameLayout) rootView, optionText);
    }

  @NonNull
  public static ItemQuestionSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    ItemQuestionSelectBinding binding = inflate(inflater, parent);
    if (attachToParent) {
      // A true flag requires a non-null parent; otherwise addView throws a NullPointerException.
      parent.addView(binding.getRoot());
    }
    return binding;
  }
}
