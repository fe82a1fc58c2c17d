/*
 * Adds venue drawing and interaction to a MapView by owning a VenueMapLayer, which initialize
 * builds with this view as its adapter. Layer events arrive through layerListener and
 * controllerListener, which update session counters and the tapped coordinate, optionally start
 * animations, and pass events on to weakly held listeners. Most queries and setters forward to the
 * layer and return false or null when no layer exists, though a few use the layer without a null
 * check. A usage session starts when a venue is selected or on resume with a selected venue, and
 * is reported on deselection or pause. initialize must run before the other venue methods.
 */
package com.here.android.mpa.venues3d;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.Display;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapView;
import com.here.android.mpa.mapping.PositionIndicator;
import com.nokia.maps.AnalyticsTracker;
import com.nokia.maps.ApplicationContextImpl;
import com.nokia.maps.WeakListenerList;
import com.nokia.maps.annotation.HybridPlus;

import java.lang.ref.WeakReference;
import java.security.AccessControlException;

/**
 * A MapView enhanced by venue drawing and venue interaction functionality.
 * <p>
 * The given implementation is based on {@link VenueMapLayer}. Call {@link #initialize(Activity)}
 * before using the venue functionality.
 */
@HybridPlus
public class VenueMapView extends MapView implements VenueLayerAdapter {

    /**
     * Stored by initialize. setMargin reads the display size through it, so initialize must come
     * first.
     */
    public Activity activity = null;
    /**
     * Guard flag so that attachListeners and detachListeners each act only once per state change;
     * without it, calling onResume after initialize would register the same listeners twice.
     */
    public boolean listenersAttached = false;
    public VenueMapLayer layer = null;
    /**
     * Kept so it can be removed from the venue service when replaced or when listeners are
     * detached, and added again later.
     */
    public VenueService.VenueServiceListener serviceListener = null;
    /**
     * Geo position of the last tap on a venue. The entering animation uses it as its focus point,
     * and it is cleared on deselection.
     */
    public GeoCoordinate selectedCoordinate = null;
    /**
     * Set only by initFeatureCheck.onGranted. When it is false, listener registration is silently
     * ignored and isVenueServiceReady throws.
     */
    public volatile boolean accessGranted = false;
    public boolean venueEnteringAnimation = false;
    /**
     * Starts at zero on all sides; setMargin replaces it with a clamped copy.
     */
    public Margin margin = new Margin(0, 0, 0, 0);
    /**
     * Counted per usage session and reset by startUsageTimer. reportUsage sends it to analytics.
     */
    public int spaceSelectionCount = 0;
    public int floorChangeCount = 0;
    /**
     * Zero means no session is running, which stops reportUsage from reporting twice.
     */
    public long usageStartTime = 0;
    /**
     * Records the result of layerFeatureCheck.
     */
    public volatile boolean layerAccessGranted;

    /**
     * Weakly held, so registering here does not keep a listener alive.
     */
    public final WeakListenerList<VenueMapFragment.VenueListener> venueListeners = new WeakListenerList<VenueMapFragment.VenueListener>();
    public final WeakListenerList<VenueControllerCreationListener> controllerCreationListeners = new WeakListenerList<VenueControllerCreationListener>();


