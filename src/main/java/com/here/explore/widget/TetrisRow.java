package com.here.explore.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * This class defines a row.
 */
public class TetrisRow extends FrameLayout {
    /**
     * Public and never set by this class, so it stays null until a caller assigns it.
     */
    public TetrisCell cells[];

    /**
     * (Constructor documented in super)
     */
    public TetrisRow(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
