/*
 * Holds a ConstraintLayout root with a TextView label and an EditText input; getRoot returns the
 * ConstraintLayout.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;

public final class InputRowBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final EditText input;

    /**
     * The constructor only stores references and performs no lookup, so the caller decides which
     * label and input are grouped together.
     */
    public InputRowBinding(@NonNull ConstraintLayout rootView, @NonNull TextView label,
            @NonNull EditText input) {
        this.rootView = rootView;
        this.label = label;
        this.input = input;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
