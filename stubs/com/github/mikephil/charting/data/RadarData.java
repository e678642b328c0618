// Stand-in for MPAndroidChart's RadarData: the webs of a radar chart.
package com.github.mikephil.charting.data;

public class RadarData extends ChartData<RadarDataSet> {

    public RadarData(RadarDataSet... dataSets) {
        super(dataSets);
    }
}
