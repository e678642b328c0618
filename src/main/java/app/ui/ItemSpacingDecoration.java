package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

public final class ItemSpacingDecoration extends RecyclerView.j_2 {
    public final int spacing;

    public ItemSpacingDecoration(int spc) {
        this.spacing = spc;
    }

    @Override
    public final void e(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent, @NotNull RecyclerView.v_2 state) {
        if (parent.K(view) == 0) {
            outRect.top = this.spacing;
        }

        outRect.left = this.spacing;
        outRect.right = this.spacing;
        outRect.bottom = this.spacing;
    }
}
