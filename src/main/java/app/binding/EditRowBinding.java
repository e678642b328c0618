/*
 * Pairs a TextView label with an EditText input under a LinearLayout root, which getRoot returns.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class EditRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView label;

    @NonNull
    public final EditText input;

    public EditRowBinding(@NonNull LinearLayout rootView, @NonNull TextView label,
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
