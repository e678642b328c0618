// Stand-in for MPAndroidChart's Description: the chart's description label, shown or hidden.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
