/*
 * Shows a free-map overview of the stored routes through a RouteMapViewController that lives as
 * long as the state. The controller is built in the constructor and given the intent's place link
 * in onDoCreate. It is refilled from storage in onDoShow and cleared in onDoDestroy. Saving and
 * restoring pass through the controller before reaching the base state.
 */
package com.here.app.states.routeplanner;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.HereIntent;
import com.here.components.states.ActivityState;
import com.here.components.states.StateBundle;
import com.here.components.states.StateChangeData;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.FreeMapState;
import com.here.mapcanvas.overlay.MapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.routeplanner.RouteMapViewController;

/**
 * Free-map route overview: the stored routes (else the destination marker) with the camera on all
 * of them. Back, any map tap and the position button all pop this state.
 */
public class HereRouteOverviewFreeMapState extends FreeMapState<MapOverlayView> {

    @NonNull
    public final RouteMapViewController overviewController;

    /**
     * Makes the position button behave like back, which pops this state.
     */
    @NonNull
    public final View.OnClickListener positionButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    /**
     * @param activity {@link MapStateActivity} object
     */
    public HereRouteOverviewFreeMapState(@NonNull MapStateActivity activity) {
        super(activity);
        overviewController = new RouteMapViewController(activity);
    }

    @Override
    public boolean onBackPressed() {
        // Back always closes the overview and reports the press as handled.
        m_activity.popState();
        return true;
    }

    @Override
    public void onDoDestroy() {
        super.onDoDestroy();
        // Removes the routes and the destination marker this state drew.
        overviewController.clearRouteMapLayer();
    }

    @Override
    public void onDoShow(@NonNull TransitionStyle from,
                         @Nullable Class<? extends ActivityState> nextState) {
        super.onDoShow(from, nextState);
        StateChangeData startData = getStartData();
        // Storage is read when there is no start data or the start data is not a reload; on a
        // reload the controller is not refilled here.
        if (startData == null || !startData.isReload()) {
            overviewController.updateDestinationAndRouteViewFromStorage();
        }
    }

    @Override
    public boolean onTapEvent(PointF pointF) {
        // provide backward / close action on map tap.
        m_activity.popState();
        return true;
    }

    @Override
    public View.OnClickListener getPositionButtonClickHandler() {
        return positionButtonClickListener;
    }

    @Override
    @NonNull
    public AbstractGuidanceState<MapOverlayView>.StateConfiguration getStateConfiguration() {
        // A new configuration bound to this state is built on each call.
        return new RouteOverviewMapConfiguration(this);
    }

    @Override
    public void onDoCreate() {
        super.onDoCreate();
        HereIntent stateIntent = new HereIntent(getIntent());
        // The state intent is wrapped in a HereIntent to read its place link, which the controller
        // receives together with a null first argument.
        overviewController.onCreate(null, stateIntent.getPlaceLink());
    }

    @Override
    public void onRestoreInstanceState(@NonNull final StateBundle state) {
        // The controller restores its part before the base state, the same order that
        // onSaveInstanceState uses.
        overviewController.onRestoreInstanceState(state);
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle state) {
        overviewController.onSaveInstanceState(state);
        super.onSaveInstanceState(state);
    }
}
