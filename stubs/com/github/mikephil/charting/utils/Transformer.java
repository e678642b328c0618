// Stand-in for MPAndroidChart's Transformer: nothing is drawn, so values map to pixels unchanged.
package com.github.mikephil.charting.utils;

public class Transformer {

    /**
     * No-op here; MPAndroidChart maps values to pixels.
     */
    public void pointValuesToPixel(float[] pts) {
    }
}
