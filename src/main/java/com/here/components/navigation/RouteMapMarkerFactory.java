/*
 * Builds map markers for a route's start and destination from two drawable bitmaps, anchoring each
 * at the tip of its flag, and reports how far the marker images reach around that anchor. The
 * constructor loads both bitmaps and stores them in m_bitmaps, indexed by MarkerType ordinal.
 * create wraps each bitmap in an Image that is made once and then reused. The four size methods
 * combine the scaled bitmap sizes with the same anchor computation that create uses.
 */
package com.here.components.navigation;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.drawable.BitmapDrawable;
import android.util.DisplayMetrics;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.mapping.MapMarker;
import com.here.components.core.BaseActivity;
import com.here.maps.components.R;

import java.util.ArrayList;
import java.util.List;

public class RouteMapMarkerFactory implements MapMarkerSizeProvider {

    public static final String LOG_TAG = RouteMapMarkerFactory.class.getSimpleName();

    /**
     * Points to tip of the flags
     */
    public final static PointF FLAG_ANCHOR_POINT = new PointF(0.5f, 0.93f);

    /**
     * Each index must equal the MarkerType ordinal, because the size methods look bitmaps up by
     * loop index.
     */
    public final List<Bitmap> m_bitmaps = new ArrayList<>();
    public final DisplayMetrics m_displayMetrics;
    public Bitmap m_routeStartMarkerBitmap;
    public Bitmap m_routeFinishMarkerBitmap;
    public Image m_routeStartMarkerImage;
    public Image m_routeFinishMarkerImage;

    public enum MarkerType {
        START, DESTINATION
    }

    public RouteMapMarkerFactory(final BaseActivity baseActivity) {
        this(baseActivity.getDisplayMetrics(), baseActivity.getApplicationContext());
    }

    public RouteMapMarkerFactory(final DisplayMetrics displayMetrics, @NonNull final Context context) {
        m_displayMetrics = displayMetrics;

        // The drawables must be BitmapDrawable instances, otherwise the cast fails.
        m_routeStartMarkerBitmap = ((BitmapDrawable) context.getDrawable(R.drawable.pin)).getBitmap();
        // START must be added before DESTINATION, because adding at index 1 to an empty list
        // throws.
        m_bitmaps.add(MarkerType.START.ordinal(), m_routeStartMarkerBitmap);

        m_routeFinishMarkerBitmap = ((BitmapDrawable) context.getDrawable(R.drawable.destination)).getBitmap();
        m_bitmaps.add(MarkerType.DESTINATION.ordinal(), m_routeFinishMarkerBitmap);
    }

    /**
     * Converts the fractional anchor into pixels of the bitmap scaled for the display density,
     * truncating each axis. Example: a scaled size of 40 x 60 gives (20, 55), since 0.93 x 60 =
     * 55.8.
     */
    private PointF getAnchorPointForManeuverMarker(final Bitmap bitmap, final PointF anchorPoint) {
        final int markerWidth = bitmap.getScaledWidth(m_displayMetrics);
        final int markerHeight = bitmap.getScaledHeight(m_displayMetrics);

        return new PointF((int) (anchorPoint.x * markerWidth),
                (int) (anchorPoint.y * markerHeight));
    }

    private PointF getAnchorPointForManeuverMarker(@NonNull final MarkerType type) {
        switch (type) {
            case START:
                return getAnchorPointForManeuverMarker(m_routeStartMarkerBitmap, FLAG_ANCHOR_POINT);
            case DESTINATION:
                return getAnchorPointForManeuverMarker(m_routeFinishMarkerBitmap, FLAG_ANCHOR_POINT);
            default:
                return null;
        }
    }

    public MapMarker create(final MarkerType key, final GeoCoordinate geoCoordinate) {
        final MapMarker marker;
        final Image image;
        final PointF anchorPoint;
        int zIndex = -1;
        anchorPoint = getAnchorPointForManeuverMarker(key);

        switch (key) {
            case START:
                if (m_routeStartMarkerImage == null) {
                    m_routeStartMarkerImage = new Image();
                    m_routeStartMarkerImage.setBitmap(m_routeStartMarkerBitmap);
                }
                image = m_routeStartMarkerImage;
                zIndex = 65498;
                break;
            case DESTINATION:
                if (m_routeFinishMarkerImage == null) {
                    m_routeFinishMarkerImage = new Image();
                    m_routeFinishMarkerImage.setBitmap(m_routeFinishMarkerBitmap);
                }
                image = m_routeFinishMarkerImage;
                // Drawn above the start marker
                zIndex = 65499;
                break;
            default:
                return null;
        }

        // Every call returns a new marker, but markers of the same type share one cached Image.
        marker = new MapMarker(geoCoordinate, image);
        marker.setAnchorPoint(anchorPoint);

        if (zIndex != -1) {
            marker.setZIndex(zIndex);
        }

        return marker;
    }


    @Override
    public int getMaxBottomHeight() {
        // Largest part of any marker below its anchor. In the 40 x 60 example this is 60 - 55 = 5.
        int bottom = 0;

        for (int i = 0; i < MarkerType.values().length; i++) {
            final MarkerType type = MarkerType.values()[i];
            bottom = Math.max(bottom,
                    (m_bitmaps.get(i).getScaledHeight(m_displayMetrics) -
                            (int) getAnchorPointForManeuverMarker(type).y));
        }

        return bottom;
    }

    @Override
    public int getMaxLeftWidth() {
        // The part left of the anchor is the anchor x itself, 20 in the example.
        int left = 0;

        for (final MarkerType type : MarkerType.values()) {
            left = Math.max(left, (int) getAnchorPointForManeuverMarker(type).x);
        }

        return left;
    }

    @Override
    public int getMaxRightWidth() {
        // The part right of the anchor is the scaled width minus the anchor x, 40 - 20 = 20 in the
        // example.
        int right = 0;

        for (int i = 0; i < MarkerType.values().length; i++) {
            final MarkerType type = MarkerType.values()[i];
            right = Math.max(right,
                    (m_bitmaps.get(i).getScaledWidth(m_displayMetrics) -
                            (int) getAnchorPointForManeuverMarker(type).x));
        }

        return right;
    }

    @Override
    public int getMaxTopHeight() {
        // The part above the anchor is the anchor y, 55 in the example.
        int top = 0;

        for (final MarkerType type : MarkerType.values()) {
            top = Math.max(top, (int) getAnchorPointForManeuverMarker(type).y);
        }

        return top;
    }

}
