package com.nokia.maps;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.venues3d.DeselectionSource;
import com.here.android.mpa.venues3d.Level;
import com.here.android.mpa.venues3d.Space;
import com.here.android.mpa.venues3d.VenueController;
import com.here.android.mpa.venues3d.VenueLayerListener;
import com.here.android.mpa.venues3d.VenueZoomUpdateListener;

import java.util.Iterator;
import java.util.List;

/**
 * This class performs the positioning adjustments, for map objects visible within a Venue:<br>
 * - altitude adjustment based on the positioning entity's floor ID<br>
 * - visibility adjustment depending on whether the positioning entity's floor is visible at the moment<br>
 *
 **/
public class VenuePositioning implements VenueLayerListener, VenueZoomUpdateListener, PositioningInterface {
    /**
     * Receives the recomputed coordinate and visibility on venue, floor and zoom events. May be
     * null, in which case events only recompute.
     */
    private PositionListener positionListener;
    private VenueMapLayerImpl layer;
    /**
     * Added to every altitude taken from a level center, so the position sits slightly above that
     * level.
     */
    private static double altitudeOffset = 0.5;
    /**
     * Last position given to getAdjustedCoordinate or isPositionVisible. Venue events reuse it, so
     * nothing is pushed until one of those has been called.
     */
    private GeoPosition position;

    @Override
    public final void setPositionListener (PositionListener positionListener) {
        this.positionListener = positionListener;
    }

    /**
     * Create a VenuePositioning instance for the given VenueMapLayerImpl
     */
    public VenuePositioning(VenueMapLayerImpl layer) {
        this.layer = layer;
        // With a null layer no callbacks are registered and getVenueController always returns
        // null.
        if (this.layer != null) {
            this.layer.addVenueLayerListener((VenueLayerListener) this);
            this.layer.addVenueZoomUpdateListener((VenueZoomUpdateListener) this);
        }
    }

    /**
     * Apply altitude and ScaledGeoCordinates adjustments to the given position
     */
    @Override
    public final GeoCoordinate getAdjustedCoordinate(GeoPosition position) {
        // Stored so later venue events can recompute it. The position must be non-null here, since
        // its coordinate is read next.
        this.position = position;
        GeoCoordinate geoCoordinate = position.getCoordinate();

        VenueController venueController = getVenueController();

        //apply adjusted coordinate if model scale != 0
        if (venueController != null && venueController.getModelScale() != 0)
            geoCoordinate = venueController.getScaledGeoCoordinate(geoCoordinate);

        // The altitude is always overwritten, outside a venue too, where the fallback value
        // applies.
        geoCoordinate.setAltitude(computeAltitude());

        return geoCoordinate;
    }

    /**
     * Check if the positioning entity is visible based on its floor ID
     */
    @Override
    public final boolean isPositionVisible(GeoPosition position) {
        this.position = position;
        VenueController venueController = getVenueController();
        // A null position has no floor and therefore counts as visible.
        final Integer posFloor = this.position!=null? this.position.getFloorId():null;
        //check visibility: if there is a floor Id specified, and it is visible at this moment
        return posFloor == null || posFloor <= 0 || venueController == null || !venueController.getVenue().getId().equals(position.getBuildingId()) || venueController.getSelectedLevel().getFloorNumber() >= posFloor;
    }

    /**
     * Compute the current position altitude, according to the current floor ID specified in layer's correct Venue
     */
    private double computeAltitude() {
        //update altitude offset only if the position is inside the Venue
        VenueController venueController = getVenueController();
        final Integer posFloor = this.position!=null ? this.position.getFloorId():null;
        double altitude = getFallbackAltitude();

        // Level altitudes apply only when the position has a floor and belongs to the current
        // venue's building; otherwise the fallback stays.
        if (posFloor != null && venueController != null && venueController.getVenue().getId().equals(position.getBuildingId())) {
            int floorId = this.position!=null && this.position.getFloorId()!=null ? this.position.getFloorId():0;
            VenueController layerVenueController = layer!=null?  layer.getCurrentVenueController():null;
            // Floors of 0 or below use the fallback altitude.
            if (floorId > 0 && layerVenueController != null) {
                //if the floor does not exist in the Venue, set the altitude to
                //the venue's higher or lower level's altitude, depending on position floor ID
                List<Level> levels = layerVenueController.getVenue().getLevels();
                boolean foundAltitude = false;
                // An exact floor-number match takes priority over the range checks below.
                for (Level level : levels) {
                    if (level.getFloorNumber() == floorId) {
                        altitude = level.getCenter().getAltitude() + altitudeOffset;
                        foundAltitude = true;
                        break;
                    }
                }
                if (!foundAltitude) {
                    // The last level is treated as the highest and the first as the lowest. With
                    // levels 1 to 5, floor 9 gets level 5's altitude, while a floor inside the
                    // range with no matching level gets the fallback.
                    if (levels.get(levels.size() - 1).getFloorNumber() < floorId) {
                        altitude = levels.get(levels.size() - 1).getCenter().getAltitude() + altitudeOffset;
                    } else if (levels.get(0).getFloorNumber() > floorId) {
                        altitude = levels.get(0).getCenter().getAltitude() + altitudeOffset;
                    } else {
                        altitude = getFallbackAltitude();
                    }
                }
            } else {
                altitude = getFallbackAltitude();
            }
        }

        return altitude;
    }

    private float getFallbackAltitude(){
        //different altitude for the hybrid scheme
        return layer == null || layer.getMap().getMapScheme().compareTo("3d.hybrid.day") != 0 ? 1.0737418E09F : 0;
    }
    /**
     * Notify the listener with the new computed position
     */
    private void updatePosition() {
        computeAltitude();
        //apply new position to listener
        if (position != null) {
            // Reassigns the stored position to the same object and recomputes the scaled
            // coordinate.
            GeoCoordinate newPosition = getAdjustedCoordinate(position);
            if (positionListener != null)
                positionListener.onPositionChanged(newPosition);
        }
    }

    /**
     * Notify the listener with the new visibility
     */
    private void updateVisibility() {
        boolean visible = isPositionVisible(position);
        if (positionListener != null)
            positionListener.onVisibilityChanged(visible);
    }

    private VenueController getVenueController () {
        return layer != null ? layer.getCurrentVenueController():null;
    }

    /**
     * Release VenuePositioning resources.
     */
    @Override
    protected void finalize() throws Throwable {
        if (layer!=null)
            layer.removeVenueLayerListener((VenueLayerListener)this);
        super.finalize();
    }

    @Override
    public void onVenueTapped(VenueController venueController, float v, float v1) {
        //nothing to do
    }

    @Override
    public void onVenueSelected(VenueController venueController) {
        // The coordinate is pushed before visibility, so the listener sees the new position first.
        updatePosition();
        updateVisibility();
    }

    @Override
    public void onVenueUnselected(VenueController venueController, DeselectionSource deselectionSource) {
        updatePosition();
        updateVisibility();
    }

    @Override
    public void onSpaceSelected(VenueController venueController, Space space) {
        //nothing to do
    }

    @Override
    public void onSpaceUnselected(VenueController venueController, Space space) {
        //nothing to do
    }

    @Override
    public void onFloorChanged(VenueController venueController, Level level, Level level1) {
        updatePosition();
        updateVisibility();
    }

    @Override
    public void onVenueVisibleInViewport(VenueController venueController, boolean b) {
        //nothing to do
    }

    @Override
    public void onVenueZoomUpdated(VenueController venueController, boolean b) {
        // Zoom updates push only the coordinate; visibility is not re-evaluated here.
        updatePosition();
    }
}
