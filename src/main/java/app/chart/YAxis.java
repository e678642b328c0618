/*
 * Value-axis settings: style flags, label values with their formatter, and the min/max range.
 * calcMinMax derives axisMinimum, axisMaximum and axisRange from the data bounds. A side fixed by
 * setAxisMinimum or setAxisMaximum is kept, because those setters raise the customMinSet or
 * customMaxSet flag that calcMinMax reads. Labels are entries of values passed through
 * getValueFormatter.
 */
package app.chart;

import android.graphics.Color;

import java.util.ArrayList;

import app.formatter.DecimalFormatter;
import app.formatter.FloatFormatter;
import app.util.DisplayUtils;

/**
 * 坐标轴的基础设置：刻度、取值范围和标签格式化。
 */
public abstract class YAxis extends AxisBase {
    /**--YAxis 样式属性--（开始）**/
    /**
     * 颜色
     */
    public int labelColor = Color.GRAY;

    /**
     * 画笔宽度
     */
    public float lineWidth = 1f;


    public int axisLineColor = Color.GRAY;
    public float axisLineWidth = 1f;

    /**
     * 刻度值
     */
    public float[] values = new float[]{};
    public float[] cachedValues = new float[]{};


    /**
     * Y轴的标签数量（不少于2，不要多于25，如何多于25也只显示25个）
     */
    public int labelCount = 6;
    public float granularity = 1f;
    public boolean granularityEnabled = false;
    public boolean labelCountForced = false;

    public boolean drawLabels = true;
    public boolean drawAxisLine = true;

    public boolean drawGridLines = true;
    public boolean drawLimitLines = false;


    public float spaceMin = 0f;
    /**
     * 轴顶部预留的空间（加到最大值上）
     */
    public float spaceMax = 0f;
    public boolean customMinSet = false;
    public boolean customMaxSet = false;
    public float axisMaximum = 0f;
    public float axisMinimum = 0f;
    public float axisRange = 0f;

    public int mEntryCount;
    public int mDecimals;

    public ArrayList limitLines;

    /**
     * 数值格式化器
     */
    public FloatFormatter mAxisValueFormatter;

    public YAxis() {
        super();

        // Unlike the base class, spaceTop and spaceBottom are converted from dp to pixels here.
        // The text size is the same 10dp as the base default.
        this.textSize = DisplayUtils.dpToPx(10f);
        this.spaceTop = DisplayUtils.dpToPx(5f);
        this.spaceBottom = DisplayUtils.dpToPx(5f);
        this.limitLines = new ArrayList();
    }


    /**
     * Example: dataMin 2, dataMax 8, spaceMin 0, spaceMax 1 and no custom bounds give min 2, max 9
     * and range 7. A custom side keeps its stored value and ignores the data.
     */
    public void calcMinMax(float dataMin, float dataMax) {

        float min = customMinSet ? axisMinimum : (dataMin - spaceMin);
        float max = customMaxSet ? axisMaximum : (dataMax + spaceMax);

        float range = Math.abs(max - min);

        // in case all values are equal。避免范围为0
        if (range == 0f) {
            // If both bounds are equal, for example 5 and 5, they widen to 4 and 6 so the range is
            // 2 rather than 0. This widening also shifts a custom bound.
            max = max + 1f;
            min = min - 1f;
        }

        this.axisMinimum = min;
        this.axisMaximum = max;

        // 重新计算范围
        this.axisRange = Math.abs(max - min);
    }


    /**
     * 根据索引index获取对应的值
     */
    public final String getFormattedLabel(int index) {
        // An out-of-range index gives an empty string instead of throwing, so getLongestLabel and
        // other callers can ask for any index.
        if (index < 0 || index >= values.length)
            return "";

        return getValueFormatter().getFormattedValue(values[index]);
    }

    /**
     * 获取最长的标签字符串
     */
    public final String getLongestLabel() {
        String longest = "";

        for (int i = 0; i < values.length; i++) {
            String text = getFormattedLabel(i);

            if (text != null && longest.length() < text.length())
                longest = text;
        }

        return longest;
    }


    /**
     * A formatter the caller set is kept unless it is a DecimalFormatter whose decimals differ
     * from mDecimals. A null or out-of-date DecimalFormatter is replaced, so a change to mDecimals
     * takes effect on the next label.
     */
    public final FloatFormatter getValueFormatter() {
        if (mAxisValueFormatter == null || (mAxisValueFormatter instanceof DecimalFormatter &&
                ((DecimalFormatter) mAxisValueFormatter).decimals != mDecimals)) {
            mAxisValueFormatter = new DecimalFormatter(mDecimals);
        }
        return mAxisValueFormatter;
    }

    /**
     * 设置轴的最大值。设置后，该值不会再根据数据调整。
     *
     * @param max 轴的最大值
     */
    public final void setAxisMaximum(float max) {
        customMaxSet = true;
        axisMaximum = max;
        // The range uses whatever minimum is stored right now. It is only final once both bounds
        // are set or calcMinMax has run.
        axisRange = Math.abs(max - axisMinimum);
    }

    /**
     * 设置轴的最小值。设置后，该值不会再根据数据调整。
     *
     * @param min the minimum value for this axis
     */
    public final void setAxisMinimum(float min) {
        customMinSet = true;
        axisMinimum = min;
        axisRange = Math.abs(axisMaximum - min);
    }


    /**
     * 将粒度重置为1并启用
     */
    public final void resetGranularity() {
        granularity = 1.0f;
        granularityEnabled = true;
    }


    /**
     * 设置标签数量，限制在2到25之间
     */
    public final void setLabelCount(int count) {
        if (count > 25) {
            count = 25;
        }
        labelCountForced = false;
        labelCount = count < 2 ? 2 : count;
    }


    public final boolean hasEntries() {
        return drawLimitLines && mEntryCount > 0;
    }
}
