package com.here.app.states.venues;

import android.text.TextUtils;
import android.view.View;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.states.placedetails.PlaceDetailsBaseState;
import com.here.components.widget.HereSearchBar;
import com.here.components.widget.TopBarView;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.states.MapStateActivity;

import lib.core.app.states.venues.FloorSwitcher;
import lib.core.app.states.venues.VenueSearchTopBarController;
import lib.core.components.states.State;
import lib.core.components.utils.Preconditions;
import com.here.components.widget.DrawerState;
import lib.core.components.widget.StateHost;
import lib.core.map.MapEngine2;
import lib.core.map.MapGestureDispatcher;
import lib.core.map.MapGestures;
import lib.core.map.VenueGestureListener;
import com.here.mapcanvas.VenueLayerManager;
import lib.core.map.overlay.MapOverlay;
import lib.core.ui.topbar.TopBarController;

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
    public VenueSearchTopBarController searchController;

    /**
     * The floor switcher manages showing and hiding of different Venue levels on the floor switcher
     * view. This view is provided by an overlay.
     */
    @NonNull
    public final FloorSwitcher floorSwitcher = new FloorSwitcher(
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
        if (this.mapCanvasView.getTrackingMode() != MapEngine2.TrackingMode.FREE_MODE) {
            this.mapCanvasView.setTrackingMode(
                    MapEngine2.TrackingMode.FREE_MODE);
        }
        // The drawer is reset before expanding, so every venue state starts from the same expanded
        // drawer.
        getDrawer().reset();
        getDrawer().setState(DrawerState.EXPANDED);
    }

    @Override
    public void onResume() {
        super.onResume();
        MapOverlay overlayView = getMapOverlayView();
        // The overlay must exist and be a HereMapOverlayView; the floor switcher list comes from
        // it.
        Preconditions.checkNotNull(overlayView);
        View secondaryView = ((HereMapOverlayView) overlayView)
                .getComponentView(MapOverlay.Component.FLOOR_SWITCHER);
        // The list view is attached first so the click listener below has a view to bind to.
        this.floorSwitcher.setListView((ListView) secondaryView);
        FloorSwitcher switcher = this.floorSwitcher;
        VenueLayerManager layerManager = switcher.layerManager;
        // The contains check keeps registration to one entry when the state is resumed again.
        if (!layerManager.floorSwitchers.contains(switcher)) {
            layerManager.floorSwitchers.add(switcher);
        }
        switcher.layerManager.addListener((VenueLayerManager.LevelChangeListener) switcher);
        ListView listView = switcher.listView;
        if (listView != null) {
            listView.setOnItemClickListener(switcher);
        }
        // The dispatcher is a global singleton; the listener set here is cleared again in onPause.
        MapGestureDispatcher.INSTANCE.setListener(
                new VenueGestureListener());
    }

    @Override
    public void onPause() {
        super.onPause();

        // Unregister any listeners
        MapGestureDispatcher.INSTANCE.setListener((MapGestures.Listener) null);

        FloorSwitcher switcher = this.floorSwitcher;
        VenueLayerManager layerManager = switcher.layerManager;
        if (layerManager.floorSwitchers.contains(switcher)) {
            layerManager.floorSwitchers.remove(switcher);
        }
        switcher.layerManager.removeListener((VenueLayerManager.LevelChangeListener) switcher);
        ListView listView = switcher.listView;
        if (listView != null) {
            listView.setOnItemClickListener(null);
        }
        // The list view is dropped last, after its click listener has been cleared.
        this.floorSwitcher.setListView((ListView) null);
    }

    @Override
    public void onShow(@NonNull StateHost host, @Nullable Class<? extends State> prevState) {
        super.onShow(host, prevState);

        // While shown, map interaction is off and the layers button is hidden.
        this.mapInteractionController.setEnabled(false);
        MapOverlay overlayView = getMapOverlayView();
        Preconditions.checkNotNull(overlayView);
        ((HereMapOverlayView) overlayView).setComponentVisible(
                MapOverlay.Component.LAYERS_BUTTON,
                false);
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
        VenueSearchTopBarController topController = this.searchController;
        topController.queryText = query;
        HereSearchBar searchbar = topController.searchBarProvider.get();
        if (topController.attached && searchbar != null) {
            searchbar.setQueryText(topController.queryText);
            if (TextUtils.isEmpty(topController.queryText)) {
                searchbar.showIcon();
            } else {
                searchbar.hideIcon();
            }
        }
    }

    @Nullable
    @Override
    public TopBarController<TopBarView> createTopBarController() {
        // Keeps the controller so setTopBarSearchText can reach it later.
        this.searchController = new VenueSearchTopBarController(
                m_activity);
        return this.searchController;
    }

    @Override
    @NonNull
    public synchronized MapViewConfiguration getMapViewConfiguration() {
        return this.mapViewConfiguration;
    }
}