    /**
     * Receives raw layer events, turns each VenueController into its Venue, and passes it to the
     * registered venue listeners.
     */
    public VenueLayerListener layerListener = new VenueLayerListener() {

        @Override
        public void onFloorChanged(final VenueController controller, final Level levelFrom, final Level levelTo) {
            // Counted before the animation check, so every floor change counts toward the session
            // statistics whether or not it is animated.
            floorChangeCount++;
            if (isFloorChangingAnimationEnabled()) {
                if (layer != null) {
                    layer.getAnimationController().animateFloorChange(controller, levelFrom, levelTo);
                }
            }
            venueListeners.forEachListener(new WeakListenerList.Callback<VenueMapFragment.VenueListener>() {
                @Override
                public void call(VenueMapFragment.VenueListener listener) {
                    listener.onFloorChanged(controller.getVenue(), levelFrom, levelTo);
                }
            });
        }

        @Override
        public void onSpaceSelected(final VenueController controller, final Space space) {
            spaceSelectionCount++;
            venueListeners.forEachListener(new WeakListenerList.Callback<VenueMapFragment.VenueListener>() {
                @Override
                public void call(VenueMapFragment.VenueListener listener) {
                    listener.onSpaceSelected(controller.getVenue(), space);
                }
            });
        }

        @Override
        public void onSpaceUnselected(final VenueController controller, final Space space) {
            venueListeners.forEachListener(new WeakListenerList.Callback<VenueMapFragment.VenueListener>() {
                @Override
                public void call(VenueMapFragment.VenueListener listener) {
                    listener.onSpaceDeselected(controller.getVenue(), space);
                }
            });
        }

        @Override
        public void onVenueSelected(final VenueController controller) {
            // Starts a new session, resetting both counters so that they only cover this venue.
            startUsageTimer();
            if (venueEnteringAnimation) {
                if (layer != null) {
                    // Animates towards the previously tapped point, within the current margin.
                    layer.getAnimationController().animateVenueEntering(controller, selectedCoordinate, margin);
                }
            }
            venueListeners.forEachListener(new WeakListenerList.Callback<VenueMapFragment.VenueListener>() {
                @Override
                public void call(VenueMapFragment.VenueListener listener) {
                    listener.onVenueSelected(controller.getVenue());
                }
            });
        }

        @Override
        public void onVenueTapped(final VenueController controller, final float x, final float y) {
            Map map = getMap();
            if (map != null) {
                // Converts the tap from screen pixels to a geo position for a later entering
                // animation. If there is no map, the previous coordinate stays.
                selectedCoordinate = map.pixelToGeo(new PointF(x, y));
            }
            venueListeners.forEachListener(new WeakListenerList.Callback<VenueMapFragment.VenueListener>() {
                @Override
                public void call(VenueMapFragment.VenueListener listener) {
                    listener.onVenueTapped(controller.getVenue(), x, y);
                }
            });
        }

        @Override
        public void onVenueUnselected(final VenueController controller, final DeselectionSource source) {
            // Reports before the coordinate is cleared, which closes the session opened in
            // onVenueSelected.
            reportUsage();
            selectedCoordinate = null;
            venueListeners.forEachListener(new WeakListenerList.Callback<VenueMapFragment.VenueListener>() {
                @Override
                public void call(VenueMapFragment.VenueListener listener) {
                    listener.onVenueDeselected(controller.getVenue(), source);
                }
            });
        }

        @Override
        public void onVenueVisibleInViewport(VenueController controller, final boolean visible) {
            // The controller may be null, in which case listeners receive a null venue.
            Venue venue = null;
            if (controller != null) {
                venue = controller.getVenue();
            }
            final Venue finalVenue = venue;
            venueListeners.forEachListener(new WeakListenerList.Callback<VenueMapFragment.VenueListener>() {
                @Override
                public void call(VenueMapFragment.VenueListener listener) {
                    listener.onVenueVisibleInViewport(finalVenue, visible);
                }
            });
        }
    };

    /**
     * Passes each newly created VenueController unchanged to the controller-creation listeners.
     */
    public VenueControllerListener controllerListener = new VenueControllerListener() {
        @Override
        public void onVenueControllerCreated(final VenueController controller) {
            controllerCreationListeners.forEachListener(new WeakListenerList.Callback<VenueControllerCreationListener>() {
                @Override
                public void call(VenueControllerCreationListener listener) {
                    listener.onVenueControllerCreated(controller);
                }
            });
        }
    };

    /**
     * onDenied throws, so a denied check makes initialize fail with AccessControlException.
     */
    public final ApplicationContextImpl.FeatureCheck initFeatureCheck = new ApplicationContextImpl.FeatureCheck() {
        @Override
        public void onDenied() {
            throw new AccessControlException("Access to this operation is denied. Contact your Example Corp representative for more information.");
        }

        @Override
        public void onGranted() {
            accessGranted = true;
        }
    };

    /**
     * Never throws; it only records the outcome in layerAccessGranted.
     */
    public final ApplicationContextImpl.FeatureCheck layerFeatureCheck = new ApplicationContextImpl.FeatureCheck() {
        @Override
        public void onDenied() {
            layerAccessGranted = false;
        }

        @Override
        public void onGranted() {
            layerAccessGranted = true;
        }
    };

    @HybridPlus
    public VenueMapView(Context context) {
        super(context);
    }

