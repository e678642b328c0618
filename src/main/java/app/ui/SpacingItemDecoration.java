/*
 * RecyclerView decoration that puts the same spacing on the left, right and bottom of every item,
 * and on top of the first child only.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class SpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public SpacingItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public final void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // 只有第一个子项设置顶部间距
        if (parent.indexOfChild(view) == 0) {
            // indexOfChild counts attached views, so this is the first visible child; with spacing
            // 16, gaps between items stay 16 rather than 32.
            outRect.top = spacing;
        }

        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;
    }
}
