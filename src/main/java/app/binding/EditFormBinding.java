package app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

/**
 * Holds the views of an edit form with three inputs; all are non-null and final, so the same
 * instances serve for the binding's whole life.
 */
public final class EditFormBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final TextView label;

    @NonNull
    public final EditText firstInput;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final EditText secondInput;

    @NonNull
    public final EditText thirdInput;

    public EditFormBinding(@NonNull ConstraintLayout rootView, @NonNull Button submitButton,
            @NonNull TextView label, @NonNull EditText firstInput, @NonNull ImageView icon,
            @NonNull EditText secondInput, @NonNull EditText thirdInput) {
        this.rootView = rootView;
        this.submitButton = submitButton;
        this.label = label;
        this.firstInput = firstInput;
        this.icon = icon;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
