/*
 * Translates the SDK's cancellation reason category into a local enum, and each constant carries a
 * string resource id for its description. fromSdkInfo maps five known SDK values one to one and
 * sends any other value to OTHER_CANCEL_REASON_CATEGORY, so callers always get a category that has
 * a description.
 */
package com.here.components.mobility.model;

import com.here.maps.components.R;
import com.here.mobility.sdk.demand.CancellationInfo;

/**
 * Represents categories of reasons of why a ride has been cancelled.
 */
public enum CancellationCategory {
    DRIVERS_UNAVAILABLE(R.string.comp_mobility_supplier_reason_unavailable_drivers),
    PASSENGER_NO_SHOW(R.string.comp_mobility_supplier_reason_passenger_no_show),
    PASSENGER_REQUESTED_TO_CANCEL(R.string.comp_mobility_supplier_reason_passenger_requested),
    VEHICLE_MALFUNCTION(R.string.comp_mobility_supplier_reason_vehicle),
    HEAVY_TRAFFIC(R.string.comp_mobility_supplier_reason_traffic),
    OTHER_CANCEL_REASON_CATEGORY(R.string.comp_mobility_supplier_reason_other_unknown);

    /**
     * String resource id of the text shown for this category, set once per constant.
     */
    public final int m_descriptionStringRes;

    CancellationCategory(int descriptionStringRes) {
        m_descriptionStringRes = descriptionStringRes;
    }

    /**
     * Returns the local constant with the same name as the SDK category. The empty default falls
     * through to the final return, so unknown or newly added SDK values become
     * OTHER_CANCEL_REASON_CATEGORY instead of failing.
     */
    public static CancellationCategory fromSdkInfo(CancellationInfo cancellationInfo) {
        switch (cancellationInfo.getCancelReasonCategory()) {
            case DRIVERS_UNAVAILABLE:
                return DRIVERS_UNAVAILABLE;
            case PASSENGER_NO_SHOW:
                return PASSENGER_NO_SHOW;
            case PASSENGER_REQUESTED_TO_CANCEL:
                return PASSENGER_REQUESTED_TO_CANCEL;
            case VEHICLE_MALFUNCTION:
                return VEHICLE_MALFUNCTION;
            case HEAVY_TRAFFIC:
                return HEAVY_TRAFFIC;
            default:
        }
        return OTHER_CANCEL_REASON_CATEGORY;
    }

    public int getDescriptionStringRes() {
        return m_descriptionStringRes;
    }
}
