package app.formatter;

import java.text.DecimalFormat;

/**
 * Default axis label: the value with a fixed number of decimals and grouped thousands, e.g. 1234.5
 * with 1 decimal gives "1,234.5".
 */
public final class DecimalFormatter implements FloatFormatter {

    public final int decimals;

    public final DecimalFormat format;

    public DecimalFormatter(int decimals) {
        this.decimals = decimals;
        // Two decimals make ###,###,###,##0.00; zero or negative keep whole numbers only.
        StringBuilder pattern = new StringBuilder("###,###,###,##0");
        for (int i = 0; i < decimals; i++) {
            pattern.append(i == 0 ? ".0" : "0");
        }
        this.format = new DecimalFormat(pattern.toString());
    }

    @Override
    public String getFormattedValue(float value) {
        // DecimalFormat rounds half-even by default: 0.125 with 2 decimals gives 0.12.
        return format.format(value);
    }
}
