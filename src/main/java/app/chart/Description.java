/*
 * A chart description label that adds its own text and alignment to the inherited settings, and
 * lowers the inherited 10dp text size to 8dp.
 */
package app.chart;

import android.graphics.Paint;

import app.util.DisplayUtils;

/**
 * 描述标签。
 */
public final class Description extends AxisBase {

    /**
     * 描述标签的文字
     */
    public String text = "Description Label";

    /**
     * 文本的对齐方式
     */
    public Paint.Align textAlign = Paint.Align.RIGHT;

    /**
     * 默认构造
     */
    public Description() {
        super();

        // 默认文本大小设为8
        this.textSize = DisplayUtils.dpToPx(8f);
    }


}
