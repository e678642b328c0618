/*
 * Turns a radar chart axis value into the lawName of the TotalRadar entry at that index, and
 * returns an empty label for negative, NaN or out-of-range values and for null entries or names.
 */
package app.listeners;

import com.example.pklibrary.bean.RadarChartDataBean;
import com.example.pklibrary.bean.TotalRadar;

import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class RadarAxisFormatter implements IAxisValueFormatter {
    public final RadarChartDataBean data;

    public RadarAxisFormatter(RadarChartDataBean data) {
        this.data = data;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        RadarChartDataBean radarChartDataBean = data;
        // Written as negated checks so that NaN also yields an empty label
        if (!(value >= 0.0f)) {
            return "";
        }
        // Once the value is non-negative, both data and its totalRadar list must be non-null.
        Intrinsics.checkNotNull(radarChartDataBean);
        List<TotalRadar> totalRadar = radarChartDataBean.getTotalRadar();
        Intrinsics.checkNotNull(totalRadar);
        if (!(value < totalRadar.size())) {
            return "";
        }
        List<TotalRadar> totalRadar2 = radarChartDataBean.getTotalRadar();
        Intrinsics.checkNotNull(totalRadar2);
        // The cast truncates: with 3 entries, 2.7 maps to index 2, while 3.0 failed the range
        // check above.
        TotalRadar totalRadar3 = totalRadar2.get((int) value);
        String lawName = totalRadar3 != null ? totalRadar3.getLawName() : null;
        return lawName != null ? lawName : "";
    }
}
