package com.here.android.mpa.venues3d;

import android.content.Context;

import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapGesture;
import com.here.android.mpa.mapping.PositionIndicator;
import com.nokia.maps.ApplicationContextImpl;
import com.nokia.maps.MapsEngine;
import com.nokia.maps.VenueMapLayerImpl;
import com.nokia.maps.annotation.HybridPlusNative;
import com.nokia.maps.annotation.Internal;
import com.nokia.maps.ImplLookup;
import com.nokia.maps.ImplFactory;

import java.security.AccessControlException;

/**
 * A venue map layer for drawing venues in a specified map.
 *
 * This class provides the ability to select a venue using openAsync(), openVenueAsync(), openVenue()
 * etc. and to retrieve the currently selected venue via getSelectedVenue(). It also provides access
 * to the {@link VenueService} via getVenueService().
 */
@Internal
public final class VenueMapLayer {


    /**
     * Every method delegates to this field, and the lookup registered in the static block also
     * reads it, so it must be set before the wrapper is handed out.
     */
    public VenueMapLayerImpl impl;

    /**
     * Only primaryFeatureCheck.onGranted sets this, and nothing clears it. While it is false, the
     * gated methods below return without acting or return null.
     */
    public volatile boolean accessGranted = false;
    /**
     * The callbacks below run for the check with id 7, from verifyInitialized or the wrapping
     * constructor.
     */
    public final ApplicationContextImpl.FeatureCheck primaryFeatureCheck = new ApplicationContextImpl.FeatureCheck() {
        @Override
        public void onDenied() {
            // Denial of check 7 throws to the caller, unlike denial of check 41, which only clears
            // a flag.
            throw new AccessControlException("Access to this operation is denied. Contact your Example Corp representative for more information.");
        }

        @Override
        public void onGranted() {
            accessGranted = true;
        }
    };

    /**
     * This gates only getRoutingController. Unlike accessGranted, a later denial can set it back
     * to false.
     */
    public volatile boolean resourcesAccessGranted = false;
    public final ApplicationContextImpl.FeatureCheck secondaryFeatureCheck = new ApplicationContextImpl.FeatureCheck() {
        @Override
        public void onDenied() {
            resourcesAccessGranted = false;
        }

        @Override
        public void onGranted() {
            resourcesAccessGranted = true;
        }
    };
    /**
     * Creates VenueMapLayer object for given Map.
     *
     * @param context the context of the application
     * @param map     the map containing the venue information
     */
    public VenueMapLayer(Context context, Map map) {
        // The engine state check and both feature checks run before the implementation is built.
        verifyInitialized();
        impl = new VenueMapLayerImpl(map, context);
        // Layers built here start with SDK content off. VenueMapView.initialize turns it on again
        // for its own layer.
        getVenueService().setSDKContent(false);
    }

    public VenueMapLayer(VenueLayerAdapter venueLayerAdapter) {
        verifyInitialized();
        impl = new VenueMapLayerImpl(venueLayerAdapter);
        getVenueService().setSDKContent(false);
    }

    /**
     * Wraps an existing implementation.
     *
     * @param impl the implementation to wrap
     */
    public VenueMapLayer(VenueMapLayerImpl impl){
        // Wrapping an existing implementation skips the engine state check, but both feature
        // checks still run so the access flags get set.
        this.impl = impl;
        ApplicationContextImpl.getInstance().check(7, primaryFeatureCheck);
        ApplicationContextImpl.getInstance().check(41, secondaryFeatureCheck);
    }

    /**
     * Throws UnintializedMapEngineException unless the engine reports EInitalized. The feature
     * checks run only after that passes.
     */
    private void verifyInitialized() {
        if (MapsEngine.getInitState() != MapsEngine.InitState.EInitalized) {
            throw new UnintializedMapEngineException();
        }
        ApplicationContextImpl.getInstance().check(7, primaryFeatureCheck);
        ApplicationContextImpl.getInstance().check(41, secondaryFeatureCheck);
    }

    /**
     * Add given venue layer listener
     *
     * @param listener listener to be added
     */
    public void addListener(VenueLayerListener listener) {
        // Like the other gated methods, this silently ignores the call when check 7 has not
        // granted access.
        if (!accessGranted) return;
        impl.addListener(listener);
    }

    /**
     * Add given venue controller listener
     *
     * @param listener listener to be added
     */
    public void addVenueControllerListener(VenueControllerListener listener) {
        if (!accessGranted) return;
        impl.addVenueControllerListener(listener);
    }

