package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

import androidx.viewbinding.ViewBinding;

/**
 * Holds two radar charts, one bar chart and three line charts under one LinearLayout root.
 */
public final class ChartsBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    @NonNull
    public final RadarChart radarFirst;

    @NonNull
    public final RadarChart radarSecond;

    @NonNull
    public final BarChart barChart;

    @NonNull
    public final LineChart lineFirst;

    @NonNull
    public final LineChart lineSecond;

    @NonNull
    public final LineChart lineThird;

    /**
     * The charts of one kind share a type, so the order of same-typed arguments decides which view
     * each field gets.
     */
    public ChartsBinding(@NonNull LinearLayout rootView, @NonNull RadarChart radarFirst,
            @NonNull RadarChart radarSecond, @NonNull BarChart barChart,
            @NonNull LineChart lineFirst, @NonNull LineChart lineSecond,
            @NonNull LineChart lineThird) {
        this.rootView = rootView;
        this.radarFirst = radarFirst;
        this.radarSecond = radarSecond;
        this.barChart = barChart;
        this.lineFirst = lineFirst;
        this.lineSecond = lineSecond;
        this.lineThird = lineThird;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
