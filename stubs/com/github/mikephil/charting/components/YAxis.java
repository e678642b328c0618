// Stand-in for MPAndroidChart's YAxis: a value axis; everything it keeps lives in AxisBase.
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
