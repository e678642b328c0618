package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

/**
 * Holds a list screen with a search input, a radio group and a title; all six references are final
 * and non-null.
 */
public final class InputListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final RadioGroup radioGroup;

    @NonNull
    public final TextView titleText;

    public InputListBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
            @NonNull EditText searchInput, @NonNull LinearLayout container,
            @NonNull RadioGroup radioGroup, @NonNull TextView titleText) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.searchInput = searchInput;
        this.container = container;
        this.radioGroup = radioGroup;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
