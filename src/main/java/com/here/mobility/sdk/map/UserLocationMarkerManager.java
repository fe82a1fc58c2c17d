package com.here.mobility.sdk.map;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.support.v4.content.res.ResourcesCompat;

import com.here.mobility.sdk.common.util.AppBugException;
import com.here.mobility.sdk.common.util.CodeConditions;
import com.here.mobility.sdk.common.util.CompatUtils;
import com.here.mobility.sdk.core.geo.LatLng;

/**
 * Manages the visual display (and updates) of the user's location marker in the map.
 */
public class UserLocationMarkerManager {
    /**
     * Default applier: the angle goes onto the marker unchanged, and the location is converted to
     * a LatLng before it is set as the marker's point.
     */
    private static final LocationAndAngleApplier defaultLocationAndAngleApplier = new LocationAndAngleApplier() {

        @Override
        public final void applyAngleToMarker(Marker marker, float angle) {
            marker.setAngle(angle);
        }

        @Override
        public final void applyLocationToMarker(Marker marker, Location location) {
            marker.setPoint(LatLng.fromLocation(location));
        }
    };
    private final Context context;
    /**
     * Kept as a field so the same listener instance is registered with and then cleared from the
     * direction source.
     */
    private final DeviceDirectionSource.DirectionListener directionListener = new DeviceDirectionSource.DirectionListener() {

        @Override
        public void onDirectionChanged(float direction) {
            UserLocationMarkerManager.this.onDirectionChanged(direction);
        }
    };
    private final MapController mapController;
    /**
     * Kept as a field so the same listener instance is registered with and then cleared from the
     * location source.
     */
    private final UserLocationSource.LocationListener locationListener = new UserLocationSource.LocationListener() {

        @Override
        public void onUserLocationChanged(Location location) {
            UserLocationMarkerManager.this.onUserLocationChanged(location);
        }
    };
    private DeviceDirectionSource directionSource;
    private Marker directionalMarker;
    private Marker nonDirectionalMarker;
    private Marker currentMarker;
    /**
     * Never null, because the setter rejects null and the reset method restores this default.
     */
    private LocationAndAngleApplier locationAndAngleApplier = defaultLocationAndAngleApplier;
    private UserLocationSource locationSource;
    /**
     * Starts hidden, so no location or direction source is needed until another mode is chosen.
     */
    private UserLocationMarkerManager.MarkerMode markerMode = UserLocationMarkerManager.MarkerMode.MARKER_HIDDEN;

    /**
     * Creates a new user location marker manager.
     *
     * @param context the current application context
     * @param mapController the map for which we are displaying markers
     */
    UserLocationMarkerManager(Context context, MapController mapController) {
        this.context = CodeConditions.requireNonNull(context, "context");
        this.mapController = CodeConditions.requireNonNull(mapController, "mapController");
    }

    private Marker createDefaultDirectionalMarker() {
        return this.createMarker(R.drawable.user_location_direction, "flat: true");
    }

    private Marker createDefaultNonDirectionalMarker() {
        return this.createMarker(R.drawable.user_location, null);
    }

    private Marker createMarker(int drawableResId, String extraStylingProperties) {
        Marker marker = this.mapController.addMarker();
        Resources resources = this.context.getResources();
        Drawable mDrawable = ResourcesCompat.getDrawable(resources, drawableResId, null);
        // A missing drawable fails marker creation with NotFoundException. No styling or drawable
        // is applied in that case.
        if(mDrawable == null) {
            throw new Resources.NotFoundException();
        } else {
            int width = mDrawable.getIntrinsicWidth();
            int height = mDrawable.getIntrinsicHeight();
            float dp2px = resources.getDisplayMetrics().density;
            // The intrinsic pixel size is divided by the display density. For example, a 96x96
            // drawable at density 2.0 gives "[48px, 48px]".
            String size = "[" + Math.round((float)width / dp2px) + "px, " + Math.round((float)height / dp2px) + "px]";
            // Extra properties are appended after a comma only when non-null. The directional
            // marker adds "flat: true" and the non-directional one adds nothing.
            marker.setStylingFromString("{ style: 'points', color: 'white', size: " + size + ", order: " + 10000 + ", collide: false" + (extraStylingProperties == null?"":", " + extraStylingProperties) + " }");
            marker.setDrawable(mDrawable);
            return marker;
        }
    }

    private void onDirectionChanged(float direction) {
        this.setMarkerAngle(direction);
    }

