/*
 * Item decoration that gives each list item the same inset on its left, right and bottom, with a
 * top inset added only for the first item.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemSpacingDecoration extends RecyclerView.ItemDecoration {
    public final int spacing;

    public ItemSpacingDecoration(int spc) {
        this.spacing = spc;
    }

    @Override
    public final void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.State state) {
        // Only the item at adapter position 0 gets a top inset. Each later gap comes from the
        // previous item's bottom alone, so a spacing of 8 leaves 8 px between items, not 16.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = this.spacing;
        }

        outRect.left = this.spacing;
        outRect.right = this.spacing;
        outRect.bottom = this.spacing;
    }
}
