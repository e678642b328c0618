/*
 * RecyclerView decoration that adds space pixels above every item except the one at adapter
 * position 0.
 */
package app.ui;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.internal.Intrinsics;

public final class TopSpacingDecoration extends RecyclerView.ItemDecoration {

  public final int space;

  public TopSpacingDecoration(int space) {
    this.space = space;
  }

  @Override
  public final void getItemOffsets(@NotNull Rect outRect, @NotNull View view, @NotNull RecyclerView parent,
      @NotNull RecyclerView.State state) {
    Intrinsics.checkNotNullParameter(outRect, "outRect");
    Intrinsics.checkNotNullParameter(view, "view");
    Intrinsics.checkNotNullParameter(parent, "parent");
    Intrinsics.checkNotNullParameter(state, "state");

    // 只调整顶部间距，不影响左侧和右侧
    // 第一个 item 不设置顶部间距
    if (parent.getChildAdapterPosition(view) != 0) {
      outRect.top = space;
    }
  }
}