    @HybridPlus
    public VenueMapView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Converts the elapsed milliseconds to whole seconds by truncation. For example, a start at
     * 10000 ms and a current time of 75500 ms give 65500 × 0.001 = 65.5, which casts to 65.
     * Resetting the start time to zero makes a later pause after deselection a no-op.
     */
    private void reportUsage() {
        if (usageStartTime != 0) {
            // Report with seconds
            int seconds = (int) (0.001f * (System.currentTimeMillis() - usageStartTime));
            VenueService service = layer.getVenueService();
            // Sent as true when the service uses private or combined content.
            boolean serviceFeatures = service.isPrivateContent() || service.isCombinedContent();
            AnalyticsTracker.getInstance().trackVenueSession(floorChangeCount, spaceSelectionCount, serviceFeatures, seconds);
            usageStartTime = 0;
        }
    }

    /**
     * Needs a layer. The flag is set before the calls are made, and the service listener is
     * attached together with the layer listeners.
     */
    private void attachListeners() {
        if (layer != null && !listenersAttached && layerListener != null) {
            listenersAttached = true;
            layer.addListener(layerListener);
            layer.addVenueControllerListener(controllerListener);
            attachServiceListener();
        }
    }

    private void attachServiceListener() {
        if (serviceListener != null) {
            layer.getVenueService().addListener(serviceListener);
        }
    }

    private void detachServiceListener() {
        if (serviceListener != null) {
            layer.getVenueService().removeListener(serviceListener);
        }
    }
    /**
     * Throws instead of returning false when access was not granted. ONLINE_FAILED also counts as
     * ready, alongside both success states.
     */
    private boolean isVenueServiceReady() {
        if (!accessGranted) {
            throw new AccessControlException("Access to this operation is denied. Contact your Example Corp representative for more information.");
        }
        VenueService mVenueService = getVenueService();
        return mVenueService != null && (mVenueService.getInitStatus() == VenueService.InitStatus.ONLINE_SUCCESS
                || mVenueService.getInitStatus() == VenueService.InitStatus.OFFLINE_SUCCESS || mVenueService.getInitStatus() == VenueService.InitStatus.ONLINE_FAILED);
    }

    /**
     * Mirror of attachListeners, and only acts if they are currently attached.
     */
    private void detachListeners() {
        if (layer != null && listenersAttached && layerListener != null) {
            listenersAttached = false;
            layer.removeListener(layerListener);
            layer.removeVenueControllerListener(controllerListener);
            detachServiceListener();
        }
    }

    /**
     * When initialize runs again, the existing layer is kept and given the current map with a null
     * gesture. Otherwise a new layer is built through the adapter constructor, which throws
     * UnintializedMapEngineException if the map engine is not initialized.
     */
    private void ensureLayer() {
        if (layer != null) {
            layer.update(getMap(), null);
        } else {
            layer = new VenueMapLayer(this);
        }
        attachListeners();
    }

    private void startUsageTimer() {
        usageStartTime = System.currentTimeMillis();
        spaceSelectionCount = 0;
        floorChangeCount = 0;
    }

    /**
     * Removing first means a listener added twice is stored only once. The listener is wrapped in
     * a WeakReference before being added.
     */
    @Override
    public void addListener(VenueMapFragment.VenueListener listener) {
        if (!accessGranted) return;
        if (listener != null) {
            venueListeners.remove(listener);
            venueListeners.add((WeakReference) new WeakReference<VenueMapFragment.VenueListener>(listener));
        }
    }

    @Override
    public void addVenueControllerListener(VenueControllerCreationListener listener) {
        if (!accessGranted) return;
        if (listener != null) {
            controllerCreationListeners.remove(listener);
            controllerCreationListeners.add((WeakReference) new WeakReference<VenueControllerCreationListener>(listener));
        }
    }

    /**
     * Returns false when no layer exists.
     */
    @Override
    public boolean cancelVenueSelection() {
        boolean cancelVenueOpening = false;
        if (this.layer != null) {
            cancelVenueOpening = this.layer.cancelVenueOpening();
        }
        return cancelVenueOpening;
    }

    @Override
    public void deselectVenue() {
        if (this.layer != null) {
            this.layer.closeVenue();
            return;
        }

    }

