/*
 * Walk-mode traffic events state that shows events in the in-palm drawer while a
 * WalkGuidancePresenter draws the route and destination marker. The factory overrides supply a
 * drawer controller with the in-palm layout, an InPalmDrawerStateBehavior and a free-tracking
 * configuration. onDoCreate builds the presenter, and the pause, resume and show callbacks forward
 * to it. Each show re-applies the drawer snap points and behavior settings and takes over the
 * position button. Back, map taps and the position button all leave through
 * startGuidanceOrMapping, which returns to walk guidance if guidance is running or paused and to
 * mapping otherwise.
 */
package com.here.app.states.traffic;

import android.content.Context;
import android.graphics.PointF;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.app.maps.R;
import com.here.app.states.MappingState;
import com.here.app.states.guidance.HereTrafficEventsState;
import com.here.app.states.guidance.HereWalkGuidanceState;
import com.here.components.states.StateIntent;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.CardDrawer;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.overlay.PositionButton;
import com.here.mapcanvas.states.MapStateActivity;

import com.google.common.collect.Lists;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.routing.Route;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.markers.MapRouteViewHolder;
import com.here.experience.markers.MarkerViewContainer;
import com.here.experience.markers.RouteMarkerViewHolder;
import com.here.experience.markers.WaypointMarkerViewHolder;
import com.here.experience.traffic.TrafficEventsDrawerController;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.walk.guidance.WalkGuidancePresentable;
import com.here.guidance.walk.guidance.WalkGuidancePresenter;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.utils.Preconditions;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

/**
 * State showing traffic events in walk mode.
 */
