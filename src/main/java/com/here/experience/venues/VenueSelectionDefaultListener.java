/*
 * Passes venue events from the map to the activity by starting a VenueIntent for the venue's link.
 * A tap also stores the geo coordinate under the tapped pixel on the intent, and an untap is
 * ignored.
 */
package com.here.experience.venues;

import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.venues3d.DeselectionSource;
import com.here.mapcanvas.SimpleVenueSelectionListener;
import com.here.mapcanvas.VenueLayerManager;
import com.here.mapcanvas.mapobjects.VenuePlaceLink;
import com.here.mapcanvas.states.MapStateActivity;

public class VenueSelectionDefaultListener extends SimpleVenueSelectionListener
        implements VenueLayerManager.VenueTappedListener {

    @NonNull
    public MapStateActivity m_activity;

    public VenueSelectionDefaultListener(@NonNull MapStateActivity activity) {
        m_activity = activity;
    }

    @Override
    public void onVenueSelected(@NonNull VenuePlaceLink link) {
        final VenueIntent intent = new VenueIntent(link);
        m_activity.start(intent);
    }

    @Override
    public void onVenueTapped(@NonNull VenuePlaceLink link, PointF mapPoint) {
        // Posting runs pixelToGeo and the activity start later on the view's thread, not inside
        // the tap callback itself.
        m_activity.getMapCanvasView().post(() -> {
            GeoCoordinate cursorPosition = m_activity.getMapCanvasView().getMap().pixelToGeo(mapPoint);
            final VenueIntent intent = new VenueIntent(link);
            intent.setTappedCoordinate(cursorPosition);
            m_activity.start(intent);
        });
    }

    /**
     * Left empty, so untapping a venue starts nothing and changes no state.
     */
    @Override
    public void onVenueUntapped(@NonNull VenuePlaceLink link,
            DeselectionSource deselectionSource) {
    }
}