    /**
     * Listeners are detached before the layer is disposed, and the field is nulled so that later
     * calls fall back to their no-layer defaults. The map is cleared even when there was no layer.
     */
    public void dispose() {
        if (layer != null) {
            detachListeners();
            layer.dispose();
            layer = null;
        }
        setMap(null);
    }

    @Override
    public Activity getActivity() {
        return activity;
    }

    @Override
    public CombinedNavigationManager getCombinedNavigationManager() {
        CombinedNavigationManager combinedNavigationManager = null;
        if (this.layer != null) {
            combinedNavigationManager = this.layer.getCombinedNavigationManager();
        }
        return combinedNavigationManager;
    }

    @Override
    public Margin getMargin() {
        return margin;
    }

    @Override
    public VenueNavigationManager getNavigationManager() {
        VenueNavigationManager navigationManager = null;
        if (this.layer != null) {
            navigationManager = this.layer.getNavigationManager();
        }
        return navigationManager;
    }

    /**
     * Uses the layer without a null check, so it needs a prior successful initialize.
     */
    @Override
    @NonNull
    public PositionIndicator getPositionIndicator() {
        return layer.getPositionIndicator();
    }

    @Override
    public RoutingController getRoutingController() {
        RoutingController routingController = null;
        if (this.layer != null) {
            routingController = this.layer.getRoutingController();
        }
        return routingController;
    }

    @Override
    public Venue getSelectedVenue() {
        Venue venue = null;
        if (this.layer != null) {
            VenueController venueController = this.layer.getSelectedVenue();
            if (venueController != null) {
                venue = venueController.getVenue();
            }
        }
        return venue;
    }

    /**
     * Readiness is checked first, so an access denial throws even when no layer or venue is
     * present.
     */
    @Override
    public VenueController getVenueController(Venue venue) {
        if (!isVenueServiceReady() || this.layer == null || venue == null) {
            return null;
        }
        return this.layer.getVenueController(venue.getId());
    }


    @Override
    public VenueService getVenueService() {
        VenueService venueService = null;
        if (this.layer != null) {
            venueService = this.layer.getVenueService();
        }
        return venueService;
    }

    /**
     * Initializes the VenueMapView.
     *
     * @param activity The Activity that hosts the MapView.
     */
    public void initialize(Activity activity) {
        // Stores the activity before the checks, so setMargin can work even if the checks fail.
        this.activity = activity;
        ApplicationContextImpl.getInstance().check(7, initFeatureCheck);
        ApplicationContextImpl.getInstance().check(41, layerFeatureCheck);
        if (accessGranted) {
            // Only runs when the initialization check was granted. SDK content is switched on
            // after the layer constructor has set it to false.
            ensureLayer();
            layer.setMapGesture(getMapGesture());
            layer.getVenueService().setSDKContent(true);
        }
    }

    @Override
    public boolean isFloorChangingAnimationEnabled() {
        return layer != null && layer.isFloorChangingAnimationEnabled();
    }

    @Override
    public boolean isHideIconOnSelectedSpaceEnabled() {
        return layer != null && layer.isHideIconOnSelectedSpaceEnabled();
    }

    @Override
    public boolean isOpenModeEnabled() {
        boolean isOpenModeEnabled = false;
        if (this.layer != null) {
            isOpenModeEnabled = this.layer.isOpenModeEnabled();
        }
        return isOpenModeEnabled;
    }

    @Override
    public boolean isVenueEnteringAnimationEnabled() {
        return venueEnteringAnimation;
    }

    @Override
    public boolean isVenueInViewportCallbackEnabled() {
        boolean checkVenuesInViewport = false;
        if (this.layer != null) {
            checkVenuesInViewport = this.layer.getCheckVenuesInViewport();
        }
        return checkVenuesInViewport;
    }

    @Override
    public boolean isVenueLayerVisible() {
        boolean visible = false;
        if (this.layer != null) {
            visible = this.layer.getVisible();
        }
        return visible;
    }

    @Override
    public boolean isVenueUpdatesEnabled() {
        return layer != null && layer.isVenueUpdatesEnabled();
    }

    @Override
    public boolean isVenueVisible(String id) {
        boolean venueVisible = false;
        if (this.layer != null) {
            venueVisible = this.layer.isVenueVisible(id);
        }
        return venueVisible;
    }

