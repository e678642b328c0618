/*
 * Turns a radar chart axis position into a label read from the totalRadar list of the held data,
 * returning an empty string for any position it cannot map.
 */
package app.listeners;

import com.example.pklibrary.activity.StatisticsActivity;
import com.example.pklibrary.bean.RadarChartDataBean;
import com.example.pklibrary.bean.TotalRadar;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

// Maps a radar chart index to its law name.
public final class RadarLabelFormatter implements IAxisValueFormatter {

    public final RadarChartDataBean data;

    public RadarLabelFormatter(RadarChartDataBean data) {
        this.data = data;
    }

    @Override
    public final String getFormattedValue(float f, AxisBase axis) {
        RadarChartDataBean data = this.data;
        StatisticsActivity.Companion companion = StatisticsActivity.Companion;

        String str;
        // The bound comes from userRadar's size while the label is read from totalRadar at the
        // same index, so the two lists must line up. Example: f = 2.7 with five user entries
        // passes the check, and (int) truncation reads totalRadar entry 2.
        if (f >= 0.0f) {
            List<TotalRadar> userRadar = data.getUserRadar();
            // A null userRadar or totalRadar throws rather than giving an empty label.
            Intrinsics.checkNotNull(userRadar);
            if (f < userRadar.size()) {
                List<TotalRadar> totalRadar = data.getTotalRadar();
                Intrinsics.checkNotNull(totalRadar);
                TotalRadar totalRadar2 = totalRadar.get((int) f);
                if (totalRadar2 != null && (str = totalRadar2.getLawName()) != null) {
                    return str;
                }
            }
        }
        // Negative positions, positions past the range, a null entry or a null name all give an
        // empty label.
        return "";
    }
}
