// Stand-in for MPAndroidChart's AxisBase: keeps the range, label count, granularity, flags and
// formatter the code sets; the chart fills mEntries with the label values and formats them through
// getFormattedLabel.
package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.IAxisValueFormatter;

import java.text.DecimalFormat;

public abstract class AxisBase extends ComponentBase {

    protected IAxisValueFormatter mAxisValueFormatter;
    protected boolean mDrawGridLines = true;
    protected boolean mDrawLabels = true;
    protected boolean mCenterAxisLabels = false;
    private int mLabelCount = 6;
    protected float mGranularity = 1f;
    protected boolean mGranularityEnabled = false;
    protected boolean mCustomAxisMin = false;
    protected boolean mCustomAxisMax = false;

    /** The label values, filled by the chart from the range and the label count. */
    public float[] mEntries = new float[]{};
    public int mEntryCount;
    public float mAxisMaximum = 0f;
    public float mAxisMinimum = 0f;
    public float mAxisRange = 0f;

    public void setDrawGridLines(boolean enabled) {
        mDrawGridLines = enabled;
    }

    public void setDrawLabels(boolean enabled) {
        mDrawLabels = enabled;
    }

    public boolean isDrawLabelsEnabled() {
        return mDrawLabels;
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    /** Between 2 and 25 labels. */
    public void setLabelCount(int count) {
        mLabelCount = Math.max(2, Math.min(25, count));
    }

    public int getLabelCount() {
        return mLabelCount;
    }

    public boolean isGranularityEnabled() {
        return mGranularityEnabled;
    }

    public void setGranularityEnabled(boolean enabled) {
        mGranularityEnabled = enabled;
    }

    public float getGranularity() {
        return mGranularity;
    }

    /** The smallest step between labels; setting it also turns granularity on. */
    public void setGranularity(float granularity) {
        mGranularity = granularity;
        mGranularityEnabled = true;
    }

    public void setValueFormatter(IAxisValueFormatter f) {
        mAxisValueFormatter = f;
    }

    /** The formatter set by the code, or a plain one that prints whole numbers. */
    public IAxisValueFormatter getValueFormatter() {
        // The library's default shows as many decimals as the step needs. This one rounds, so
        // labels 0, 0.5, 1, 1.5 print 0, 0, 1, 2.
        if (mAxisValueFormatter == null) {
            DecimalFormat format = new DecimalFormat("###,###,###,##0");
            mAxisValueFormatter = (value, axis) -> format.format(value);
        }
        return mAxisValueFormatter;
    }

    public String getFormattedLabel(int index) {
        if (index < 0 || index >= mEntries.length) {
            return "";
        }
        return getValueFormatter().getFormattedValue(mEntries[index], this);
    }

    public float getAxisMinimum() {
        return mAxisMinimum;
    }

    public float getAxisMaximum() {
        return mAxisMaximum;
    }

    /** A set minimum no longer follows the data. */
    public void setAxisMinimum(float min) {
        mCustomAxisMin = true;
        mAxisMinimum = min;
        mAxisRange = Math.abs(mAxisMaximum - min);
    }

    /** A set maximum no longer follows the data. */
    public void setAxisMaximum(float max) {
        mCustomAxisMax = true;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - mAxisMinimum);
    }

    /** Takes the range from the data where the code set no limit; an empty range is widened by 1. */
    public void calculate(float dataMin, float dataMax) {
        float min = mCustomAxisMin ? mAxisMinimum : dataMin;
        float max = mCustomAxisMax ? mAxisMaximum : dataMax;
        if (max - min == 0f) {
            max += 1f;
            min -= 1f;
        }
        // For a y axis the library also widens each unset limit by 10% of the range; this stub
        // does not.
        mAxisMinimum = min;
        mAxisMaximum = max;
        mAxisRange = Math.abs(max - min);
    }
}
