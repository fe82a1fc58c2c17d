/*
 * Customises the context menu long press for the traffic events state. After the superclass has
 * handled the press, the state's drawer is collapsed while map movement behavior is switched off.
 * Opening a place is left to the superclass.
 */
package com.here.app.states.traffic;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.here.components.data.MapObjectData;
import com.here.experience.contextmenu.ContextMenuAnalyticsLogger;
import com.here.experience.contextmenu.ContextMenuLongPressController;
import com.here.experience.contextmenu.HereContextMenuOverlay;
import com.here.mapcanvas.mapobjects.MapObjectView;
import com.here.mapcanvas.states.MapStateActivity;

import java.util.List;

/**
 * Controls context menu on the traffic events state.
 */
public class InPalmTrafficEventsContextMenuLongPressController extends ContextMenuLongPressController {
    @NonNull
    public final InPalmTrafficEventsState m_trafficEventsState;

    public InPalmTrafficEventsContextMenuLongPressController(
            @NonNull InPalmTrafficEventsState trafficEventsState,
            @NonNull MapStateActivity stateActivity,
            @NonNull HereContextMenuOverlay contextMenu,
            @NonNull ContextMenuAnalyticsLogger logger) {
        super(trafficEventsState, stateActivity, contextMenu, logger);
        m_trafficEventsState = trafficEventsState;
    }

    @Override
    public void onShowPress(@NonNull final MotionEvent event,
                            @NonNull final List<MapObjectView<? extends MapObjectData>> list) {
        // The superclass handling comes first, and the collapse follows it.
        super.onShowPress(event, list);
        // Collapse drawer with map movement behavior disabled
        m_trafficEventsState.setMapMovementBehaviorEnabled(false);
        m_trafficEventsState.getDrawer().collapse();
        // Map movement behavior is turned back on straight after the collapse call, so the
        // switch-off covers only that call; without this line the state would keep map movement
        // behavior disabled.
        m_trafficEventsState.setMapMovementBehaviorEnabled(true);
    }
}
