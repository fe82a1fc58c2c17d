/*
 * Chooses, for each request, which LocationSettingsRequester asks the user to enable location. It
 * uses the Google Play services one when Play services is available on the device, and the plain
 * Android dialog otherwise. Availability is looked up once and cached in a static volatile field
 * shared by all instances; reset() and setGooglePlayServicesAvailable() let tests clear or force
 * it.
 */
package com.here.mapcanvas.location;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.here.utils.annotations.SuppressFBWarnings;

/**
 * Manages requesting the user to enter location settings through
 * the most convenient UI.
 */
@SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
public class LocationSettingsRequestDataStore {

    /**
     * Request code used for the location settings dialog.
     */
    public static final int REQUEST_ACCESS_LOCATION_SETTINGS = 1337;

    @NonNull
    public static final Class<LocationSettingsRequestDataStore> STORE =
            LocationSettingsRequestDataStore.class;

    public enum State {
        UNKNOWN, AVAILABLE, UNAVAILABLE
    }

    /**
     * Passed through to the requesters, which turn FTU into the is-FTU flag of their analytics
     * events.
     */
    public enum RequestType {
        FTU, NORMAL
    }

    // set by reset() or setGooglePlayServicesAvailable()
    @NonNull
    @SuppressFBWarnings("NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR")
    public static volatile State s_isGooglePlayServicesAvailable;

    @NonNull
    private LocationSettingsRequester createLocationSettingAccessor(
            @NonNull final FragmentActivity activity) {
        if (isGooglePlayServicesAvailable(activity) == State.AVAILABLE) {
            return new GoogleLocationSettingsRequester(activity);
        }
        return new DefaultLocationSettingsRequester();
    }

    @NonNull
    private State isGooglePlayServicesAvailable(@NonNull final Activity activity) {
        // Only the UNKNOWN state triggers the lookup. While the field is still null, no lookup
        // happens, null is returned and the default requester is chosen.
        if (s_isGooglePlayServicesAvailable == State.UNKNOWN) {
            // Only ConnectionResult.SUCCESS counts as available; any other code, for example
            // SERVICE_VERSION_UPDATE_REQUIRED, caches UNAVAILABLE.
            setGooglePlayServicesAvailable(
                    GooglePlayServicesUtil.isGooglePlayServicesAvailable(activity)
                            == ConnectionResult.SUCCESS);
        }
        return s_isGooglePlayServicesAvailable;
    }

    @VisibleForTesting
    public static void reset() {
        s_isGooglePlayServicesAvailable = State.UNKNOWN;
    }

    @VisibleForTesting
    public static void setGooglePlayServicesAvailable(boolean isAvailable) {
        s_isGooglePlayServicesAvailable = isAvailable ? State.AVAILABLE : State.UNAVAILABLE;
    }

    /**
     * Request location settings access.
     */
    public void requestAccess(@NonNull final FragmentActivity activity,
            @NonNull final RequestType requestType,
            @Nullable final LocationSettingsRequester.LocationSettingsResultListener locationSettingsResultListener) {

        // A new requester is made on every call, so no client or listener state carries over
        // between requests.
        final LocationSettingsRequester requester = createLocationSettingAccessor(activity);
        requester.requestAccess(activity, requestType, locationSettingsResultListener);
    }
}
