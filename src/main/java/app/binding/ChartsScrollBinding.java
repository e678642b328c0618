/*
 * Inflates a chart screen whose root is a NestedScrollView and binds two RadarChart views and one
 * LineChart to fields. inflate always calls bind on the new root. bind looks the charts up by id
 * one after another and quits at the first absent one, throwing a NullPointerException that names
 * it.
 */
package app.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

public final class ChartsScrollBinding implements ViewBinding {
  @NonNull
  public final NestedScrollView rootView;

  @NonNull
  public final RadarChart radarChartFirst;

  @NonNull
  public final RadarChart radarChartSecond;

  @NonNull
  public final LineChart lineChart;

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

  @NonNull
  public static ChartsScrollBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    // Shorthand for inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartsScrollBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // The root is added to parent only when attachToParent is true. In that case a null parent
    // fails at addView with a NullPointerException.
    View root = inflater.inflate(com.example.pklibrary.R.layout.activity_radar_chart, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartsScrollBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each id is assigned before its lookup, so when a break leaves the labeled block, id names
      // the chart that was not found.
      id = com.example.pklibrary.R.id.arc_rc_1;
      com.github.mikephil.charting.charts.RadarChart radarChartFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radarChartFirst == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.arc_rc_2;
      com.github.mikephil.charting.charts.RadarChart radarChartSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radarChartSecond == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.azpc_line_master;
      com.github.mikephil.charting.charts.LineChart lineChart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineChart == null) {
        break missingId;
      }
      // The cast requires the inflated root to be a NestedScrollView; any other root throws
      // ClassCastException.
      return new ChartsScrollBinding((androidx.core.widget.NestedScrollView) rootView, radarChartFirst, radarChartSecond, lineChart);
    }
    // Example: a layout lacking the second radar chart breaks right after arc_rc_2 is stored, so
    // the message carries that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