    /**
     * The session is reported before listeners are detached, so paused time is not counted.
     */
    @Override
    public void onPause() {
        reportUsage();
        detachListeners();
        super.onPause();
    }

    /**
     * Restarts the timer only if a venue is still selected. Time spent paused is therefore
     * excluded, and the counters start again from zero.
     */
    @Override
    public void onResume() {
        if (getSelectedVenue() != null) {
            startUsageTimer();
        }
        attachListeners();
        super.onResume();
    }

    @Override
    public void removeListener(VenueMapFragment.VenueListener listener) {
        if (!accessGranted) return;
        if (listener != null) {
            venueListeners.remove(listener);
        }
    }

    @Override
    public void removeVenueControllerListener(VenueControllerCreationListener listener) {
        if (!accessGranted) return;
        if (listener != null) {
            controllerCreationListeners.remove(listener);
        }
    }

    @Override
    public VenueInfo selectAsync(String id, String requestId) {
        VenueInfo result = null;
        if (this.isVenueServiceReady() && this.layer != null) {
            result = this.layer.openAsync(id, requestId);
        }
        return result;
    }

    /**
     * The venue must be non-null because its id is read directly. The method returns true only
     * when a controller exists and the venue was opened.
     */
    @Override
    public boolean selectVenue(Venue venue) {
        boolean result = false;
        if (isVenueServiceReady() && this.layer != null) {
            VenueController venueController = this.layer.getVenueController(venue.getId());
            if (venueController != null) {
                this.layer.openVenue(venueController);
                result = true;
            }
        }
        return result;
    }

    @Override
    public VenueInfo selectVenueAsync(String id) {
        VenueInfo result = null;
        if (this.isVenueServiceReady() && this.layer != null) {
            result = this.layer.openVenueAsync(id);
        }
        return result;
    }

    /**
     * Uses the layer without a null check, so initialize must have created it.
     */
    @Override
    public void setFloorChangingAnimation(boolean value) {
        layer.setFloorChangingAnimation(value);
    }

    @Override
    public void setHideIconOnSelectedSpaceEnabled(boolean value) {
        layer.setHideIconOnSelectedSpaceEnabled(value);
    }

    /**
     * Clamps each side to a third of the display size. For example, on a 1080×1920 display the
     * limits are 360 and 640, so a left margin of 500 becomes 360 and a top margin of 100 stays
     * 100. The parameter shadows the field, which is why the result is assigned through
     * this.margin.
     */
    @Override
    public void setMargin(Margin margin) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point p = new Point();
        display.getSize(p);

        int padding_w = p.x / 3;
        int padding_h = p.y / 3;

        margin = new Margin(
                margin.getLeft() < padding_w ? margin.getLeft() : padding_w,
                margin.getTop() < padding_h ? margin.getTop() : padding_h,
                margin.getRight() < padding_w ? margin.getRight() : padding_w,
                margin.getBottom() < padding_h ? margin.getBottom() : padding_h
        );
        this.margin = margin;

    }

    @Override
    public void setOpenModeEnabled(boolean value) {
        if (this.layer != null) {
            this.layer.setOpenModeEnabled(value);
        }
    }

    @Override
    public void setVenueEnteringAnimation(boolean value) {
        venueEnteringAnimation = value;
    }

    @Override
    public void setVenueLayerVisible(boolean value) {
        if (this.layer != null) {
            this.layer.setVisible(value);
        }
    }

    @Override
    public void setVenueUpdatesEnabled(boolean value) {
        // Like setFloorChangingAnimation, this needs an existing layer.
        layer.setVenueUpdatesEnabled(value);
    }

    @Override
    public void setVenuesInViewportCallback(boolean value) {
        if (this.layer != null) {
            this.layer.setCheckVenuesInViewport(value);
        }
    }

    /**
     * Throws if there is no layer. A non-null listener replaces the previous one on the service; a
     * null listener keeps whatever was attached before. The layer starts the service only while it
     * is visible.
     */
    public void startVenueServiceAsync(VenueService.VenueServiceListener listener) throws IllegalStateException {
        if (this.layer == null) {
            throw new IllegalStateException("Cannot start VenueService - VenueMapView is not initialized.");
        }

        if (listener != null) {
            detachServiceListener();
            serviceListener = listener;
            attachServiceListener();
        }
        this.layer.startAsync();
    }
}
