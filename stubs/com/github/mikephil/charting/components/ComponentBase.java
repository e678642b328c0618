// Stand-in for MPAndroidChart's ComponentBase: keeps whether a chart part is shown and its text
// colour and size.
package com.github.mikephil.charting.components;

import android.graphics.Color;

public abstract class ComponentBase {

    protected boolean mEnabled = true;
    protected int mTextColor = Color.BLACK;
    protected float mTextSize = 10f;

    public void setTextColor(int color) {
        mTextColor = color;
    }

    public int getTextColor() {
        return mTextColor;
    }

    /** In dp, kept between 6 and 24 as in the library (radar x axes of the statistics screens). */
    public void setTextSize(float size) {
        // Stored in dp; the library stores pixels.
        mTextSize = Math.min(24f, Math.max(6f, size));
    }

    public void setEnabled(boolean enabled) {
        mEnabled = enabled;
    }

    public boolean isEnabled() {
        return mEnabled;
    }
}
