package com.here.mapcanvas.location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * This class is responsible for requesting the user to modify location settings
 * if gps or network is not available.
 */
public interface LocationSettingsRequester {

    /**
     * Indicates the result of a location settings access request.
     */
    enum LocationSettingsAccessResult {

        /**
         * Indicates that the settings access was successful.
         */
        SUCCESS,

        /**
         * Indicates that the access to the settings was denied.
         */
        DENIED,

        /**
         * Indicates that the pending dialog was dismissed.
         */
        DISMISSED;
    }

    /**
     * Refers to a class that listens on the LocationSettingsAccessResult.
     */
    interface LocationSettingsResultListener {
        /**
         * May never be called. When a resolution screen is started, the user's answer goes to the
         * activity instead. The default requester calls it only with SUCCESS.
         */
        void onLocationSettingsAccessResult(@NonNull LocationSettingsAccessResult result);
    }

    /**
     *
     * @param activity                          The host activity.
     * @param requestType                       Whether it is the first time request location settings or not, send as an analytic event.
     * @param locationSettingsResultListener    Listener that will be notified with the
     *                                          result of calling requestAccess().
     */
    void requestAccess(@NonNull FragmentActivity activity,
            @NonNull LocationSettingsRequestDataStore.RequestType requestType,
            @Nullable LocationSettingsResultListener locationSettingsResultListener);

}
