package com.here.app.states.venues;

import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.states.placedetails.PlaceDetailsBaseState;
import com.here.components.states.ActivityState;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TopBarView;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapOverlayView;
import com.here.experience.topbar.BaseTopBarController;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.utils.Preconditions;

/**
 * Base class for common venues states.
 */
public class VenueBaseState extends PlaceDetailsBaseState {

    /**
     * Always returned by getMapViewConfiguration, so the map sees the same configuration object
     * for the state's whole lifetime.
     */
    @NonNull
    public final VenuesMapViewConfiguration mapViewConfiguration = new VenuesMapViewConfiguration();

    /**
     * Assigned only by createTopBarController; setTopBarSearchText and subclasses read it, so that
     * method must have run first.
     */
    public VenueTopBarController searchController;

    /**
     * The floor switcher manages showing and hiding of different Venue levels on the floor switcher
     * view. This view is provided by an overlay.
     */
    @NonNull
    public final VenueFloorController floorSwitcher = new VenueFloorController(
            this.mapCanvasView.getVenueLayerManager());

    public VenueBaseState(MapStateActivity activity) {
        // Field initializers such as floorSwitcher run after this call returns, so mapCanvasView
        // must already be set by the superclass constructor.
        super(activity);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Free mode is set only when it differs, so an existing free mode is left untouched.
        if (this.mapCanvasView.getTrackingMode() != HereMap.TrackingMode.FREE_MODE) {
            this.mapCanvasView.setTrackingMode(
                    HereMap.TrackingMode.FREE_MODE);
        }
        // Every venue state starts from the same expanded drawer, attached to the map overlay.
        containerBehavior.setDrawerStateToLandingStateOnShow(false);
        containerBehavior.setAttachDrawerToMapOverlay(3);
        getDrawer().setState(DrawerState.EXPANDED);
    }

    @Override
    public void onResume() {
        super.onResume();
        HereMapOverlayView overlayView = getMapOverlayView();
        // The overlay must exist; the floor switcher list comes from it.
        Preconditions.checkNotNull(overlayView);
        // The list view is attached first so the click listener below has a view to bind to.
        this.floorSwitcher.setListView((ListView) overlayView
                .getControl(MapOverlayView.OverlayControl.FLOOR_SWITCHER));
        this.floorSwitcher.attachListeners();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregister any listeners
        this.floorSwitcher.detachListeners();
        // The list view is dropped last, after its click listener has been cleared.
        this.floorSwitcher.setListView((ListView) null);
    }

    @Override
    public void onShow(@NonNull TransitionStyle host, @Nullable Class<? extends ActivityState> prevState) {
        super.onShow(host, prevState);

        // While shown, map interaction is off and the layers button is hidden.
        setMapMovementBehaviorEnabled(false);
        HereMapOverlayView overlayView = getMapOverlayView();
        Preconditions.checkNotNull(overlayView);
        overlayView.setControlVisible(MapOverlayView.OverlayControl.LAYERS_BUTTON, false);
    }

    /**
     * Updates the search query shown in the top bar header.
     *
     * @param query text for search query
     */
    public void setTopBarSearchText(@Nullable String query) {
        // The query is stored on the controller even when the bar is detached or missing; only the
        // visible update is skipped. A null or empty query shows the search icon, any other text
        // hides it.
        this.searchController.setSearchText(query);
    }

    @Nullable
    @Override
    public BaseTopBarController<TopBarView> createTopBarController() {
        // Keeps the controller so setTopBarSearchText can reach it later.
        this.searchController = new VenueTopBarController(
                m_activity);
        return this.searchController;
    }

    @Override
    @NonNull
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        return this.mapViewConfiguration;
    }
}
