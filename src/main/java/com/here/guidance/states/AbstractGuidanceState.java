/*
 * Base class for guidance map states that turns the activity-state lifecycle into final methods
 * with fixed steps, each calling a matching onDo* hook for subclasses. A subclass supplies a
 * StateConfiguration that sets positioning, map matching, the overlay layout and map features on
 * activate and undoes some of them on deactivate. The configuration and the dialog handler are
 * each created lazily on first use and then reused, so bound listeners are removed from the same
 * objects that added them. Dialog callbacks are all delegated to the cached handler. onCreate
 * builds the components after onDoCreate, and pause, resume, show and hide all use them, so those
 * must come after onCreate.
 */
package com.here.guidance.states;

import android.view.KeyEvent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.guidance.MapMatcherMode;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.components.states.ActivityState;
import com.here.components.widget.HereDialogFragment;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapActivityState;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.GuidanceMapViewConfiguration;
import com.here.guidance.dialogs.SimpleDialogFragmentHandler;
import com.here.guidance.managers.GuidanceLifecycleManager;
import com.here.guidance.widget.WalkMapViewConfiguration;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapViewConfiguration;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.traffic.TrafficMapObjectHandler;

import java.util.List;

/**
 * A base <code>State</code> class for the application's guidance states.
 */
public abstract class AbstractGuidanceState<T extends MapOverlayView>
        extends HereMapActivityState<T> implements HereDialogFragment.DialogListener {

    /**
     * Holds the result of getStateConfiguration once it is first requested; it stays non-null
     * after that, so onActivate, onDeactivate and the traffic listener act on one instance.
     */
    public AbstractGuidanceState<T>.StateConfiguration cachedStateConfiguration;
    public SimpleDialogFragmentHandler cachedDialogHandler;
    /**
     * Assigned in onCreate only after onDoCreate returns, so it is still null during onDoCreate
     * and before onCreate.
     */
    public StateComposite components;

    public AbstractGuidanceState(@NonNull MapStateActivity activity) {
        super(activity);
        // Every guidance state keeps the screen on.
        setKeepScreenOn(true);
    }

    @NonNull
    public abstract StateConfiguration getStateConfiguration();

    @NonNull
    public SimpleDialogFragmentHandler getDialogHandler() {
        // Creates a new handler on each call; the rest of the class goes through
        // getCachedDialogHandler to reuse one instance.
        return new SimpleDialogFragmentHandler(m_activity);
    }

    @NonNull
    public StateComposite createComponents() {
        return new StateComposite();
    }

    @NonNull
    public final StateConfiguration getCachedStateConfiguration() {
        // Lazy initialization on first use; the check itself is unsynchronized, but
        // getMapViewConfiguration reaches it under this object's lock.
        if (null == cachedStateConfiguration) {
            cachedStateConfiguration = getStateConfiguration();
        }
        return cachedStateConfiguration;
    }

    @NonNull
    public final SimpleDialogFragmentHandler getCachedDialogHandler() {
        if (null == cachedDialogHandler) {
            cachedDialogHandler = getDialogHandler();
        }
        return cachedDialogHandler;
    }

    /**
     * Returns whether the intent is marked as in-car only.
     */
    public boolean isInCarOnly() {
        // Returns false when the intent lacks the extra.
        return getIntent().getBooleanExtra("com.here.intent.extra.INCAR_ONLY", false);
    }

    @NonNull
    @Override
    public MapCanvasView getMapCanvasView() {
        return mapCanvasView;
    }

    @NonNull
    @Override
    public final synchronized MapViewConfiguration getMapViewConfiguration() {
        // The configuration is cached, but each call builds a new MapViewConfiguration from it.
        return getCachedStateConfiguration().createMapViewConfiguration();
    }

    /**
     * Show a dialog fragment identified by its id.
     *
     * @param id The id of the dialog fragment to find.
     */
    public void showDialogFragmentById(int id) {
        getCachedDialogHandler().showDialogFragmentById(id);
    }

    /**
     * Removes a dialog fragment identified by its id should it exist.
     *
     * @param id The id of the dialog fragment to find.
     */
    public void removeDialogFragmentById(int id) {
        getCachedDialogHandler().removeDialogFragmentById(id);
    }

    /**
     * Returns a service container instance that is used for creating service components for the
     * state.
     *
     * @return container of services for state components
     */
    @NonNull
    public StateComponentFactory getComponentFactory() {
        // A new factory is built on each call, bound to this state, the guidance lifecycle manager
        // singleton and the positioning manager.
        return new StateComponentFactory(this, GuidanceLifecycleManager.INSTANCE,
                PositioningManager.getInstance());
    }

    /**
     * Returns a settings provider for this class.
     *
     * @return the generic application settings
     */
    public GeneralPersistentValueGroup getGeneralPreferences() {
        return GeneralPersistentValueGroup.getInstance();
    }

    /**
     * Returns a settings provider for drive/walk guidance only
     *
     * @return subset of settings for drive/walk guidance
     */
    public GuidancePersistentValueGroup getGuidancePreferences() {
        return GuidancePersistentValueGroup.getInstance();
    }

    /**
     * Applies walking guidance related location settings.
     */
    public static void applyWalkLocation(AbstractGuidanceState state,
            PositioningManager.LocationMethod locationMethod) {
        // Assigns the inherited location method before starting positioning so the start uses it;
        // the walk, car and arrow-drive helpers have identical bodies.
        state.locationMethod = locationMethod;
        state.startPositioning();
    }

    /**
     * Applies car guidance related location settings.
     */
    public static void applyCarLocation(AbstractGuidanceState state,
            PositioningManager.LocationMethod locationMethod) {
        state.locationMethod = locationMethod;
        state.startPositioning();
    }

    public static void applyArrowDriveLocation(AbstractGuidanceState state,
            PositioningManager.LocationMethod locationMethod) {
        state.locationMethod = locationMethod;
        state.startPositioning();
    }

    @Override
    public final void onCreate() {
        // The superclass create runs first, then the subclass hook, and only then are the
        // components built.
        super.onCreate();
        onDoCreate();
        components = createComponents();
    }

    public void onDoCreate() {
    }

    @Override
    public final void onStart() {
        // The flag is set without calling super.onStart, so the superclass's own onStart logic is
        // not run here; onStop, onDestroy and onHide do the same.
        m_superCalled = true;
        onDoStart();
    }

    public void onDoStart() {
    }

    @Override
    public final void onStop() {
        m_superCalled = true;
        onDoStop();
    }

    public void onDoStop() {
    }

    @Override
    public final void onDestroy() {
        m_superCalled = true;
        onDoDestroy();
    }

    public void onDoDestroy() {
    }

    @Override
    public final void onPause() {
        // Deactivation comes first, so the configuration unbinds its listeners before the
        // superclass pauses, the components pause and the subclass hook runs.
        getCachedStateConfiguration().onDeactivate();
        super.onPause();
        components.pause();
        onDoPause();
    }

    public void onDoPause() {
    }

    @Override
    public final void onResume() {
        // The reverse of onPause: the configuration activates first, then the superclass and the
        // subclass hook, with components resumed last.
        getCachedStateConfiguration().onActivate();
        super.onResume();
        onDoResume();
        components.resume();
    }

    public void onDoResume() {
    }

    @Override
    public final void onShow(@NonNull TransitionStyle from,
                                @Nullable Class< ? extends ActivityState> prevState) {
        // On show the superclass runs before the subclass hook, and the components are shown last.
        super.onShow(from, prevState);
        onDoShow(from, prevState);
        components.show();
    }

    public void onDoShow(@NonNull TransitionStyle from,
                         @Nullable Class< ? extends ActivityState> prevState) {
    }

    @Override
    public final void onHide(@NonNull TransitionStyle to,
                                @Nullable Class< ? extends ActivityState > nextState) {
        m_superCalled = true;
        // Hide reverses show: the components are hidden before the subclass hook, and the
        // superclass onHide is not called.
        components.hide();
        onDoHide(to, nextState);
    }

    public void onDoHide(@NonNull TransitionStyle to,
                            @Nullable Class< ? extends ActivityState> nextState) {
    }

    @Override
    public final void onDialogAction(@NonNull HereDialogFragment dialog,
                                     @NonNull HereDialogFragment.DialogAction action) {
        getCachedDialogHandler().onDialogAction(dialog, action);
    }

    @Override
    public final void onCancel(@NonNull HereDialogFragment dialog) {
        getCachedDialogHandler().onCancel(dialog);
    }

    @Override
    public final void onDismiss(@NonNull HereDialogFragment dialog) {
        getCachedDialogHandler().onDismiss(dialog);
    }

    @Override
    public final void onCheckedChanged(@NonNull HereDialogFragment dialog, boolean entry) {
        getCachedDialogHandler().onCheckedChanged(dialog, entry);
    }

    @Override
    public final boolean onKey(@NonNull HereDialogFragment dialog, int keyCode, KeyEvent event) {
        // The handler's result is returned, so a key it consumes is marked consumed.
        return getCachedDialogHandler().onKey(dialog, keyCode, event);
    }

    @Override
    public void onTrafficEventSelected(@NonNull List<MapObjectView<?>> events) {
        // Builds a new handler per selection from the cached configuration; when createIntent
        // returns null, the selection is ignored.
        TrafficMapObjectHandler execIntent = getCachedStateConfiguration().createIntent();
        if (execIntent != null) {
            execIntent.onMapObjectsSelected(events);
        }
    }

    /**
     * An inner class, so each configuration acts on its owning state's map canvas, matcher mode
     * and overlay fields.
     */
    public abstract class StateConfiguration {
        /**
         * One final listener per configuration instance, so unbindTrafficInfo removes exactly the
         * object bindTrafficInfo added.
         */
        @NonNull
        public final PersistentValueChangeListener<Boolean> trafficInfoListener =
                value -> mapCanvasView.setShowTrafficInfo(value);

        public abstract void onActivate();
        public void onDeactivate() {
        }
        @NonNull public abstract MapViewConfiguration createMapViewConfiguration();
        @Nullable public abstract TrafficMapObjectHandler createIntent();

        public final void bindTrafficInfo()
        {
            // The listener is registered, ShowTraffic is forced to false when traffic is disabled,
            // and the stored value is then applied; example: TrafficEnabled false and ShowTraffic
            // true leaves the map without traffic info.
            GeneralPersistentValueGroup settings = getGeneralPreferences();
            settings.ShowTraffic.addListener(trafficInfoListener);
            if( !settings.TrafficEnabled.get() ){
                settings.ShowTraffic.set(false);
            }
            mapCanvasView.setShowTrafficInfo(settings.ShowTraffic
                    .get());
        }

        public final void unbindTrafficInfo()
        {
            GeneralPersistentValueGroup settings = getGeneralPreferences();
            // Removal needs the same configuration instance that bound the listener, which the
            // cached configuration provides.
            settings.ShowTraffic.removeListener(trafficInfoListener);
        }
    }

    public class WalkStateConfiguration extends StateConfiguration {

        @Override
        public void onActivate() {
            // Walk mode uses pedestrian matching and a dot indicator with heading, and never binds
            // traffic info, so it needs no onDeactivate.
            applyWalkLocation(AbstractGuidanceState.this,
                    PositioningManager.LocationMethod.GPS_NETWORK);

            requestedMapMatcherMode = MapMatcherMode.PEDESTRIAN;
            applyMapMatcherMode();
            overlayViewId = R.layout.map_overlay_buttons;
            mapCanvasView.setNavigationTrackingIndicator(false);
            mapCanvasView.setPositionHeadingIndicator(true);
            mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.DOT);
        }

        @NonNull
        @Override
        public MapViewConfiguration createMapViewConfiguration() {
            return new WalkMapViewConfiguration();
        }

        @Nullable
        @Override
        public TrafficMapObjectHandler createIntent() {
            // Traffic selections in walk mode are sent with the walk-specific action.
            return new TrafficMapObjectHandler(AbstractGuidanceState.this,
                    "com.here.intent.action.TRAFFIC_EVENTS_IN_WALK",
                    512
            );
        }
    }

    public class DriveArrowStateConfiguration extends StateConfiguration {

        @Override
        public void onActivate() {
            // just enable GPS network settings and start positioning...
            applyArrowDriveLocation(AbstractGuidanceState.this,
                    PositioningManager.LocationMethod.GPS_NETWORK);

            // Same car matching and overlay as DriveStateConfiguration, plus an arrow indicator,
            // navigation tracking and 3D buildings from the guidance preferences.
            requestedMapMatcherMode = MapMatcherMode.CAR;
            applyMapMatcherMode();
            overlayViewId = R.layout.drive_overlay_buttons;
            mapCanvasView.setPositionHeadingIndicator(false);
            mapCanvasView.setNavigationTrackingIndicator(true);
            mapCanvasView.setPositionIndicator(MapCanvasView.PositionIndicatorType.ARROW);
            // apply settings
            mapCanvasView.set3DBuildingsVisibility(
                    getGuidancePreferences().ShowExtrudedBuildings.get());
            mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
            mapCanvasView.setSafetySpotsVisible(true);
            bindTrafficInfo();
        }

        @Override
        public void onDeactivate() {
            // Undoes what onActivate bound: the traffic listener is removed and safety spots are
            // hidden.
            unbindTrafficInfo();
            mapCanvasView.setSafetySpotsVisible(false);
        }

        @NonNull
        @Override
        public MapViewConfiguration createMapViewConfiguration() {
            return new GuidanceMapViewConfiguration();
        }

        @Nullable
        @Override
        public TrafficMapObjectHandler createIntent() {
            return new TrafficMapObjectHandler(AbstractGuidanceState.this,
                    "com.here.intent.action.TRAFFIC_EVENTS_IN_CAR",
                    512);
        }
    }
    
    /**
     * Runs the full arrow-drive setup and then also resets the map's vertical translation.
     */
    public class ExtendedDriveStateConfiguration extends DriveArrowStateConfiguration {
        @Override
        public void onActivate() {
            super.onActivate();
            mapCanvasView.resetTranslationY();
        }
    }

    /**
     * Car matching, the drive overlay and traffic binding; unlike the arrow variant, it leaves the
     * position indicators and 3D buildings unchanged.
     */
    public class DriveStateConfiguration extends StateConfiguration {

        @Override
        public void onActivate() {
            // enable GPS/Network settings and start positioning...
            applyCarLocation(AbstractGuidanceState.this,
                    PositioningManager.LocationMethod.GPS_NETWORK);

            requestedMapMatcherMode = MapMatcherMode.CAR;
            applyMapMatcherMode();
            overlayViewId = R.layout.drive_overlay_buttons;
            mapCanvasView.resetTranslationY();
            mapCanvasView.setTrackingMode(HereMap.TrackingMode.FREE_MODE);
            mapCanvasView.setSafetySpotsVisible(true);
            bindTrafficInfo();
        }

        @Override
        public void onDeactivate() {
            // Unbinds the traffic listener and hides safety spots, matching what onActivate
            // enabled.
            unbindTrafficInfo();
            mapCanvasView.setSafetySpotsVisible(false);
        }

        @NonNull
        @Override
        public MapViewConfiguration createMapViewConfiguration() {
            return new GuidanceMapViewConfiguration();
        }

        @Nullable
        @Override
        public TrafficMapObjectHandler createIntent() {
            // Traffic selections while driving are sent with the in-car action, the same one
            // TrafficEventsState matches.
            return new TrafficMapObjectHandler(AbstractGuidanceState.this,
                    "com.here.intent.action.TRAFFIC_EVENTS_IN_CAR",
                    512
            );
        }
    }

}
