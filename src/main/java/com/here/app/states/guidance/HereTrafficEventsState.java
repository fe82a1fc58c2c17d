/*
 * Attaches a drawer behavior to the traffic events drawer when the state is created. The behavior
 * comes from a factory method, starts listening, takes the drawer, lands collapsed and is attached
 * to the map overlay with the value 3.
 */
package com.here.app.states.guidance;

import androidx.annotation.NonNull;

import com.here.guidance.drive.traffic.TrafficEventsState;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.widget.DrawerState;
import com.here.experience.DrawerStateBehavior;

/**
 * State that shows traffic events.
 */
public class HereTrafficEventsState extends TrafficEventsState {
    @NonNull
    public final MapStateActivity m_mapStateActivity;
    public DrawerStateBehavior m_behavior;

    public HereTrafficEventsState(@NonNull final MapStateActivity activity) {
        super(activity);
        this.m_mapStateActivity = activity;
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();
        m_behavior = createDrawerStateBehavior(m_mapStateActivity);
        m_behavior.startListeningState();
        m_behavior.setDrawer(m_drawer);
        m_drawer.getSnapPoint(DrawerState.HIDDEN).clearAllowedSourceStates();
        m_behavior.setDrawerLandingState(DrawerState.COLLAPSED);
        m_behavior.setAttachDrawerToMapOverlay(3);
    }

    /**
     * Overridable factory that onDoCreate calls on each creation, keeping the result in
     * m_behavior.
     */
    @NonNull
    public DrawerStateBehavior createDrawerStateBehavior(
            @NonNull final MapStateActivity activity) {
        return new DrawerStateBehavior(activity, this);
    }
}
