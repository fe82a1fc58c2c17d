/*
 * Pairs each passenger cancellation choice with the SDK's cancel reason and a string resource, so
 * a single constant can both feed a CancelRideRequest through getCancelReason and produce its
 * localized label through toString(Context).
 */
package com.here.components.mobility.model;

import android.content.Context;

import com.here.maps.components.R;
import com.here.mobility.sdk.demand.CancelRideRequest;

/**
 * User's cancellation reason.
 */
public enum UserCancellationReason {
    /**
     * Each constant takes the SDK reason sent when the ride is cancelled, then the resource id of
     * the label shown to the user.
     */
    DRIVER_NO_SHOW(CancelRideRequest.PassengerCancelReason.DRIVER_NO_SHOW,
            R.string.comp_mobility_cancel_did_not_show_up),
    PRICE_CHANGED(CancelRideRequest.PassengerCancelReason.PRICE_CHANGED,
            R.string.comp_mobility_cancel_price_changed),
    ETA_CHANGED(CancelRideRequest.PassengerCancelReason.ETA_CHANGED,
            R.string.comp_mobility_cancel_travel_time_changed),
    DRIVER_BEHAVED_INAPPROPRIATELY(CancelRideRequest.PassengerCancelReason.DRIVER_BEHAVED_INAPPROPRIATELY,
            R.string.comp_mobility_cancel_driver_behaved_inappropriately),
    CHANGED_MY_PLANS(CancelRideRequest.PassengerCancelReason.CHANGED_MY_PLANS,
            R.string.comp_mobility_cancel_my_plans_changed),
    UNSUITABLE_VEHICLE(CancelRideRequest.PassengerCancelReason.UNSUITABLE_VEHICLE,
            R.string.comp_mobility_cancel_unsuitable_vehicle),
    OTHER_PASSENGER_CANCEL_REASON(CancelRideRequest.PassengerCancelReason.OTHER_PASSENGER_CANCEL_REASON,
            R.string.comp_mobility_cancel_other_reason);

    public CancelRideRequest.PassengerCancelReason m_cancelReason;
    public int m_resourceId;

    UserCancellationReason(CancelRideRequest.PassengerCancelReason cancelReason, int resourceId) {
        m_cancelReason = cancelReason;
        m_resourceId = resourceId;
    }

    /**
     * Get cancellation reason compatible with SDK.
     */
    public CancelRideRequest.PassengerCancelReason getCancelReason() {
        return m_cancelReason;
    }

    /**
     * Translate user's cancellation reason.
     */
    public String toString(Context context) {
        // This is an overload that needs a Context, not an override of Object.toString, so string
        // concatenation or logging of a constant still yields its name, such as "PRICE_CHANGED",
        // rather than the translated label.
        return context.getString(m_resourceId);
    }
}
