/*
 * Binds the activity_statistics layout: two RadarCharts, a BarChart and three LineCharts under a
 * LinearLayout root. Both inflate overloads funnel into bind, which can also wrap a tree inflated
 * elsewhere. bind looks up the six charts in a fixed order and builds the binding only when every
 * one is present. Otherwise it throws, naming the first absent ID.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;

import androidx.viewbinding.ViewBinding;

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

  @NonNull
  public static ChartsBinding inflate(@NonNull android.view.LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChartsBinding inflate(@NonNull android.view.LayoutInflater inflater,
      @androidx.annotation.Nullable android.view.ViewGroup parent, boolean attachToParent) {
    // Because attachToRoot is always false, a given parent only supplies layout params for the
    // root. Attaching happens in the next step, and bind then works on the same root in both
    // cases.
    View root = inflater.inflate(com.example.pklibrary.R.layout.activity_statistics, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, or this call throws a
      // NullPointerException before bind runs.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChartsBinding bind(@NonNull View rootView) {
    int id;
    // Any null lookup breaks out of this labeled block and skips the return, leaving id set to the
    // ID that failed. Example: if arc_rc_1 and arc_rc_2 are found but as_bar_chart is not, control
    // jumps out with id set to R.id.as_bar_chart, and the later lookups never run.
    missingId: {
      id = com.example.pklibrary.R.id.arc_rc_1;
      com.github.mikephil.charting.charts.RadarChart radarFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radarFirst == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.arc_rc_2;
      com.github.mikephil.charting.charts.RadarChart radarSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (radarSecond == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.as_bar_chart;
      com.github.mikephil.charting.charts.BarChart barChart = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (barChart == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.as_line_chart;
      com.github.mikephil.charting.charts.LineChart lineFirst = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineFirst == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.as_line_master;
      com.github.mikephil.charting.charts.LineChart lineSecond = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineSecond == null) {
        break missingId;
      }
      id = com.example.pklibrary.R.id.azpc_line_master;
      com.github.mikephil.charting.charts.LineChart lineThird = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (lineThird == null) {
        break missingId;
      }
      // This cast requires the layout's root to be a LinearLayout. Any other root type throws
      // ClassCastException here, even after all six charts were found.
      return new ChartsBinding((android.widget.LinearLayout) rootView, radarFirst, radarSecond, barChart, lineFirst, lineSecond, lineThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
