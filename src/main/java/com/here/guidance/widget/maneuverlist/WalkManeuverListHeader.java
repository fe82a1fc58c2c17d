/*
 * A walk-mode subclass of the maneuver list header that adds nothing and inherits the click toggle
 * between fullscreen and hidden.
 */
package com.here.guidance.widget.maneuverlist;

import android.content.Context;
import android.util.AttributeSet;

public class WalkManeuverListHeader extends ManeuverListHeader {

    public WalkManeuverListHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WalkManeuverListHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
