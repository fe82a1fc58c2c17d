package com.here.app.states.routeplanner;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.planner.RoutePlannerState;

import base.common.components.data.Place2;
import base.common.mapcanvas.mapobjects.MapObject2;

import java.util.List;

/**
 * Route planner state that overrides only show-press handling, with an empty body.
 */
public class HereRoutePlannerState extends RoutePlannerState {

    public HereRoutePlannerState(MapStateActivity activity) {
        super(activity);
    }

    @Override
    public void onShowPress(MotionEvent motionEvent,
                               @NonNull List<MapObject2<? extends Place2>> mapObjects) {
        // Show-press is ignored in this state.
    }

}
