package com.here.mapcanvas.mapobjects;

import android.graphics.PointF;
import android.graphics.Rect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.Size;
import com.here.mapcanvas.HereMap;

/**
 * Provides methods for requesting object size and anchor point.
 */
public interface MapSizable {
    /**
     * This anchor point indicates the offset of the object position (latitude and longitude) from
     * the top-left (upper-left corner). That is, if {@link MapObjectData} position was exactly in
     * the top-left corner, then the point would be [0, 0]. However, to position the object so that
     * a point along its bottom-center is displayed exactly at the {@link MapObjectData} position,
     * the anchor point should be [width/2, height].
     *
     * @return PointF representing data anchor.
     */
    PointF getAnchorPoint();

    /**
     * Similar to {@link #getAnchorPoint()}, works with normalized anchor point.
     *
     * @return PointF representing normalized data anchor.
     */
    @NonNull
    PointF getNormalizedAnchorPoint();

    /**
     * @return null if something went wrong or the position is not visible on the screen, otherwise
     * a PointF representing the screen position.
     */
    @Nullable
    PointF getScreenPosition(@Nullable HereMap map);

    /**
     * Gets the size of the data.
     *
     * @return Size instance.
     */
    @NonNull
    Size getSize();

    /**
     * @return Rectangle object in the Screen coordinate system.
     */
    @NonNull
    Rect toScreenRect(@Nullable HereMap map);
}
