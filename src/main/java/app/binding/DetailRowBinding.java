/*
 * Holds a LinearLayout root and two TextViews, titleText and detailText, for one row; getRoot
 * returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

public final class DetailRowBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView detailText;

    /**
     * The views are stored as passed, and nothing checks that they sit inside rootView or are
     * non-null.
     */
    public DetailRowBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView detailText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.detailText = detailText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
