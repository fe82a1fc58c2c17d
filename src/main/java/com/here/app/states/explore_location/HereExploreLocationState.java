/*
 * Explore-location state that, once the base class has shown it, resets the map overlay's top bar
 * to its default. The overlay is cast to HereMapOverlayView, so any other overlay type would
 * throw.
 */
package com.here.app.states.explore_location;

import com.here.app.components.widget.HereMapOverlayView;
import com.here.components.states.StateTransition;
import com.here.components.widget.TransitionStyle;
import com.here.explore_location.ExploreLocationState;

public class HereExploreLocationState extends ExploreLocationState {

    @Override
    protected void onShow(TransitionStyle stateView, StateTransition stateIntent) {
        super.onShow(stateView, stateIntent);
        HereMapOverlayView mapOverlayView = (HereMapOverlayView) getMapCanvasView().getMapOverlayView();
        if (mapOverlayView != null) {
            mapOverlayView.getTopBarView().resetToDefault();
        }
    }

}
