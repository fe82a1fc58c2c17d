/*
 * Exposes a polyline view whose styling reads and writes one MapPolyline built in the constructor
 * from the given GeoPolyline. That MapPolyline becomes the base class's native object, so each
 * accessor casts getNativeObject() back to MapPolyline and forwards to it; no styling state is
 * kept here.
 */
package com.here.mapcanvas.mapobjects;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPolyline;
import com.here.android.mpa.mapping.MapPolyline;
import com.here.components.data.MapObjectData;

public class MapPolylineViewImpl<T extends MapObjectData> extends MapPolylineView<T> {
    /**
     * Creates a {@link MapPolylineViewImpl}. See the documentation of
     * {@link com.here.android.mpa.common.GeoPolyline} for more details how to pass a proper
     * {@link com.here.android.mpa.common.GeoPolyline} and how to setup this object.
     *
     * @param polyline native object for actual graphical representation
     */
    public MapPolylineViewImpl(@NonNull T data, @NonNull GeoPolyline polyline) {
        // The MapPolyline created here is stored in the base class's final native-object field,
        // which is what lets every MapPolyline cast below hold.
        super(data, new MapPolyline(polyline));
        // With NONE, createInfoBubbleMarker in the base class returns null, so a polyline never
        // yields an info bubble marker.
        setInfoBubbleType(InfoBubbleType.NONE);
    }

    @Override
    public int getDashPrimaryLength() {
        return ((MapPolyline) getNativeObject()).getDashPrimaryLength();
    }

    @Override
    public int getDashSecondaryLength() {
        return ((MapPolyline) getNativeObject()).getDashSecondaryLength();
    }

    @Override
    public int getLineColor() {
        return ((MapPolyline) getNativeObject()).getLineColor();
    }

    @Override
    public int getLineWidth() {
        return ((MapPolyline) getNativeObject()).getLineWidth();
    }

    @Override
    public boolean isGeodesicEnabled() {
        return ((MapPolyline) getNativeObject()).isGeodesicEnabled();
    }

    /**
     * Nothing here reacts to a new position; the shape comes from the GeoPolyline given at
     * construction.
     */
    @Override
    public void onPositionChanged(GeoCoordinate newPosition) {
        //doesn't have position on it's own
    }

    @Override
    public void setDashPrimaryLength(int dashPrimaryLength) {
        ((MapPolyline) getNativeObject()).setDashPrimaryLength(dashPrimaryLength);
    }

    @Override
    public void setDashSecondaryLength(int dashSecondaryLength) {
        ((MapPolyline) getNativeObject()).setDashSecondaryLength(dashSecondaryLength);
    }

    @Override
    public void setGeodesicEnabled(boolean enabled) {
        ((MapPolyline) getNativeObject()).setGeodesicEnabled(enabled);
    }

    @Override
    public void setLineColor(int color) {
        ((MapPolyline) getNativeObject()).setLineColor(color);
    }

    @Override
    public void setLineWidth(int width) {
        ((MapPolyline) getNativeObject()).setLineWidth(width);
    }
}
