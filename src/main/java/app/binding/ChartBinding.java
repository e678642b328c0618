/*
 * Keeps a LinearLayout root with an MPAndroidChart BarChart and a title TextView. It has no
 * inflate or bind, so the caller hands in all three views and getRoot returns the root.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;

public final class ChartBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final BarChart chart;

  @NonNull
  public final TextView titleText;

  public ChartBinding(@NonNull LinearLayout rootView, @NonNull BarChart chart,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.chart = chart;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return rootView;
  }

}
