package app.listeners;

import com.example.pklibrary.bean.PassStat;
import com.example.pklibrary.bean.ZsdPeopleCountBean;

import t8.h_2;
import z2.FloatFormatter;

/**
 * Axis formatter for the people-count chart; positions are truncated to list indexes.
 */
public final class ZsdAxisFormatter implements FloatFormatter {
    public final ZsdPeopleCountBean countBean;

    public ZsdAxisFormatter(ZsdPeopleCountBean countBean) {
        this.countBean = countBean;
    }

    @Override
    public String formatLabel(float value) {
        ZsdPeopleCountBean countBean = this.countBean;
        h_2.f(countBean, "$countBean");
        // With 23 entries, labels show at 4, 8, 12, 16 and 22; with fewer than 5 entries every
        // fifth falls on index 0.
        int i2 = (int) value;
        // Label the last entry and each fifth of the list with its count
        if (i2 == countBean.getList().size() - 1 || i2 == (countBean.getList().size() / 5) * 1 || i2 == (countBean.getList().size() / 5) * 2 || i2 == (countBean.getList().size() / 5) * 3 || i2 == (countBean.getList().size() / 5) * 4) {
            PassStat passStat = (PassStat) countBean.getList().get(i2);
            return String.valueOf(passStat.getZhishiCount());
        }
        // The user's own pass count is labelled only when it does not land on one of the count
        // positions.
        if (i2 == countBean.getMyPassCount()) {
            return "我";
        }
        return "";
    }
}
