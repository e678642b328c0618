// Stand-in for MPAndroidChart's ViewPortHandler: there is no drawn viewport, so centering only asks
// the chart view to redraw.
package com.github.mikephil.charting.utils;

import android.view.View;

public class ViewPortHandler {

    /**
     * Only redraws; MPAndroidChart also translates the viewport.
     */
    public void centerViewPort(float[] transformedPts, View view) {
        view.invalidate();
    }
}
