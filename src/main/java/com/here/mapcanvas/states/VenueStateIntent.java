/*
 * Immutable StateIntent that carries the VenueController VenueState uses to enter venue mode and
 * to unselect spaces. The constructor fixes its action string.
 */
package com.here.mapcanvas.states;

import com.here.android.mpa.venues3d.VenueController;
import com.here.components.states.StateIntent;

public class VenueStateIntent extends StateIntent {
    private final VenueController venueController;

    public VenueStateIntent(VenueController m_venueController) {
        super("com.here.intent.action.VENUE");
        this.venueController = m_venueController;
    }

    public final VenueController getVenueController() {
        return venueController;
    }
}
