// Stand-in for MPAndroidChart's Chart: a view that keeps the data, description, legend and x axis the
// code gives it. It draws nothing; when drawn it only asks the formatters for the labels a renderer
// would draw (value labels here, axis labels in the subclasses).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public abstract class Chart<T extends ChartData<? extends DataSet<? extends Entry>>> extends ViewGroup {

    protected T mData;
    protected final Description mDescription = new Description();
    protected final Legend mLegend = new Legend();
    protected final XAxis mXAxis = new XAxis();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    public void setData(T data) {
        mData = data;
        if (data != null) {
            notifyDataSetChanged();
        }
        invalidate();
    }

    public T getData() {
        return mData;
    }

    public Description getDescription() {
        return mDescription;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    /** Recomputes the axis ranges and label values from the data. */
    public abstract void notifyDataSetChanged();

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) {
            return;
        }
        List<? extends DataSet<? extends Entry>> sets = mData.getDataSets();
        for (int i = 0; i < sets.size(); i++) {
            DataSet<? extends Entry> set = sets.get(i);
            if (!set.isDrawValuesEnabled()) {
                continue;
            }
            IValueFormatter formatter = set.getValueFormatter();
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                formatter.getFormattedValue(e.getY(), e, i, mViewPortHandler);
            }
        }
    }

    /** Formats each label of an axis that is shown with its labels on. */
    protected static void formatAxisLabels(AxisBase axis) {
        if (!axis.isEnabled() || !axis.isDrawLabelsEnabled()) {
            return;
        }
        for (int i = 0; i < axis.mEntryCount; i++) {
            axis.getFormattedLabel(i);
        }
    }

    /**
     * Fills the axis label values: about labelCount steps over the range, each step rounded to one
     * significant digit (1, 2, 5 or 10 times a power of ten) and never below the granularity when it
     * is on; labels fall on whole multiples of the step.
     */
    protected static void computeAxis(AxisBase axis) {
        float min = axis.getAxisMinimum();
        float max = axis.getAxisMaximum();
        if (!(max >= min) || Float.isInfinite(min) || Float.isInfinite(max)) {
            axis.mEntries = new float[]{};
            axis.mEntryCount = 0;
            return;
        }
        double range = Math.abs((double) max - min);
        double step = range / axis.getLabelCount();
        if (step > 0 && !Double.isInfinite(step)) {
            // The library rounds less here. It keeps the raw step unless its leading digit is
            // above 5, then uses ten times the power of ten. A range of 7 over 6 labels steps 1
            // here but about 1.17 there.
            double magnitude = Math.pow(10, Math.floor(Math.log10(step)));
            double digit = Math.round(step / magnitude);
            step = (digit > 5 ? 10 : digit) * magnitude;
        }
        if (axis.isGranularityEnabled() && step < axis.getGranularity()) {
            step = axis.getGranularity();
        }
        if (!(step > 0) || Double.isInfinite(step)) {
            axis.mEntries = new float[]{min};
            axis.mEntryCount = 1;
            return;
        }
        double first = Math.ceil(min / step) * step;
        double last = Math.floor(max / step) * step;
        int count = (int) Math.min(1000, Math.max(0, Math.round((last - first) / step) + 1));
        axis.mEntries = new float[count];
        for (int i = 0; i < count; i++) {
            float v = (float) (first + i * step);
            axis.mEntries[i] = v == 0f ? 0f : v;
        }
        axis.mEntryCount = count;
    }
}
