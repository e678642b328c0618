/*
 * RecyclerView decoration that gives every item a fixed right gap of space pixels and leaves the
 * other sides unchanged.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class RightSpacingDecoration extends RecyclerView.ItemDecoration {
  /**
   * Gap in pixels, applied after every item, the last one included.
   */
  public final int space;

  public RightSpacingDecoration(int space) {
    this.space = space;
  }

  @Override
  public final void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
      @NotNull RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");

    // 只调整右侧间距，不影响左侧
    outRect.right = space;
  }
}