    /**
     * Cancel ongoing selection of venue.
     *
     * @return true when selection of venue was cancelled, otherwise false
     */
    public boolean cancelVenueOpening() {
        // This has no accessGranted gate, like the other getters and setters below that have no
        // check.
        return impl.cancelVenueOpening();
    }

    /**
     * Close currently selected venue.
     */
    public void closeVenue() {
        impl.closeVenue();
    }

    /**
     * Disposes the VenueMapLayer.
     */
    public void dispose() {
        // Dispose is gated too, so the implementation is only disposed after access was granted.
        if (!accessGranted) return;
        impl.dispose();
    }

    /**
     * Get animation controller of VenueMapLayer
     *
     * @return Returns animation controller associated with this VenueMapLayer.
     */
    @HybridPlusNative
    public AnimationController getAnimationController() {
        if (!accessGranted) return null;
        return impl.getAnimationController();
    }

    /**
     * Checks whether collect venues in current viewport value is set.
     *
     * @return Returns true if collecting of venues in viewport is enabled and false otherwise.
     */
    public boolean getCheckVenuesInViewport() {
        return impl.getCheckVenuesInViewport();
    }

    @Internal
    public CombinedNavigationManager getCombinedNavigationManager(){
        if(!accessGranted) return null;
        return impl.getCombinedNavigationManager();
    }

    @Internal
    public VenueNavigationManager getNavigationManager(){
        if(!accessGranted) return null;
        return impl.getNavigationManager();
    }

    /**
     * Get position indicator of VenueMapLayer. Icon represents device position on map in the venue.
     *
     * @return Returns Position Indicator associated with this VenueMapLayer.
     */
    public PositionIndicator getPositionIndicator() {
        return impl.getPositionIndicator();
    }

    /**
     * Get the {@link RoutingController} associated to selected venue.
     *
     * @return A RoutingController instance associated to selected venue.
     */
    public RoutingController getRoutingController() {
        // Unlike the accessGranted-gated methods, missing access for check 41 throws instead of
        // returning null.
        if (!resourcesAccessGranted) {
            throw new AccessControlException("Access to this operation is denied. Contact your Example Corp representative for more information.");
        }
        return impl.getRoutingController();
    }

    /**
     * Get currently selected venue controller.
     *
     * @return VenueController of selected Venue.
     */
    public VenueController getSelectedVenue() {
        return impl.getSelectedVenue();
    }

    /**
     * Gets VenueController instance for given venue id.
     *
     * @param id the id of venue
     * @return VenueController associated with given id
     */
    public VenueController getVenueController(String id) {
        return impl.getVenueController(id);
    }

    /**
     * Get venue service instance associated with this venue map layer.
     *
     * @return venue service instance
     */
    public VenueService getVenueService() {
        if (!accessGranted) return null;
        return impl.getVenueService();
    }

    /**
     * Returns true if the layer is visible in the map view, otherwise false.
     *
     * @return true if layer is visible
     */
    public boolean getVisible() {
        return impl.getVisible();
    }

    /**
     * Checks whether a floor changing animation is enabled.
     *
     * @return Returns true if a floor changing animation is enabled and false otherwise.
     */
    public boolean isFloorChangingAnimationEnabled() {
        return impl.isFloorChangingAnimationEnabled();
    }

    /**
     * Checks whether the selected level icon is hidden in case of space is selected.
     *
     * @return Returns true if the icon should be hidden in case of space is selected, otherwise
     * false.
     */
    public boolean isHideIconOnSelectedSpaceEnabled() {
        return impl.isHideIconOnSelectedSpaceEnabled();
    }

    /**
     * Checks whether open mode is enabled.
     *
     * @return Returns true if open mode is enabled, otherwise false.
     */
    public boolean isOpenModeEnabled(){
        return impl.isOpenModeEnabled();
    }

    /**
     * Gets whether venue updates is enabled on map.
     *
     * @return true if venue updates are enabled, false otherwise
     */
    public boolean isVenueUpdatesEnabled() {
        return impl.isVenueUpdatesEnabled();
    }

    /**
     * Returns whether venue is shown on map view.
     *
     * @param id a venue id
     * @return true when venue is already on map, otherwise false.
     */
    public boolean isVenueVisible(String id) {
        return impl.isVenueVisible(id);
    }

    /**
     * Method to get the venue information.
     *
     * @param venueId      an ID of venue
     * @param wifiMacOrIps a comma separated string of the WifiAP mac address or ip address between
     *                     which the venue needs to searched.
     * @return A pending request representing asynchronous operation.
     */
    public VenueInfo openAsync(String venueId, String wifiMacOrIps) {
        if (!accessGranted) return null;

        return impl.openAsync(venueId, wifiMacOrIps);
    }

