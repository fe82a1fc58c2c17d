/*
 * Maps a positioning location status to the analytics user-location status, for reporting the
 * user's location state.
 */
package com.here.components.quickaccess;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.PositioningManager;
import com.here.components.analytics.AnalyticsEvent;

public class UserLocationStatusConverter {
    public static AnalyticsEvent.UserLocationStatus fromLocationStatus(
            @NonNull PositioningManager.LocationStatus locationStatus) {
        switch (locationStatus) {
            case OUT_OF_SERVICE:
                return AnalyticsEvent.UserLocationStatus.DISABLED;
            case AVAILABLE:
                return AnalyticsEvent.UserLocationStatus.AVAILABLE;
            // Any status other than OUT_OF_SERVICE and AVAILABLE, including values added to the
            // enum later, is reported as LOST.
            default:
                return AnalyticsEvent.UserLocationStatus.LOST;
        }
    }
}
