// Stand-in for MPAndroidChart's RadarChart: keeps the radar data, the y axis and the web colours;
// draws nothing. Its x labels are the spoke numbers 0, 1, 2 ... as in the library.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;

public class RadarChart extends Chart<RadarData> {

    private final YAxis mYAxis = new YAxis();
    private int mWebColor = Color.rgb(122, 122, 122);
    private int mWebColorInner = Color.rgb(122, 122, 122);

    public RadarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public YAxis getYAxis() {
        return mYAxis;
    }

    public void setWebColor(int color) {
        mWebColor = color;
    }

    public int getWebColor() {
        return mWebColor;
    }

    public void setWebColorInner(int color) {
        mWebColorInner = color;
    }

    public int getWebColorInner() {
        return mWebColorInner;
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) {
            return;
        }
        RadarDataSet most = mData.getMaxEntryCountSet();
        int spokes = most == null ? 0 : most.getEntryCount();
        mXAxis.calculate(0, spokes);
        mXAxis.mEntries = new float[spokes];
        for (int i = 0; i < spokes; i++) {
            mXAxis.mEntries[i] = i;
        }
        mXAxis.mEntryCount = spokes;
        mYAxis.calculate(mData.getYMin(), mData.getYMax());
        computeAxis(mYAxis);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        // Only formats the axis labels; the library's RadarChart also draws the web, the data and
        // the labels.
        formatAxisLabels(mXAxis);
        formatAxisLabels(mYAxis);
    }
}
