package com.here.mapcanvas.mapobjects;

import android.graphics.Bitmap;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.MapObjectData;
import com.here.components.utils.MpaGraphicsUtils;
import com.here.components.utils.PlaceIconStorage;

public abstract class InfoBubbleMarker<T extends MapObjectData> extends MapMarkerViewImpl<T> {

    public static final float ORIGIN_X = 0.5f;
    public static final float ORIGIN_Y = 0.5f;

    public static final float MAP_PIN_ANCHOR_X = 0.5f;
    public static final float MAP_PIN_ANCHOR_Y = 0.5f;

    @NonNull
    public static final Anchor MAP_PIN_ANCHOR = new Anchor(new PointF(MAP_PIN_ANCHOR_X, MAP_PIN_ANCHOR_Y),
            new PointF(ORIGIN_X, ORIGIN_Y));

    public static final float MAP_ANCHOR_X = 0.485f;
    /**
     * Anchors are fractions of the bitmap size. For a 100x200 bitmap, MAP_PIN gives (50, 100) and
     * MAP gives about (48.5, 185.9).
     */
    public static final float MAP_ANCHOR_Y = 0.92957747f;   // 264/284
    @NonNull
    public static final Anchor MAP_ANCHOR = new Anchor(new PointF(MAP_ANCHOR_X, MAP_ANCHOR_Y),
            new PointF(ORIGIN_X, ORIGIN_Y));


    @NonNull
    public final PointF m_origin = new PointF(0, 0);

    @NonNull
    public final PointF m_anchor = new PointF(0, 0);

    @NonNull
    public PlaceIconStorage.Usage m_usage;


    public static class Anchor {
        public final @NonNull PointF m_point;
        public final @NonNull PointF m_origin;

        public Anchor(@NonNull PointF point, @NonNull PointF origin) {
            this.m_point = point;
            this.m_origin = origin;
        }
    }

    public InfoBubbleMarker(@NonNull T data, @NonNull PlaceIconStorage.Usage usage) {
        super(data);
        m_usage = usage;
    }

    /**
     * Calculate anchor point for icon
     * @param bitmap The icon bitmap
     * @return The anchor point for marker
     */
    @NonNull
    private PointF getAnchorPoint(@NonNull Bitmap bitmap) {
        // Reset first so that a usage without an Anchor yields the top-left corner (0, 0).
        m_anchor.set(0, 0);
        Anchor anchor = getAnchor();
        if (anchor != null) {
            m_anchor.set(bitmap.getWidth() * anchor.m_point.x, bitmap.getHeight() * anchor.m_point.y);
        }
        return m_anchor;
    }

    /**
     * Calculate origin for transform animation
     * @param bitmap The icon bitmap
     * @return Origin for transform animation
     */
    @NonNull
    private PointF getTransformOrigin(@NonNull Bitmap bitmap) {
        m_origin.set(0, 0);
        Anchor anchor = getAnchor();
        if (anchor != null) {
            // Both x and y are scaled. A 100x200 bitmap with ORIGIN_X and ORIGIN_Y 0.5 gives (50,
            // 100).
            m_origin.set(bitmap.getWidth() * anchor.m_origin.x, bitmap.getHeight() * anchor.m_origin.y);
        }
        return m_origin;
    }

    /**
     * Get icon bitmap
     * @param usage The usage of icon
     * @return The icon bitmap
     */
    @Nullable
    public abstract Bitmap getBitmap(@NonNull PlaceIconStorage.Usage usage);

    /**
     * Get anchor point for bitmap
     * @return The Anchor Point
     */
    @Nullable
    public Anchor getAnchor() {
        // Returns null for any usage other than MAP and MAP_PIN.
        PlaceIconStorage.Usage usage = getUsage();
        if (usage == PlaceIconStorage.Usage.MAP) {
            return MAP_ANCHOR;
        } else if (usage == PlaceIconStorage.Usage.MAP_PIN) {
            return MAP_PIN_ANCHOR;
        }
        return null;
    }

    /**
     * Get marker usage
     * @return The marker usage {@link com.here.components.utils.PlaceIconStorage.Usage}
     */
    @NonNull
    public PlaceIconStorage.Usage getUsage() {
        return m_usage;
    }

    /**
     * Assign new icon to marker
     * @param bitmap The icon bitmap
     */
    public final void setBitmap(@Nullable Bitmap bitmap) {
        // A null bitmap leaves the icon, anchor and origin untouched.
        if (bitmap == null) {
            return;
        }
        setIcon(MpaGraphicsUtils.convertBitmapToImage(bitmap));
        // Anchor and origin are derived from this bitmap's pixel size, so they stay consistent
        // with the icon just set.
        setAnchorPoint(getAnchorPoint(bitmap));
        setTransformOrigin(getTransformOrigin(bitmap));
    }

    /**
     * Set marker usage
     * @param usage The marker usage {@link com.here.components.utils.PlaceIconStorage.Usage}
     */
    public final void setUsage(@NonNull PlaceIconStorage.Usage usage) {
        // Does not refresh the icon; call updateIcons afterwards, as setSelected does.
        m_usage = usage;
    }

    /**
     * Update marker icon
     */
    public final void updateIcons() {
        // Not called from the constructor, because subclass fields such as BitmapMarker's provider
        // are not yet assigned there. BitmapMarker calls it from newInstance instead.
        setBitmap(getBitmap(getUsage()));
    }
}
