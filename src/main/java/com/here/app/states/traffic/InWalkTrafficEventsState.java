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

import core.platform.application.states.traffic.TrafficEventsDrawerBehavior;
import core.platform.components.checks.Preconditions;
import core.platform.components.settings.AppSettings;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.ActivityState;
import com.here.components.states.StateIntentMatcher;
import com.here.components.utils.ThemeUtils;
import core.platform.components.widget.DrawerPosition;
import com.here.components.widget.DrawerState;
import core.platform.components.widget.StateHost;
import com.here.experience.DrawerStateBehavior;
import com.here.experience.traffic.TrafficEventsDrawerController;
import core.platform.experience.overlay.CurrentPositionLayer;
import core.platform.experience.overlay.MapOverlayLayer;
import core.platform.experience.overlay.MapOverlayLayerSet;
import core.platform.experience.overlay.RouteMarkerLayer;
import com.here.guidance.managers.GuidanceManager;
import core.platform.guidance.session.GuidanceSession;
import core.platform.guidance.walk.map.WalkGuidanceListener;
import core.platform.guidance.walk.map.WalkMapController;
import core.platform.mapcanvas.objects.MapObject2;
import com.here.android.mpa.mapping.TrafficEventObject;
import com.here.mapcanvas.overlay.MapOverlayView;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.List;

/**
 * State showing traffic events in walk mode.
 */
