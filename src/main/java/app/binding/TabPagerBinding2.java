package app.binding;

import android.view.View;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import androidx.viewbinding.ViewBinding;

/**
 * Five radio-button tabs and a ViewPager2 under one ConstraintLayout root.
 */
public final class TabPagerBinding2 implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final RadioButton tab1;

    @NonNull
    public final RadioButton tab2;

    @NonNull
    public final RadioButton tab3;

    @NonNull
    public final RadioButton tab4;

    @NonNull
    public final RadioButton tab5;

    @NonNull
    public final ViewPager2 pager;

    /**
     * The tabs share a type, so an order mistake in the arguments is not caught by the compiler.
     */
    public TabPagerBinding2(@NonNull ConstraintLayout rootView, @NonNull RadioButton tab1,
            @NonNull RadioButton tab2, @NonNull RadioButton tab3, @NonNull RadioButton tab4,
            @NonNull RadioButton tab5, @NonNull ViewPager2 pager) {
        this.rootView = rootView;
        this.tab1 = tab1;
        this.tab2 = tab2;
        this.tab3 = tab3;
        this.tab4 = tab4;
        this.tab5 = tab5;
        this.pager = pager;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
