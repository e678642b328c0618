// Stand-in for kmedia's ControlGroupView: the default control group.
package com.jcodeing.kmedia.video;

import android.content.Context;
import android.util.AttributeSet;

public class ControlGroupView extends AControlGroupView {

    public ControlGroupView(Context context) {
        this(context, null);
    }

    public ControlGroupView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
