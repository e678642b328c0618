/*
 * Formats x-axis labels for a chart of pass statistics held in a ZsdPeopleCountBean, using the
 * axis value truncated to an int as an index into its list.
 */
package app.listeners;

import com.example.pklibrary.bean.PassStat;
import com.example.pklibrary.bean.ZsdPeopleCountBean;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;

public final class PassCountFormatter implements IAxisValueFormatter {
    public final ZsdPeopleCountBean countBean;

    public PassCountFormatter(ZsdPeopleCountBean zsdPeopleCountBean) {
        this.countBean = zsdPeopleCountBean;
    }

    @Override
    public final String getFormattedValue(float f, AxisBase axis) {
        ZsdPeopleCountBean countBean = this.countBean;
        // Worked example for 12 entries: size/5 is 2, so indices 2, 4, 6, 8 and 11 show their
        // zhishiCount. Any other index gets the marker only if it equals myPassCount, and
        // otherwise an empty label. With fewer than 5 entries size/5 is 0, so index 0 also shows
        // its count.
        int i = (int) f;
        // Label the last entry and every fifth of the list with its count; otherwise mark only the own pass count
        return i != countBean.getList().size() - 1 && i != countBean.getList().size() / 5 * 1 && i != countBean.getList().size() / 5 * 2
                && i != countBean.getList().size() / 5 * 3 && i != countBean.getList().size() / 5 * 4
                ? i == countBean.getMyPassCount() ? "\u6211" : ""
                : String.valueOf(((PassStat) countBean.getList().get(i)).getZhishiCount());
    }
}
