/*
 * Defines the intent that opens the ride tracker state, using the same action string that the
 * state's MATCHER accepts. It can also carry a parcelable RideDetails under a private extra key.
 */
package com.here.experience.ride_tracker;

import com.here.components.mobility.model.RideDetails;
import com.here.components.states.StateIntent;

public class MobilityRideTrackerIntent extends StateIntent {

    private static final String EXTRA_RIDE = "com.here.intent.extra.EXTRA_RIDE";

    public MobilityRideTrackerIntent() {
        super("com.here.intent.action.DISPLAY_RIDE_TRACKER");
    }

    public RideDetails getRideDetails() {
        // Returns null when setRideDetails was never called. In that case
        // setupRideTrackerPresenter neither seeds a ride id nor fills the drawer.
        return getParcelableExtra(EXTRA_RIDE);
    }

    public void setRideDetails(final RideDetails rideDetails) {
        putExtra(EXTRA_RIDE, rideDetails);
    }
}
