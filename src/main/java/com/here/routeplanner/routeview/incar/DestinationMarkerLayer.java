/*
 * Shows a destination pin on a map layer. The pin bitmap is decoded once from resources in the
 * constructor and wrapped in an Image that every marker made by setDestination reuses. Each
 * setDestination call clears the layer and adds one new marker for the given place.
 */
package com.here.routeplanner.routeview.incar;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.Image;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routeplanner.R;
import com.here.mapcanvas.layer.MapLayer;
import com.here.mapcanvas.mapobjects.MapMarkerView;

public class DestinationMarkerLayer
        extends MapLayer<MapMarkerView<LocationPlaceLink>> {

    // Fixes the bottom middle of the marker image to the current point
    public static final float ANCHOR_X = 0.5f;
    /**
     * The anchor values are fractions of the bitmap size: 0.5 centres horizontally, and 0.93 sits
     * near the bottom edge, where the pin's tip is.
     */
    public static final float ANCHOR_Y = 0.93f;

    public final Image m_destinationImage = new Image();

    public final Bitmap m_destinationBitmap;

    public DestinationMarkerLayer(@NonNull Context context) {

        // The bitmap must be decoded before it is handed to the shared Image, and its size is read
        // again in setDestination.
        m_destinationBitmap = createBitmap(context);

        m_destinationImage.setBitmap(m_destinationBitmap);
    }

    public Bitmap createBitmap(@NonNull Context context) {
        return BitmapFactory.decodeResource(context.getResources(), R.drawable.destination);
    }

    /**
     * Sets MapMarkerView with the given destination.
     */
    public void setDestination(@NonNull LocationPlaceLink destination) {
        // Earlier markers are cleared before the new one is added, so repeated calls replace the
        // destination rather than stacking it.
        clear();

        int width = m_destinationBitmap.getWidth();
        int height = m_destinationBitmap.getHeight();
        MapMarkerView<LocationPlaceLink> marker =
                MapMarkerView.newInstance(destination, m_destinationImage);
        // The anchor is given in pixels: a 100 by 200 bitmap gives (50, 186).
        marker.setAnchorPoint(new PointF(width * ANCHOR_X, height * ANCHOR_Y));
        add(marker);
    }
}
