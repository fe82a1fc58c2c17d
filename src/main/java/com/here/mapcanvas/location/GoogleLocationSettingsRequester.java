/*
 * Asks the user to turn on location through the Google Play services settings dialog when neither
 * GPS nor network positioning is available. The constructor builds a GoogleApiClient for Location
 * Services with this object as its callbacks, plus a one-shot high-accuracy LocationRequest that
 * is only used to describe the needed settings. requestAccess reports SUCCESS at once if a
 * provider is on. Otherwise it stores the listener and either connects, letting onConnected start
 * the check, or checks directly when the client is already connected. onResult maps the settings
 * status to a listener result or launches the resolution dialog, whose answer comes back to the
 * activity under REQUEST_ACCESS_LOCATION_SETTINGS.
 */
package com.here.mapcanvas.location;

import android.content.IntentSender;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResult;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.here.components.positioning.PositioningManagerAdapter;

import java.util.ArrayList;

/**
 * This implementation of LocationSettingsRequester connects to the google API and requests
 * the user to enter location settings through the Google Location Services UI.
 */
public class GoogleLocationSettingsRequester
        implements LocationSettingsRequester, GoogleApiClient.ConnectionCallbacks,
        GoogleApiClient.OnConnectionFailedListener, ResultCallback<LocationSettingsResult> {

    public static final String LOG_TAG = GoogleLocationSettingsRequester.class.getSimpleName();

    /**
     * Interval and expiration of the described request in milliseconds; the expiration is 60 *
     * 1000 = 60000 ms, one minute.
     */
    public static final int LOCATION_REQUEST_INTERVAL_MS = 1000;

    public static final int LOCATION_REQUEST_EXPIRATION_DURATION_MS = 60 * 1000;

    @NonNull
    public final LocationRequest m_locationRequest;

    @NonNull
    public final GoogleApiClient m_googleApiClient;

    /**
     * Receives the result of the pending check. It is read only when a result arrives and is
     * overwritten by requestAccess and the setter, so only the latest listener is told. It may
     * stay null.
     */
    @Nullable
    public LocationSettingsResultListener m_locationSettingsResultListener;

    /**
     * Activity that launches the resolution dialogs and therefore receives their results.
     */
    @NonNull
    public final FragmentActivity m_activity;

    /**
     * Construct a new instance.
     */
    public GoogleLocationSettingsRequester(@NonNull final FragmentActivity activity) {
        m_activity = activity;

        final GoogleApiClient.Builder builder = new GoogleApiClient.Builder(activity);
        builder.addApi(LocationServices.API);
        builder.addConnectionCallbacks(this);
        builder.addOnConnectionFailedListener(this);

        m_googleApiClient = builder.build();

        m_locationRequest = new LocationRequest();
        // One update, high accuracy, every second, expiring after a minute; the settings check
        // asks that whatever such a request needs be switched on.
        m_locationRequest.setNumUpdates(1);
        m_locationRequest
                .setExpirationDuration(LOCATION_REQUEST_EXPIRATION_DURATION_MS);
        m_locationRequest.setInterval(LOCATION_REQUEST_INTERVAL_MS);
        m_locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
    }

    /**
     * Request the user to update the location settings.
     * <p>
     * If the user has already enabled gps or network the location request is approved immediately.
     * Otherwise Google Locations Services API is used to request the user to enter the location
     * settings.
     */
    @Override
    public void requestAccess(@NonNull final FragmentActivity activity,
            @SuppressWarnings("UnusedParameters")
            @NonNull final LocationSettingsRequestDataStore.RequestType requestType,
            @Nullable final LocationSettingsResultListener locationSettingsResultListener) {
        if (PositioningManagerAdapter.isGpsAvailable(activity)
                || PositioningManagerAdapter.isNetworkAvailable(activity)) {
            if (locationSettingsResultListener != null) {
                locationSettingsResultListener.onLocationSettingsAccessResult(
                        LocationSettingsAccessResult.SUCCESS);
            }
        } else {
            // Stored before connecting because the result arrives later through onConnected and
            // onResult, which read the field rather than a parameter.
            m_locationSettingsResultListener = locationSettingsResultListener;
            if (!m_googleApiClient.isConnected()) {
                // The check cannot run until the client is connected; onConnected continues from
                // here.
                m_googleApiClient.connect();
            } else {
                requestLocationSettingsAccess();
            }
        }
    }

    @Override
    public void onConnected(final Bundle connectionHint) {
        requestLocationSettingsAccess();
    }

    @Override
    public void onConnectionSuspended(final int cause) {
    }

    @Override
    public void onConnectionFailed(@NonNull final ConnectionResult result) {

        // Any failure without a resolution, or whose resolution intent cannot be sent, ends as
        // DENIED.
        boolean hasResolution = false;

        try {
            if (result.hasResolution()) {
                result.startResolutionForResult(m_activity,
                        LocationSettingsRequestDataStore.REQUEST_ACCESS_LOCATION_SETTINGS);
                hasResolution = true;
            }
        } catch (final IntentSender.SendIntentException e) {
            // the resolution could not be started, reported as denied below
        }

        if (m_locationSettingsResultListener != null) {
            // SUCCESS here means only that the resolution screen was started, not that location is
            // now on.
            m_locationSettingsResultListener.onLocationSettingsAccessResult(hasResolution
                    ? LocationSettingsAccessResult.SUCCESS
                    : LocationSettingsAccessResult.DENIED);
        }
    }

    private void requestLocationSettingsAccess() {

        final ArrayList<LocationRequest> locations = new ArrayList<>();
        if (m_locationRequest != null) {
            locations.add(m_locationRequest);
        }

        // Asynchronous check; the answer arrives in onResult on this object.
        final PendingResult<LocationSettingsResult> result =
                LocationServices.SettingsApi.checkLocationSettings(m_googleApiClient,
                        new LocationSettingsRequest(locations,
                                true, false, null));

        result.setResultCallback(this);
    }

    public void setLocationSettingAccessResultListener(
            final LocationSettingsResultListener listener) {

        m_locationSettingsResultListener = listener;
    }

    @Override
    public void onResult(@NonNull final LocationSettingsResult settingsResult) {

        // Copied once; every branch below reports to this copy and does nothing when it is null.
        final LocationSettingsResultListener listener = m_locationSettingsResultListener;

        final Status status = settingsResult.getStatus();

        switch (status.getStatusCode()) {
            case LocationSettingsStatusCodes.SUCCESS:
                if (listener != null) {
                    listener.onLocationSettingsAccessResult(
                            LocationSettingsAccessResult.SUCCESS);
                }
                break;
            // No listener call in this branch unless the resolution cannot be started. The user's
            // answer goes to the activity under REQUEST_ACCESS_LOCATION_SETTINGS.
            case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                try {
                    if (status.hasResolution()) {

                        // Opens the system dialog;
                        // GoogleLocationSettingsResultHandler.handleResult recognizes this request
                        // code when the activity gets the answer.
                        status.startResolutionForResult(m_activity,
                                LocationSettingsRequestDataStore.REQUEST_ACCESS_LOCATION_SETTINGS);
                    }
                } catch (final IntentSender.SendIntentException e) {
                    // the settings dialog could not be started
                    if (listener != null) {
                        listener.onLocationSettingsAccessResult(
                                LocationSettingsAccessResult.DENIED);
                    }
                }
                break;
            // Any other status code, for example SETTINGS_CHANGE_UNAVAILABLE, is reported as
            // DENIED.
            default:
                if (listener != null) {
                    listener.onLocationSettingsAccessResult(
                            LocationSettingsAccessResult.DENIED);
                }
        }
    }
}
