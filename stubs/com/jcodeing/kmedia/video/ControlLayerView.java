// Stand-in for kmedia's ControlLayerView: a frame of control parts the code lays out; parts can be
// taken out.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ControlLayerView extends FrameLayout {

    public ControlLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Removes the part with this id from wherever it sits in the layer. */
    public void removePart(int id) {
        View v = findViewById(id);
        if (v != null && v.getParent() instanceof ViewGroup) {
            ((ViewGroup) v.getParent()).removeView(v);
        }
    }
}
