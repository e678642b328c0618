/*
 * Holds the views of a RelativeLayout item: title, subtitle and date TextViews, a RecyclerView, a
 * Split2023View, a bottomLayout LinearLayout, a bottomText TextView, a contentLayout LinearLayout
 * and a footer TextView. The constructor stores these ten references as given, and getRoot returns
 * the RelativeLayout.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.example.pklibrary.weight.Split2023View;

import androidx.viewbinding.ViewBinding;

public final class ItemSplitBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView dateText;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final Split2023View splitView;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final TextView bottomText;

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final TextView footerText;

    public ItemSplitBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
            @NonNull TextView subtitleText, @NonNull TextView dateText,
            @NonNull RecyclerView recycler, @NonNull Split2023View splitView,
            @NonNull LinearLayout bottomLayout, @NonNull TextView bottomText,
            @NonNull LinearLayout contentLayout, @NonNull TextView footerText) {
        this.rootView = rootView;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.dateText = dateText;
        this.recycler = recycler;
        this.splitView = splitView;
        this.bottomLayout = bottomLayout;
        this.bottomText = bottomText;
        this.contentLayout = contentLayout;
        this.footerText = footerText;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
