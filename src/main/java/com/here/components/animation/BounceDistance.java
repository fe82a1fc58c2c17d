package com.here.components.animation;

import android.content.Context;

import com.here.components.utils.ThemeUtils;
import com.here.components.widget.R;
import com.here.utils.Preconditions;

/**
 * Predefined bounce distances used in offset bounce animations.
 */
public enum  BounceDistance {

    /**
     * A theme attribute id, so the pixel size depends on the theme of the context passed in.
     */
    SMALL(R.attr.animationOffsetDistanceSmall);

    public int m_attr;

    BounceDistance(int attr) {
        this.m_attr = attr;
    }

    /**
     * @param context The context to retrieve the desired distance from
     * @return Distance in pixels.
     */
    public int getDistanceInPx(Context context) {
        // context must not be null; the attribute is resolved against its theme.
        Preconditions.checkNotNull(context);
        return ThemeUtils.getDimensionPixelSize(context, m_attr);
    }
}
