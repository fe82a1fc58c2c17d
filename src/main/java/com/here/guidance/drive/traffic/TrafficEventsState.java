/*
 * Shows a traffic-event details drawer over the drive map and leaves the state when the user
 * interacts with the map. The constructor builds a TrafficEventsDrawerController. onDoCreate
 * records the creation time, resolves the intent, inflates the drawer expanded and hands both to
 * the controller. Pause, resume, show, save and restore are forwarded to the same controller. A
 * tap always pops the state, while a pan pops it only once 300 ms have passed since creation. Map
 * setup comes from a DriveStateConfiguration.
 */
package com.here.guidance.drive.traffic;

import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.widget.CardDrawer;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.traffic.TrafficEventsStateIntent;

import com.here.components.guidance.R;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStateIntentMatcher;
import com.here.components.states.StateBundle;
import com.here.components.states.StateIntentMatcher;
import com.here.components.widget.DrawerState;
import com.here.components.widget.TransitionStyle;
import com.here.experience.traffic.TrafficEventsDrawerController;
import com.here.guidance.states.StateComposite;

/**
 * Activity state that presents details about traffic events.
 */
public class TrafficEventsState
        extends AbstractGuidanceState<DriveMapOverlayView> {
    /**
     * Routes intents carrying the in-car traffic events action to this state.
     */
    public static final StateIntentMatcher MATCHER =
            new SimpleStateIntentMatcher(TrafficEventsState.class) {
                @Override
                public void initialize() {
                    addActions("com.here.intent.action.TRAFFIC_EVENTS_IN_CAR");
                }
            };

    public final TrafficEventsDrawerController m_drawerController;
    public CardDrawer m_drawer;
    /**
     * Wall-clock time of onDoCreate in milliseconds, read by onPanStart to ignore early pans.
     */
    public long m_createTime;

    public TrafficEventsState(@NonNull MapStateActivity activity) {
        super(activity);
        // Runs from the constructor, so a subclass override executes before that subclass's own
        // fields are initialized.
        m_drawerController = createDrawerController(activity, mapCanvasView);
    }

    @Override
    @NonNull
    public StateComposite createComponents() {
        return new StateComposite();
    }

    /**
     * Creates the controller of the Drawer resource.
     */
    @NonNull
    public TrafficEventsDrawerController createDrawerController(
            @NonNull MapStateActivity activity,
            @NonNull MapCanvasView mapCanvasView) {
        // The controller gets this state, the activity, the inherited map canvas field and the
        // detail card layout; the passed mapCanvasView parameter is not read.
        return new TrafficEventsDrawerController(
                this, activity, this.mapCanvasView, R.layout.traffic_event_details, -1);
    }

    @Override
    public void onDoCreate() {
        m_createTime = System.currentTimeMillis();

        // The stored intent is used only if it has the traffic-specific type; anything else,
        // including null, falls through to the default below.
        TrafficEventsStateIntent incarIntent =
                getStateIntent() instanceof TrafficEventsStateIntent
                ? (TrafficEventsStateIntent) getStateIntent() : null;

        if (incarIntent == null) {
            // Builds a default intent with the in-car action so the controller always receives a
            // non-null intent.
            incarIntent = new TrafficEventsStateIntent(
                    "com.here.intent.action.TRAFFIC_EVENTS_IN_CAR",
                    512
            );
        }

        // The cast throws ClassCastException if the registered layout's view is not a CardDrawer.
        m_drawer = (CardDrawer) this.registerView(R.layout.drive_traffic_events_list_drawer);
        // The drawer is expanded before the controller receives it.
        m_drawer.setState(DrawerState.EXPANDED);

        m_drawerController.onCreate(incarIntent, m_drawer);
    }

    @Override
    public void onPanStart() {
        // pans shortly after creation do not close the state
        if (System.currentTimeMillis() - m_createTime >= 300L) {
            // Example: a pan 250 ms after creation is ignored; one at 300 ms or later pops the
            // state.
            m_activity.popState();
        }
    }

    @Override
    public boolean onTapEvent(PointF pt) {
        // Any tap closes the state, and returning true marks the tap consumed.
        m_activity.popState();
        return true;
    }

    @NonNull
    @Override
    public AbstractGuidanceState<DriveMapOverlayView>.StateConfiguration getStateConfiguration() {
        // Returns a new object on each call; the base class caches the first one, so that single
        // instance handles every activate and deactivate.
        return new DriveStateConfiguration();
    }

    @Override
    public void onDoPause() {
        m_drawerController.onPause();
    }

    @Override
    public void onDoResume() {
        m_drawerController.onResume();
    }

    @Override
    public void onDoShow(@NonNull TransitionStyle from,
                                    @Nullable Class< ? extends ActivityState> prevState) {
        m_drawerController.onShow(from, prevState);
    }

    @Override
    public void onRestoreInstanceState(@NonNull StateBundle bundle) {
        // The controller restores its data from the bundle before the superclass restores.
        m_drawerController.onRestoreInstanceState(bundle);
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle bundle) {
        // The controller writes to the bundle before the superclass does, mirroring the restore
        // order.
        m_drawerController.onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }
}
