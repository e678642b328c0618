/*
 * Holds a LinearLayout root with four TextViews and a RecyclerView: a title and subtitle, a list,
 * and a left and right text. getRoot returns the LinearLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;

public final class HeaderListBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final TextView leftText;

    @NonNull
    public final TextView rightText;

    /**
     * References are kept exactly as passed. The fields are final, so a binding cannot be
     * repointed to other views, and a different tree needs a new binding.
     */
    public HeaderListBinding(@NonNull LinearLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull RecyclerView recycler,
            @NonNull TextView leftText, @NonNull TextView rightText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recycler = recycler;
        this.leftText = leftText;
        this.rightText = rightText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
