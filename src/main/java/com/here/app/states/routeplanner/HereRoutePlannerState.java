/*
 * A route planner state that keeps all of RoutePlannerState's behavior except show-press on map
 * objects, which the empty override turns into a no-op.
 */
package com.here.app.states.routeplanner;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.planner.RoutePlannerState;

import com.here.components.data.MapObjectData;
import com.here.mapcanvas.mapobjects.MapObjectView;

import java.util.List;

public class HereRoutePlannerState extends RoutePlannerState {

    public HereRoutePlannerState(MapStateActivity activity) {
        super(activity);
    }

    @Override
    public void onShowPress(MotionEvent motionEvent,
                               @NonNull List<MapObjectView<? extends MapObjectData>> mapObjects) {
        // Show-press is ignored in this state.
    }

}
