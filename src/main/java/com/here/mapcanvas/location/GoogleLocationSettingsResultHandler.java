package com.here.mapcanvas.location;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent.UseLocationDialog;

/**
 * Handles the result from a Google location settings activity.
 */
public class GoogleLocationSettingsResultHandler {

    /**
     * Logs the user's answer to the location settings dialog.
     *
     * @return true if the request code belongs to the location settings dialog.
     */
    public static boolean handleResult(final int requestCode, final int resultCode,
            @NonNull final LocationSettingsRequestDataStore.RequestType requestType) {

        // Same request code that GoogleLocationSettingsRequester uses for its resolutions. Other
        // codes are left to their own handlers.
        if (requestCode == LocationSettingsRequestDataStore.REQUEST_ACCESS_LOCATION_SETTINGS) {
            boolean isFtu = requestType == LocationSettingsRequestDataStore.RequestType.FTU;

            // Anything but RESULT_OK, including RESULT_CANCELED, is logged as a cancel.
            if (resultCode != Activity.RESULT_OK) {
                Analytics.log(new UseLocationDialog(
                        UseLocationDialog.Action.CANCEL, isFtu));
            } else {
                Analytics.log(new UseLocationDialog(
                        UseLocationDialog.Action.TURNONLOCATION, isFtu));
            }

            return true;
        }
        return false;
    }
}