public class InWalkTrafficEventsState
        extends HereTrafficEventsState
        implements WalkGuidancePresentable {

    /**
     * Routes intents carrying the in-walk traffic events action to this state.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(InWalkTrafficEventsState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.TRAFFIC_EVENTS_IN_WALK");
        }
    };

    /**
     * Created in onDoCreate. Pause, resume and show call it without a null check, so onDoCreate
     * must run before them.
     */
    public WalkGuidancePresenter walkBehavior;
    /**
     * Looked up from the map overlay on each show. On pause, the button gets its default click
     * listener back.
     */
    public PositionButton positionButton;

    public InWalkTrafficEventsState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    @Override
    @NonNull
    public TrafficEventsDrawerController createDrawerController(
            @NonNull MapStateActivity activity, @NonNull MapCanvasView mapCanvas) {
        // Uses the same layout and colour as the in-palm state, so events are presented the same
        // way in both states.
        return new TrafficEventsDrawerController(
                this,
                activity,
                mapCanvasView,
                R.layout.in_palm_traffic_event_details,
                R.color.here_theme_private_white100);
    }

    @NonNull
    @Override
    public DrawerStateBehavior createDrawerStateBehavior(
            @NonNull MapStateActivity activity) {
        // Reads the m_drawer and m_drawerController fields rather than the parameter, and throws
        // if either is still null when called.
        return new InPalmDrawerStateBehavior(
                m_mapStateActivity, this,
                Preconditions.checkNotNull(m_drawer),
                Preconditions.checkNotNull(m_drawerController));
    }

    /**
     * This state shows no dialog fragments, so both dialog callbacks ignore the fragment id.
     */
    @Override
    public void removeDialogFragment(int fragmentId) {
    }

    @NonNull
    @Override
    public AbstractGuidanceState<DriveMapOverlayView>.StateConfiguration getStateConfiguration() {
        // Returns a new configuration on each call. When activated, it puts the map into free
        // tracking mode.
        return new FreeModeConfiguration(this);
    }

    @Override
    public void showDialogFragment(int fragmentId) {
    }

    @Override
    public boolean onBackPressed() {
        // Back is always consumed. Instead of popping, it starts either the walk guidance state or
        // the mapping state.
        startGuidanceOrMapping();
        return true;
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();

        // Creation requires the guidance manager, a PositioningManager and the location service;
        // any missing one throws.
        GuidanceManager guidanceState = Preconditions.checkNotNull(
                GuidanceLifecycleManager.INSTANCE.getGuidanceManager());
        PositioningManager positioningManager =
                Preconditions.checkNotNull(PositioningManager.getInstance());
        LocationManager locationManager = Preconditions.checkNotNull(
                (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE));

        StatefulActivity activity = m_activity;
        // Only the foreground overlay gets layers: the route with its bubbles and the destination
        // marker.
        HashMap<MapOverlayType, List<RouteMarkerViewHolder<Route>>> overlayLayers = new HashMap<>();
        // Restricting the set to DESTINATION means only the destination waypoint gets a marker.
        WaypointMarkerViewHolder<Route> markerLayer = new WaypointMarkerViewHolder<>(activity,
                EnumSet.of(WaypointMarkerViewHolder.MarkerType.DESTINATION));
        MapRouteViewHolder<Route> positionLayer = new MapRouteViewHolder<>(activity);
        overlayLayers.put(MapOverlayType.FOREGROUND_OVERLAY,
                Lists.newArrayList(positionLayer, markerLayer));

        // The presenter receives the foreground layers, the shared persistent values and this
        // state's map canvas, with NONE as the map update mode and this state as its presentable.
        WalkGuidancePresenter positionEmitter =
                new WalkGuidancePresenter(guidanceState,
                        positioningManager, locationManager,
                        new MarkerViewContainer<>(overlayLayers),
                        GeneralPersistentValueGroup.getInstance(), mapCanvasView,
                        NavigationManager.MapUpdateMode.NONE, this);

        walkBehavior = positionEmitter;
    }

    @Override
    public void onDoPause() {
        super.onDoPause();

        // The presenter is paused before the position button is handed back to its default
        // behavior.
        walkBehavior.pause();

        if (positionButton != null) {
            positionButton.useDefaultClickListener();
        }
    }

    @Override
    public void onDoResume() {
        super.onDoResume();

        walkBehavior.resume();
    }

    @Override
    public void onDoShow(
            @NonNull TransitionStyle stateHost, @Nullable Class<? extends ActivityState> sourceStateClass) {
        super.onDoShow(stateHost, sourceStateClass);

        // The presenter is shown before the drawer is adjusted.
        walkBehavior.show();

        // Collapsed height is the theme's large header height, and the expanded position the
        // measured height minus that header. Before the first layout the measured height is 0, so
        // the expanded position is left unchanged.
        Preconditions.checkNotNull(m_drawer);
        m_drawerController.setDrawerCollapsedAndExpandedSnapPoints();

        // Attach flags, landing state and listener are applied again on each show.
        m_behavior.setAttachDrawerToMapOverlay(3);
        m_behavior.setDrawerLandingState(DrawerState.COLLAPSED);
        m_behavior.startListeningState();

        MapOverlayView mapOverlayView =
                mapCanvasView.getMapOverlayView();
        if (mapOverlayView != null) {
            // The cast assumes the overlay's position control is a PositionButton. If the overlay
            // or the control is missing, the previous button reference is kept and no listener is
            // set.
            positionButton = (PositionButton) mapOverlayView.getControl(MapOverlayView.OverlayControl.POSITION_BUTTON);
            if (positionButton != null) {
                positionButton.setOnClickListener(view -> startGuidanceOrMapping());
            }
        }
    }

    public final void startGuidanceOrMapping() {
        // restore the previously running state
        GuidanceManager guidanceState = GuidanceLifecycleManager.INSTANCE.getGuidanceManager();
        // Guidance counts as running only while it runs or is paused; otherwise mapping is
        // started.
        boolean guidanceIsRunning =
                guidanceState != null
                        && (guidanceState.getGuidanceState() == GuidanceManager.State.RUNNING
                        || guidanceState.getGuidanceState() == GuidanceManager.State.PAUSED);
        // For example, a PAUSED guidance manager still leads to HereWalkGuidanceState, while a
        // null manager or any other state leads to MappingState. Both branches pass the flag value
        // 256, once as an extra and once through addStateFlags.
        if (guidanceIsRunning) {
            StateIntent stateIntent = new StateIntent(HereWalkGuidanceState.class);
            stateIntent.putExtra("com.here.intent.extra.STATE_FLAGS", 256);
            m_activity.start(stateIntent);
        } else {
            StateIntent stateIntent = new StateIntent(MappingState.class);
            stateIntent.addStateFlags(256);
            m_activity.start(stateIntent);
        }
    }

    @Override
    public boolean onMapObjectsSelected(@NonNull List<MapObjectView<?>> mapObjects) {
        // Traffic events go to the drawer; anything the drawer does not show is passed to the
        // superclass.
        if (!mapObjects.isEmpty()
                && m_drawerController.onTrafficEventSelected(mapObjects)) {
            return true;
        }

        // An empty list skips the drawer controller and comes straight here.
        return super.onMapObjectsSelected(mapObjects);
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Any map tap leaves the state, just as back does.
        startGuidanceOrMapping();
        return true;
    }

    /**
     * The walk guidance callbacks in this block need no action in this state.
     */
    @Override
    public void onGuidanceEnded() {
    }

    @Override
    public void onRouteFollowed() {
    }

    @Override
    public void onPanStart() {
    }

}