    private void onUserLocationChanged(Location newLocation) {
        this.setMarkerPosition(newLocation);
    }

    private void setMarkerAngle(float angle) {
        if(this.currentMarker != null) {
            this.locationAndAngleApplier.applyAngleToMarker(this.currentMarker, angle);
        }
    }

    /**
     * A null location hides the marker. Markers only become visible on the first non-null location
     * after they become current.
     */
    private void setMarkerPosition(Location location) {
        if(this.currentMarker != null) {
            if(location == null) {
                this.currentMarker.setVisible(false);
            } else {
                this.locationAndAngleApplier.applyLocationToMarker(this.currentMarker, location);
                this.currentMarker.setVisible(true);
            }
        }
    }

    private void updateCurrentMarkerFromMode() {
        this.currentMarker = this.markerMode.getMarker(this);
    }

    /**
     * Disposes of the user location marker manager's listeners.
     */
    void dispose() {
        // Only the listeners are detached. Markers stay on the map, and the sources stay
        // referenced.
        if(this.locationSource != null) {
            this.locationSource.setLocationListener(null);
        }

        if(this.directionSource != null) {
            this.directionSource.setDirectionListener(null);
        }

    }

    /**
     * Returns the currently visible marker, or {@code null} if no marker is currently visible.
     *
     * @return the currently visible marker {@code null} if no marker is visible
     */
    public Marker getVisibleMarker() {
        // Returns null both in hidden mode and while the current marker waits for its first
        // location.
        return this.currentMarker != null && this.currentMarker.isVisible()?this.currentMarker:null;
    }

    /**
     * Initialize the user location marker manager, creating the default markers as necessary.
     */
    void init() {
        // Safe to call more than once, because only missing markers are created. New default
        // markers start hidden.
        if(this.nonDirectionalMarker == null) {
            this.nonDirectionalMarker = this.createDefaultNonDirectionalMarker();
            this.nonDirectionalMarker.setVisible(false);
        }

        if(this.directionalMarker == null) {
            this.directionalMarker = this.createDefaultDirectionalMarker();
            this.directionalMarker.setVisible(false);
        }

    }

    /**
     * Resets the marker being used when the user is facing a direction to the default marker.
     */
    public void resetToDefaultDirectionalMarker() {
        // A new map marker is created on every call. The previous directional marker is removed
        // from the map by setDirectionalMarker.
        this.setDirectionalMarker(this.createDefaultDirectionalMarker());
    }

    /**
     * Resets the method for applying the user's location and angle to the marker to the default method.
     */
    public void resetToDefaultLocationApplier() {
        this.setLocationAndAngleApplier(defaultLocationAndAngleApplier);
    }

    /**
     * Resets the marker being used when the user isn't facing a direction to the default marker.
     */
    public void resetToDefaultNonDirectionalMarker() {
        this.setNonDirectionalMarker(this.createDefaultNonDirectionalMarker());
    }

    /**
     * Sets the source to use when getting the device's orientation.
     *
     * @param directionSource the new direction source to set
     */
    public void setDeviceDirectionSource(DeviceDirectionSource directionSource) {
        // In directional mode the direction listener must move from the old source to the new one,
        // so a null source is rejected then.
        boolean observingDirection = this.markerMode.isShowingDirectionalMarker();
        if(directionSource == null && observingDirection) {
            throw new IllegalArgumentException("Can\'t set a null device direction source while the directional marker is visible");
        } else {
            if(observingDirection) {
                // Non-null here, because setMarkerMode refuses directional mode without a
                // direction source.
                this.directionSource.setDirectionListener(null);
            }

            this.directionSource = directionSource;
            if(this.directionSource != null) {
                // Every non-null source is given the display that the map view is on.
                this.directionSource.setTargetDisplay(CompatUtils.getDisplay(this.mapController.getMapView()));
            }

            if(observingDirection) {
                this.directionSource.setDirectionListener(this.directionListener);
            }

        }
    }

    /**
     * Sets the marker to use instead of the default when the user is facing a direction.
     *
     * @param marker the marker to use that has a directional arrow on it
     */
    public void setDirectionalMarker(Marker marker) {
        // The replaced marker is removed from the map. If this mode uses the new marker, it
        // becomes current, and its visibility is set by the next location update.
        CodeConditions.requireNonNull(marker, "marker");
        if(this.directionalMarker != null) {
            this.mapController.removeMarker(this.directionalMarker);
        }

        this.directionalMarker = marker;
        this.updateCurrentMarkerFromMode();
    }

