package com.here.guidance.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A location bar for walk guidance.
 */
public class WalkGuidanceLocationBar extends MapModeTextView {
    /**
     * Only forwards to MapModeTextView and gives walk guidance its own view type.
     */
    public WalkGuidanceLocationBar(Context context) {
        super(context);
    }

    public WalkGuidanceLocationBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
}
