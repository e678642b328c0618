package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

/**
 * Holds a NestedScrollView root with two RadarCharts and a LineChart, so all three charts scroll
 * together.
 */
public final class ChartsScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RadarChart radarChartFirst;

  @NonNull
  public final RadarChart radarChartSecond;

  @NonNull
  public final LineChart lineChart;

  /**
   * Both RadarChart arguments share a type; their order decides which one becomes first and which
   * second.
   */
  public ChartsScrollBinding(@NonNull NestedScrollView rootView,
      @NonNull RadarChart radarChartFirst, @NonNull RadarChart radarChartSecond,
      @NonNull LineChart lineChart) {
    this.rootView = rootView;
    this.radarChartFirst = radarChartFirst;
    this.radarChartSecond = radarChartSecond;
    this.lineChart = lineChart;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
