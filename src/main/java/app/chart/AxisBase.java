/*
 * Holds the shared, publicly writable display settings for chart parts: visibility, label text
 * size in pixels, label color, and top and bottom spacing. Subclasses change these defaults in
 * their constructors.
 */
package app.chart;

import android.graphics.Color;

import app.util.DisplayUtils;

public abstract class AxisBase {

    /**
     * 默认构造
     */
    public AxisBase() {
    }

    /**
     * 该选项是否显示。可以设置true，false，默认true
     */
    public boolean enabled = true;

    /**
     * 标签的文字大小（已转换为像素）
     */
    public float textSize = DisplayUtils.dpToPx(10f);

    /**
     * 标签的文字颜色
     */
    public int textColor = Color.BLACK;

    /**
     * 额外的间距
     */
    public float spaceTop = 5f;
    public float spaceBottom = 5f;

    /**
     * 将文字大小重置为12
     */
    public final void resetTextSize() {
        textSize = DisplayUtils.dpToPx(12f);
    }
}
