/*
 * Labels a chart axis from a people-count list: the last index and the indexes at each fifth of
 * the list size show their zhishiCount, the index equal to myPassCount shows a fixed marker
 * string, and all other values get an empty label.
 */
package app.listeners;

import com.example.pklibrary.bean.PassStat;
import com.example.pklibrary.bean.ZsdPeopleCountBean;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import kotlin.jvm.internal.Intrinsics;

public final class ZsdAxisFormatter implements IAxisValueFormatter {
    public final ZsdPeopleCountBean countBean;

    public ZsdAxisFormatter(ZsdPeopleCountBean countBean) {
        this.countBean = countBean;
    }

    @Override
    public String getFormattedValue(float value, AxisBase axis) {
        ZsdPeopleCountBean countBean = this.countBean;
        Intrinsics.checkNotNullParameter(countBean, "$countBean");
        int i2 = (int) value;
        // Label the last entry and each fifth of the list with its count
        if (i2 == countBean.getList().size() - 1 || i2 == (countBean.getList().size() / 5) * 1 || i2 == (countBean.getList().size() / 5) * 2 || i2 == (countBean.getList().size() / 5) * 3 || i2 == (countBean.getList().size() / 5) * 4) {
            PassStat passStat = (PassStat) countBean.getList().get(i2);
            return String.valueOf(passStat.getZhishiCount());
        }
        // Checked after the list indexes, so when myPassCount equals a labelled index, that index
        // shows its count instead of the marker.
        if (i2 == countBean.getMyPassCount()) {
            return "我";
        }
        return "";
    }
}
