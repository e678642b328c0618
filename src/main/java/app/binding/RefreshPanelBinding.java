/*
 * Holds a LinearLayout root with a RecyclerView, a SmartRefreshLayout and a second LinearLayout
 * called footer. getRoot returns the root, not the footer.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;

public final class RefreshPanelBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RecyclerView recycler;

    @NonNull
    public final SmartRefreshLayout refreshLayout;

    @NonNull
    public final LinearLayout footer;

    /**
     * Stores the four references unchecked. Since both root and footer are LinearLayouts, swapping
     * the first and last arguments compiles but leaves getRoot returning the footer.
     */
    public RefreshPanelBinding(@NonNull LinearLayout rootView, @NonNull RecyclerView recycler,
            @NonNull SmartRefreshLayout refreshLayout, @NonNull LinearLayout footer) {
        this.rootView = rootView;
        this.recycler = recycler;
        this.refreshLayout = refreshLayout;
        this.footer = footer;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
