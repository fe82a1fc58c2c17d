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

import app.common.components.res.ViewIds;
import app.common.components.states.ActivityIntentMatcher;
import app.common.components.states.InstanceState;
import app.common.components.states.IntentMatcher;
import app.common.components.states.State;
import com.here.components.widget.DrawerState;
import app.common.components.widget.StateHost;
import app.common.framework.components.Components;
import app.common.guidance.drawer.DrawerController;

/**
 * Activity state that presents details about traffic events.
 */
public class TrafficEventsState
        extends AbstractGuidanceState<DriveMapOverlayView> {
    /**
     * Matched by the in-car traffic events action, the same action used for the fallback intent in
     * onDoCreate and by the drive configurations' createIntent.
     */
    public static final IntentMatcher MATCHER =
            new ActivityIntentMatcher(TrafficEventsState.class) {
                @Override
                public void configure() {
                    addAction("com.here.intent.action.TRAFFIC_EVENTS_IN_CAR");
                }
            };

    public final DrawerController m_drawerController;
    public CardDrawer m_drawer;
    public long m_createTime;

    public TrafficEventsState(@NonNull MapStateActivity activity) {
        super(activity);
        // Runs from the constructor, so an override of createDrawerController sees this class's
        // other fields (m_drawer, m_createTime) still unset.
        m_drawerController = createDrawerController(activity, mapCanvasView);
    }

    @Override
    @NonNull
    public Components createComponents() {
        return new Components();
    }

    /**
     * Creates the controller of the Drawer resource.
     */
    @NonNull
    public DrawerController createDrawerController(
            @NonNull MapStateActivity activity,
            @NonNull MapCanvasView mapCanvasView) {
        return new DrawerController(
                this, activity, this.mapCanvasView, ViewIds.traffic_event_details, -1);
    }

    @Override
    public void onDoCreate() {
        // Start of the grace period checked in onPanStart.
        m_createTime = System.currentTimeMillis();

        TrafficEventsStateIntent incarIntent =
                intent instanceof TrafficEventsStateIntent
                ? (TrafficEventsStateIntent) intent : null;

        // A plain intent is replaced by an in-car one, so the controller always receives a
        // TrafficEventsStateIntent and never null.
        if (incarIntent == null) {
            incarIntent = new TrafficEventsStateIntent(
                    "com.here.intent.action.TRAFFIC_EVENTS_IN_CAR",
                    512
            );
        }

        // The drawer is registered and expanded before it is attached, so the controller receives
        // it already expanded.
        m_drawer = (CardDrawer) this.registerView(ViewIds.drive_traffic_events_list_drawer);
        m_drawer.setState(DrawerState.EXPANDED);

        m_drawerController.attach(incarIntent, m_drawer);
    }

    @Override
    public void onPanStart() {
        // pans shortly after creation do not close the state
        if (System.currentTimeMillis() - m_createTime >= 300L) {
            m_activity.popState();
        }
    }

    @Override
    public boolean onTapEvent(PointF pt) {
        // Any tap closes the state, and returning true consumes the tap.
        m_activity.popState();
        return true;
    }

    @NonNull
    @Override
    public AbstractGuidanceState<DriveMapOverlayView>.StateConfiguration getStateConfiguration() {
        // A new instance is returned on each call, but the base class caches the first one for the
        // life of the state.
        return new DriveStateConfiguration();
    }

    @Override
    public void onDoPause() {
        m_drawerController.pause();
    }

    @Override
    public void onDoResume() {
        m_drawerController.resume();
    }

    @Override
    public void onDoShow(@NonNull StateHost from,
                                    @Nullable Class< ? extends State> prevState) {
        m_drawerController.show();
    }

    @Override
    public void onRestoreInstanceState(@NonNull InstanceState bundle) {
        // The controller restores before the base state, and saves before it in
        // onSaveInstanceState.
        m_drawerController.restoreState(bundle);
        super.onRestoreInstanceState(bundle);
    }

    @Override
    public void onSaveInstanceState(@NonNull InstanceState bundle) {
        m_drawerController.saveState(bundle);
        super.onSaveInstanceState(bundle);
    }
}