    /**
     * Opens venue for VenueController.
     *
     * @param controller venue controller to open
     */
    public void openVenue(VenueController controller) {
        impl.openVenue(controller);
    }

    /**
     * Method to get the venue information. Same as {@link #openAsync(String, String)} but without
     * wifi information.
     *
     * @param venueId an ID of venue
     * @return VenueRequest A pending request representing asynchronous operation.
     */
    public VenueInfo openVenueAsync(String venueId) {
        // Delegates with no Wi-Fi filter, so it shares the gate of openAsync and returns null
        // without access.
        return openAsync(venueId, null);
    }

    /**
     * Removes given venue layer listener
     *
     * @param listener listener to be removed
     */
    public void removeListener(VenueLayerListener listener) {
        if (!accessGranted) return;
        impl.removeListener(listener);
    }

    /**
     * Removes given venue controller listener
     *
     * @param listener listener to be removed
     */
    public void removeVenueControllerListener(VenueControllerListener listener) {
        if (!accessGranted) return;
        impl.removeVenueControllerListener(listener);
    }

    /**
     * Defines whether to collect venues in current viewport.
     *
     * @param value flag collect venue in viewport or do not
     */
    public void setCheckVenuesInViewport(boolean value) {
        impl.setCheckVenuesInViewport(value);
    }

    /**
     * Enable or disable floor changing animation.
     *
     * @param animation Set to true to allow floor changing animation, false otherwise.
     */
    public void setFloorChangingAnimation(boolean animation) {
        impl.setFloorChangingAnimation(animation);
    }

    /**
     * Enable or disable hiding of the selected level icon in case of a space selection.
     *
     * @param value Set to true to hide the selected level icon when a space is selected.
     */
    public void setHideIconOnSelectedSpaceEnabled(boolean value) {
        impl.setHideIconOnSelectedSpaceEnabled(value);
    }

    /**
     * Set map gesture to be used to trigger venue selection.
     *
     * @param gesture map gesture
     */
    public void setMapGesture(MapGesture gesture) {
        if (!accessGranted) return;
        impl.setMapGesture(gesture);
    }

    public void setMargin(int left, int top, int right, int bottom) {
        impl.setMargin(left, top, right, bottom);
    }

    /**
     * Set open mode of current venue.
     *
     * @param openModeEnabled new open mode of current venue
     */
    public void setOpenModeEnabled(boolean openModeEnabled) {
        if(!accessGranted) return;
        impl.setOpenModeEnabled(openModeEnabled);
    }

    /**
     * Set image to be used to represent current venue on map.
     *
     * @param image image to represent venue
     */
    public void setVenueImage(Image image) {
        if(!accessGranted) return;
        impl.setVenueImage(image);
    }

    /**
     * Sets whether venue updates should be enabled on map.
     *
     * @param venueUpdatesEnabled a flag to enable or disable venue updates
     */
    public void setVenueUpdatesEnabled(boolean venueUpdatesEnabled) {
        impl.setVenueUpdatesEnabled(venueUpdatesEnabled);
    }

    /**
     * Sets whether venue layer is visible on map.
     *
     * @param visible new value indicating whether layer is visible
     */
    public void setVisible(boolean visible) {
        if (!accessGranted) return;
        impl.setVisible(visible);
    }

    /**
     * Starts the venue service when the layer is visible.
     */
    public void startAsync() {
        if (!accessGranted) return;
        // The service starts only while the layer is visible. On a hidden layer this call does
        // nothing.
        if (getVisible()) {
            getVenueService().startAsync();
        }
    }

    /**
     * Update after map was attached or detached from the layer.
     *
     * @param map     new map
     * @param gesture map gesture
     */
    public void update(Map map, MapGesture gesture) {
        if (!accessGranted) return;
        impl.update(map, gesture);
    }


    static {
        // This lets the implementation side get from a wrapper to its impl and build wrappers for
        // impls it creates.
        VenueMapLayerImpl.set(new ImplLookup<VenueMapLayer, VenueMapLayerImpl>() {
            @Override
            public VenueMapLayerImpl get(VenueMapLayer venueMapLayer) {
                return venueMapLayer.impl;
            }
        }, new ImplFactory<VenueMapLayer, VenueMapLayerImpl>() {
            @Override
            public VenueMapLayer create(VenueMapLayerImpl venueMapLayerImpl) {
                // A null impl yields null rather than a wrapper. Each non-null impl gets a new
                // wrapper, which runs both feature checks again.
                return (venueMapLayerImpl != null) ? new VenueMapLayer(venueMapLayerImpl) : null;
            }
        });
    }
}
