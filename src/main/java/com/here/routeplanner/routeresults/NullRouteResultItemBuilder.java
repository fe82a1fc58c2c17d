/*
 * A builder variant whose build returns null and ignores any route, view or scale that was set.
 */
package com.here.routeplanner.routeresults;

import android.view.View;

import com.here.routeplanner.routeresults.states.SubState;

public class NullRouteResultItemBuilder extends RouteResultItemBuilder {
    public NullRouteResultItemBuilder(SubState state) {
        super(state.getApplicationContext(), state.getLayoutInflater());
    }

    @Override
    public View build() {
        return null;
    }
}
