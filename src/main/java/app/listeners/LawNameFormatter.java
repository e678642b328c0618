/*
 * Formats radar chart axis values as law names by using the chart's float value as an index into
 * the bean's totalRadar list.
 */
package app.listeners;

import com.example.pklibrary.bean.RadarChartDataBean;
import com.example.pklibrary.bean.TotalRadar;

import java.util.List;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public final class LawNameFormatter implements IAxisValueFormatter {
    public final RadarChartDataBean bean;

    public LawNameFormatter(RadarChartDataBean radarChartDataBean) {
        this.bean = radarChartDataBean;
    }

    @Override
    public final String getFormattedValue(float f, AxisBase axis) {
        RadarChartDataBean bean = this.bean;
        // A negative or out-of-range value, a null entry and a null name all give an empty label;
        // for example, with three entries 2.7 truncates to index 2, while 3.0 returns an empty
        // string.
        if (f >= 0.0F) {
            List<TotalRadar> totalRadar = bean.getTotalRadar();
            if (f < totalRadar.size()) {
                List<TotalRadar> radars = bean.getTotalRadar();
                TotalRadar radar = radars.get((int) f);
                if (radar != null) {
                    String lawName = radar.getLawName();
                    if (lawName != null) {
                        return lawName;
                    }
                }
            }
        }
        return "";
    }
}
