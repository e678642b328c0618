package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;

import androidx.viewbinding.ViewBinding;

/**
 * Holds an icon, a title and four numbered rows, each a layout, a progress bar and a text, plus a
 * fifth progress bar that has no row or text.
 */
public final class ProgressRowsBinding2 implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final ImageView icon;

    @NonNull
    public final TextView title;

    @NonNull
    public final LinearLayout row1;

    @NonNull
    public final ProgressBar progress1;

    @NonNull
    public final TextView text1;

    @NonNull
    public final LinearLayout row2;

    @NonNull
    public final ProgressBar progress2;

    @NonNull
    public final TextView text2;

    @NonNull
    public final LinearLayout row3;

    @NonNull
    public final ProgressBar progress3;

    @NonNull
    public final TextView text3;

    @NonNull
    public final LinearLayout row4;

    @NonNull
    public final ProgressBar progress4;

    @NonNull
    public final TextView text4;

    @NonNull
    public final ProgressBar progress5;

    /**
     * Argument order follows the rows, 1 through 4, then progress5; swapping two same-typed
     * arguments compiles but binds the wrong views.
     */
    public ProgressRowsBinding2(@NonNull LinearLayout rootView, @NonNull ImageView icon,
            @NonNull TextView title, @NonNull LinearLayout row1, @NonNull ProgressBar progress1,
            @NonNull TextView text1, @NonNull LinearLayout row2, @NonNull ProgressBar progress2,
            @NonNull TextView text2, @NonNull LinearLayout row3, @NonNull ProgressBar progress3,
            @NonNull TextView text3, @NonNull LinearLayout row4, @NonNull ProgressBar progress4,
            @NonNull TextView text4, @NonNull ProgressBar progress5) {
        this.rootView = rootView;
        this.icon = icon;
        this.title = title;
        this.row1 = row1;
        this.progress1 = progress1;
        this.text1 = text1;
        this.row2 = row2;
        this.progress2 = progress2;
        this.text2 = text2;
        this.row3 = row3;
        this.progress3 = progress3;
        this.text3 = text3;
        this.row4 = row4;
        this.progress4 = progress4;
        this.text4 = text4;
        this.progress5 = progress5;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
