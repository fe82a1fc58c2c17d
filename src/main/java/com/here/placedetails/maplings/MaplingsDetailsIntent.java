package com.here.placedetails.maplings;

import com.here.components.states.StateIntent;
import com.here.mapcanvas.states.PlaceDetailsIntent;

public class MaplingsDetailsIntent extends PlaceDetailsIntent {
    private static final String STATE_ACTION = "com.here.intent.action.ACTION_MAPLINGS_DETAILS";
    public static final String EXTRA_FETCH_PLACE_DETAILS =
            MaplingsDetailsIntent.class.getName() + ".FETCH_PLACE_DETAILS";

    public MaplingsDetailsIntent() {
        setAction(STATE_ACTION);
    }

    public MaplingsDetailsIntent(final StateIntent stateIntent) {
        super(stateIntent);
        // Set after the copy so this action replaces whatever the superclass constructor set.
        setAction(STATE_ACTION);
    }

    /**
     * @return whether the selected place's details are requested from the maplings store; true
     * unless the intent says otherwise (a place without loaded details has only its summary).
     */
    public boolean shouldFetchPlaceDetails() {
        return getBooleanExtra(EXTRA_FETCH_PLACE_DETAILS, true);
    }
}