public class InWalkTrafficEventsState
        extends HereTrafficEventsState
        implements WalkGuidanceListener {

    /**
     * Routes intents with the in-walk traffic events action to this state.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(InWalkTrafficEventsState.class) {
        @Override
        public void initialize() {
            addActions("com.here.intent.action.TRAFFIC_EVENTS_IN_WALK");
        }
    };

    public WalkMapController walkBehavior;
    public PositionButton positionButton;

    public InWalkTrafficEventsState(@NonNull MapStateActivity activity) {
        super(activity);
    }

    /**
     * Uses the same details layout and background colour as the in-palm state.
     */
    @Override
    @NonNull
    public TrafficEventsDrawerController createDrawerController(
            @NonNull MapStateActivity activity, @NonNull MapCanvasView mapCanvas) {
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
        // Requires m_drawer and m_drawerController to be set already; otherwise the checks throw.
        return new TrafficEventsDrawerBehavior(
                m_mapStateActivity, this,
                Preconditions.checkNotNull(m_drawer),
                Preconditions.checkNotNull(m_drawerController));
    }

    /**
     * Dialog fragments are ignored in this state.
     */
    @Override
    public void removeDialogFragment(int fragmentId) {
    }

    /**
     * A new configuration is returned on each call; when activated, it switches the map to free
     * mode.
     */
    @NonNull
    @Override
    public AbstractGuidanceState<DriveMapOverlayView>.StateConfiguration getStateConfiguration() {
        return new FreeModeConfiguration(this);
    }

    @Override
    public void showDialogFragment(int fragmentId) {
    }

    /**
     * Back goes to walk guidance or mapping instead of the default back handling; returning true
     * consumes it.
     */
    @Override
    public boolean onBackPressed() {
        startGuidanceOrMapping();
        return true;
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();

        // Creation requires a current guidance session, a PositioningManager, the location service
        // and app settings; any missing one throws.
        GuidanceSession guidanceState = Preconditions.checkNotNull(GuidanceManager.INSTANCE.currentSession);
        PositioningManager positioningManager =
                Preconditions.checkNotNull(PositioningManager.getInstance());
        LocationManager locationManager = Preconditions.checkNotNull(
                (LocationManager) m_mapActivity.getSystemService(Context.LOCATION_SERVICE));
        AppSettings appSettings = Preconditions.checkNotNull(AppSettings.getInstance());

        StatefulActivity activity = m_activity;
        // Only the foreground overlay gets layers: the current position and the destination
        // marker.
        HashMap overlayLayers = new HashMap<>();
        RouteMarkerLayer markerLayer =
                new RouteMarkerLayer<>(activity, EnumSet.of(RouteMarkerLayer.Marker.DESTINATION));
        CurrentPositionLayer positionLayer = new CurrentPositionLayer<>(activity);
        overlayLayers.put(MapOverlayType.FOREGROUND_OVERLAY,
                g.g.c.b.k_2.a(new MapOverlayLayer[]{positionLayer, markerLayer}));

        // MapUpdateMode.NONE keeps the NavigationManager from updating the map view while events
        // are browsed.
        WalkMapController positionEmitter =
                new WalkMapController(guidanceState,
                        positioningManager, locationManager,
                        new MapOverlayLayerSet<>(overlayLayers),
                        appSettings, mapCanvasView,
                        NavigationManager.MapUpdateMode.NONE, this);

        walkBehavior = positionEmitter;
    }

    @Override
    public void onDoPause() {
        super.onDoPause();

        // walkBehavior is created in onDoCreate, so pause and resume rely on creation having run
        // first.
        walkBehavior.pause();

        // The position button is only found in onDoShow and may be absent.
        if (positionButton != null) {
            positionButton.reset();
        }
    }

    @Override
    public void onDoResume() {
        super.onDoResume();

        walkBehavior.resume();
    }

    @Override
    public void onDoShow(
            @NonNull StateHost stateHost, @Nullable Class<? extends ActivityState> sourceStateClass) {
        super.onDoShow(stateHost, sourceStateClass);

        walkBehavior.show();

        // Collapsed height is the theme's large header height. The expanded position is the
        // measured height minus that header; for example, 800 px measured with a 120 px header
        // expands to 680 px. Before the first layout the measured height is 0, so the expanded
        // position is left unchanged.
        CardDrawer drawer = Preconditions.checkNotNull(m_drawer);
        int defaultHeight =
                ThemeUtils.resolveDimension(m_activity, R.attr.drawerHeaderHeightLarge);
        drawer.setStatePosition(DrawerState.COLLAPSED,
                CardDrawer.positionForHeight(m_activity, defaultHeight));

        int fullHeight = drawer.getMeasuredHeight();
        if (fullHeight > 0) {
            drawer.setStatePosition(DrawerState.EXPANDED,
                    DrawerPosition.atHeight(fullHeight - defaultHeight));
        }

        // Behavior flags, initial state and listener are applied again on each show.
        m_behavior.setBehaviorFlags(3);
        m_behavior.initialState = DrawerState.COLLAPSED;
        m_behavior.stateMachine.listener = m_behavior;

        MapOverlayView mapOverlayView =
                mapCanvasView.getMapOverlayView();
        // Both the overlay view and the position button are optional; when present, a click leaves
        // this state.
        if (mapOverlayView != null) {
            positionButton = (PositionButton) mapOverlayView.findComponent(MapOverlayView.Component.POSITION_BUTTON);
            if (positionButton != null) {
                positionButton.setOnClickListener(view -> startGuidanceOrMapping());
            }
        }
    }

    public final void startGuidanceOrMapping() {
        // restore the previously running state
        GuidanceSession guidanceState = GuidanceManager.INSTANCE.currentSession;
        // Guidance counts as running only if a session exists, is not stopped, and is either
        // started or suspended; otherwise mapping is started.
        boolean guidanceIsRunning =
                guidanceState != null
                        && !guidanceState.stopped
                        && (guidanceState.started
                        || guidanceState.suspended);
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
    public boolean onMapObjectsSelected(@NonNull List<MapObject2<?>> mapObjects) {
        // Only a non-empty list whose first object is a traffic event goes to the drawer; anything
        // the drawer does not show is passed to the superclass.
        if (!mapObjects.isEmpty() &&
                mapObjects.get(0) instanceof TrafficEventObject) {
            if (m_drawerController.showTrafficEvents(mapObjects)) {
                return true;
            }
        }

        return super.onMapObjectsSelected(mapObjects);
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Any map tap leaves this state.
        startGuidanceOrMapping();
        return true;
    }

    /**
     * Walk guidance callbacks are no-ops in this state.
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
