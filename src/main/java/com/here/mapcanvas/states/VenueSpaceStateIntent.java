/*
 * Carries the id of the space that VenueSpaceState expects to find selected; getSpaceId returns
 * the stored field.
 */
package com.here.mapcanvas.states;

import com.here.components.states.StateIntent;

public class VenueSpaceStateIntent extends StateIntent {

    private String spaceId;

    public final String getSpaceId() {
        return spaceId;
    }
}