    /**
     * Setter for changing the algorithm used to apply the user location and device direction to the active marker.
     *
     * @param applier the new applier to use
     */
    public void setLocationAndAngleApplier(LocationAndAngleApplier applier) {
        this.locationAndAngleApplier = CodeConditions.requireNonNull(applier, "applier");
    }

    /**
     * Sets the source to use when getting the user's location.
     *
     * @param locationSource the new location source to set
     */
    public void setLocationSource(UserLocationSource locationSource) {
        // While any marker is shown, the location listener must move from the old source to the
        // new one, so a null source is rejected then.
        boolean observingLocation = this.markerMode.isShowingMarker();
        if(locationSource == null && observingLocation) {
            throw new IllegalArgumentException("Can\'t set a null user location source while the marker is visible");
        } else {
            if(observingLocation) {
                this.locationSource.setLocationListener(null);
            }

            this.locationSource = locationSource;
            if(observingLocation) {
                this.locationSource.setLocationListener(this.locationListener);
            }

        }
    }

    /**
     * Alters the current mode used for determining which markers to show.
     *
     * @param markerMode the new mode to use
     */
    public void setMarkerMode(UserLocationMarkerManager.MarkerMode markerMode) {
        // Setting the same mode is a no-op, and listeners are not registered twice.
        if(this.markerMode != markerMode) {
            // Sources are checked before any state changes, so a failed call leaves the mode and
            // listeners as they were.
            if(markerMode.isShowingMarker() && this.locationSource == null) {
                throw new IllegalStateException("Can\'t show the user location when no location source has been set");
            } else if(markerMode.isShowingDirectionalMarker() && this.directionSource == null) {
                throw new IllegalStateException("Can\'t show the device direction when no direction source has been set");
            } else {
                // Listeners of the old mode are detached first, so no callback reaches a marker
                // that is about to stop being current.
                if(this.markerMode.isShowingMarker()) {
                    this.locationSource.setLocationListener(null);
                }

                if(this.markerMode.isShowingDirectionalMarker()) {
                    this.directionSource.setDirectionListener(null);
                }

                // The old marker is hidden. The new one stays as it is until a location arrives
                // through the re-attached listener.
                if(this.currentMarker != null) {
                    this.currentMarker.setVisible(false);
                }

                this.markerMode = markerMode;
                this.updateCurrentMarkerFromMode();
                if(markerMode.isShowingMarker()) {
                    this.locationSource.setLocationListener(this.locationListener);
                } else if(this.currentMarker != null) {
                    this.currentMarker.setVisible(false);
                }

                if(markerMode.isShowingDirectionalMarker()) {
                    this.directionSource.setDirectionListener(this.directionListener);
                }

            }
        }
    }

    /**
     * Sets the marker to use instead of the default when the user isn't facing a direction.
     *
     * @param marker the marker to use that has no directional arrow on it
     */
    public void setNonDirectionalMarker(Marker marker) {
        CodeConditions.requireNonNull(marker, "marker");
        // The replaced marker is removed from the map. If this mode uses the new marker, it
        // becomes current.
        if(this.nonDirectionalMarker != null) {
            this.mapController.removeMarker(this.nonDirectionalMarker);
        }

        this.nonDirectionalMarker = marker;
        this.updateCurrentMarkerFromMode();
    }

    /**
     * Interface for applying the user's location and the device's direction to a marker.
     */
    public interface LocationAndAngleApplier {
        void applyAngleToMarker(Marker marker, float angle);

        void applyLocationToMarker(Marker marker, Location location);
    }

    /**
     * Enum for the different marker modes supported.
     */
    public static enum MarkerMode {
        MARKER_HIDDEN, NON_DIRECTIONAL_MARKER_VISIBLE, DIRECTIONAL_MARKER_VISIBLE;

        private Marker getMarker(UserLocationMarkerManager manager) {
            // Cases follow the declaration order of the constants, so reordering the constants
            // changes which marker each mode returns.
            switch (this.ordinal()){
                case 0:
                    return null;

                case 1:
                    return manager.nonDirectionalMarker;

                case 2:
                    return manager.directionalMarker;

                default:
                    throw new AppBugException("Unknown marker mode: " + this);
            }
        }

        private boolean isShowingDirectionalMarker() {
            return this == DIRECTIONAL_MARKER_VISIBLE;
        }

        private boolean isShowingMarker() {
            return this != MARKER_HIDDEN;
        }


    }
}
