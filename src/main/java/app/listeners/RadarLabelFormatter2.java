/*
 * An axis label formatter for a radar chart that turns an axis value into a law name from the
 * bound data bean.
 */
package app.listeners;

import com.example.pklibrary.bean.RadarChartDataBean;
import com.example.pklibrary.bean.TotalRadar;

import java.util.List;

import app.formatter.FloatFormatter;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public final class RadarLabelFormatter2 implements IAxisValueFormatter {
    public final RadarChartDataBean data;

    @Override
    public final String getFormattedValue(float f, AxisBase axis) {
        RadarChartDataBean this_axisLabelFormatter = this.data;

        // Negative values and NaN both fail f >= 0, so both give an empty label.
        if (!(f >= 0.0f)) {
            return "";
        }
        int i = (int) f;
        List<TotalRadar> userRadar = this_axisLabelFormatter.getUserRadar();
        // The bound is checked against the user list, but the name is read from the total list at
        // the same index. The total list must therefore be at least as long as the user list.
        if (i >= userRadar.size()) {
            return "";
        }

        // 获取标签名称
        List<TotalRadar> totalRadar = this_axisLabelFormatter.getTotalRadar();
        TotalRadar radarBean = totalRadar.get(i);

        if (radarBean == null) {
            return "";
        }

        // 获取法规名称，为 null 时返回空字符串
        String lawName = radarBean.getLawName();
        if (lawName != null) {
            return lawName;
        }
        return "";
    }

    public RadarLabelFormatter2(RadarChartDataBean radarChartDataBean) {
        this.data = radarChartDataBean;
    }
}
