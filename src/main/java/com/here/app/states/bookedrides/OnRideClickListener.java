/*
 * Callback that receives the RideDetails of a booked ride row the user tapped.
 */
package com.here.app.states.bookedrides;

import com.here.components.mobility.model.RideDetails;

public interface OnRideClickListener {
    void onRideClick(RideDetails item);
}
