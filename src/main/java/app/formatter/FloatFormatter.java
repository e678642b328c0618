package app.formatter;

/**
 * Turns an axis value of app.chart.YAxis into its label.
 */
public interface FloatFormatter {

    /**
     * Called per axis label; must return the text to draw for value.
     */
    String getFormattedValue(float value);
}
