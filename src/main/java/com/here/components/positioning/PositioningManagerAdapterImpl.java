package com.here.components.positioning;

import static android.text.format.DateUtils.SECOND_IN_MILLIS;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.LocationDataSourceDevice;
import com.here.android.mpa.common.LocationDataSourceHERE;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.core.BaseActivity;
import com.here.components.data.LocationPlaceLink;
import com.here.components.mock.Mocker;
import com.here.components.permissions.PermissionsHelper;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.maps.components.R;

import java.util.EnumSet;
import java.util.List;

/**
 * An API-specific implementation of {@link PositioningManagerAdapter} around
 * {@link PositioningManager}.
 */
public class PositioningManagerAdapterImpl {
    public static final String LOG_TAG = PositioningManagerAdapterImpl.class.getSimpleName();
    public static final long NO_LOCATION_DIALOG_TIMEOUT = 15 * SECOND_IN_MILLIS;
    /**
     * One minute in milliseconds; it separates "much newer or older" from "close in time" in
     * isBetterLocation.
     */
    public static final long SIGNIFICANT_TIME_DIFFERENCE_THRESHOLD = 60000L;

    public static final boolean DEBUG = false;
    public static final boolean FORCE_CURRENT_POSITION_TO_DEFAULT = false;
    /*
     * Hard-coded position returned by getDefaultPosition().
     */
    public static final double DEFAULT_POSITION_LATITUDE = 52.5161895;
    public static final double DEFAULT_POSITION_LONGITUDE = 13.3772916;

    @NonNull
    public LastKnownPositionManager m_lastKnownPositionManager = new LastKnownPositionManager();

    /**
     * @return The current valid position, or null if there is none.
     */
    @Nullable
    public GeoCoordinate getCurrentPosition() {
        // Both checks are needed: the manager can report a valid position whose coordinate is
        // still invalid.
        if (PositioningManager.getInstance().hasValidPosition()) {
            GeoCoordinate position = PositioningManager.getInstance().getPosition().getCoordinate();
            if (!position.isValid()) {
                return null;
            }
            return position;
        }
        return null;
    }

    @Nullable
    public LocationPlaceLink getCurrentPositionPlaceLink(@NonNull Context context) {
        GeoCoordinate geoCoordinate = getCurrentPosition();
        if (geoCoordinate == null) {
            return null;
        }

        // A copy is made so that zeroing the altitude does not change the coordinate taken from
        // the current position.
        GeoCoordinate positionWithoutAltitude = new GeoCoordinate(geoCoordinate);
        positionWithoutAltitude.setAltitude(0);
        return new LocationPlaceLink.Builder(context).setCoordinate(positionWithoutAltitude)
                .build();
    }

    /**
     * @return A valid, non-null hard-coded position
     */
    @NonNull
    public GeoCoordinate getDefaultPosition() {
        return new GeoCoordinate(DEFAULT_POSITION_LATITUDE, DEFAULT_POSITION_LONGITUDE);
    }

    /**
     * @return A LocationPlaceLink based on the value returned by
     * {@link #getLastKnownPosition(Context)}, or null if that method returns null.
     */
    @Nullable
    public LocationPlaceLink getLastKnownPositionPlaceLink(@NonNull Context context) {
        GeoCoordinate geoCoordinate = getLastKnownPosition(context);
        if (geoCoordinate == null) {
            return null;
        }

        GeoCoordinate positionWithoutAltitude = geoCoordinate;
        positionWithoutAltitude.setAltitude(0);
        return new LocationPlaceLink.Builder(context).setCoordinate(positionWithoutAltitude)
                .build();
    }

    /**
     * @param context The caller's context.
     * @return The best last known location of the system location providers if the mandatory
     * permissions are granted, otherwise (or if there is none) the cached last known position,
     * which may be null.
     */
    @SuppressLint("MissingPermission")
    @Nullable
    private GeoCoordinate getLastKnownPosition(Context context) {
        // Without the mandatory permissions, the system providers are skipped and only the cached
        // position can be returned.
        boolean hasLocationPermission = PermissionsHelper.areMandatoryPermissionsGranted(context);

        Location bestResult = null;
        if (hasLocationPermission) {
            LocationManager locationManager = (LocationManager) context.
                    getSystemService(Context.LOCATION_SERVICE);
            // A missing location service is tolerated and leads to the cached position.
            final List<String> allMatchingProviders = (locationManager != null) ? locationManager.getAllProviders() : null;
            if (allMatchingProviders != null) {
                for (String provider : allMatchingProviders) {
                    Location result = locationManager.getLastKnownLocation(provider);
                    // Null results are filtered out here because isBetterLocation dereferences its
                    // first argument.
                    if (result != null && isBetterLocation(result, bestResult)) {
                        bestResult = result;
                    }
                }
            }
        }
        if (bestResult == null) {
            return m_lastKnownPositionManager.getLastKnownPosition();
        } else {
            // Only latitude and longitude are kept; the altitude, accuracy and time of the fix are
            // dropped.
            return new GeoCoordinate(bestResult.getLatitude(), bestResult.getLongitude());
        }
    }

    @NonNull
    public PositioningManager.LocationMethod getLocationMethod() {
        return PositioningManager.getInstance().getLocationMethod();
    }

    @NonNull
    public PositioningManager.LocationStatus getLocationStatus(PositioningManager.LocationMethod locationMethod) {
        return PositioningManager.getInstance().getLocationStatus(locationMethod);
    }

    /**
     * @param context The caller's context.
     * @return Either the current position returned by {@link #getCurrentPosition()}, or the last
     * know position returned by {@link #getLastKnownPosition(Context)}. Note that this 'last
     * known position' can be way off the user's known position. Returns null if both methods
     * return null.
     */
    @Nullable
    public GeoCoordinate getPosition(@NonNull Context context) {
        GeoCoordinate position = getCurrentPosition();
        return position != null ? position : getLastKnownPosition(context);
    }

    @Nullable
    public LocationPlaceLink getPositionPlaceLink(@NonNull Context context) {
        LocationPlaceLink currentPosition = getCurrentPositionPlaceLink(context);
        return currentPosition != null ? currentPosition : getLastKnownPositionPlaceLink(context);
    }

    /**
     * @return True if the PositioningManager is turned off, meaning that it can't get valid
     * position updates.
     */
    public boolean isDisabled() {
        PositioningManager.LocationMethod locationMethod =
                PositioningManager.getInstance().getLocationMethod();
        // Counts as disabled when no method is selected or when the selected method is out of
        // service.
        return locationMethod == PositioningManager.LocationMethod.NONE ||
                PositioningManager.getInstance().getLocationStatus(locationMethod)
                        == PositioningManager.LocationStatus.OUT_OF_SERVICE;
    }

    /**
     * @return True if the GPS LocationProvider is available.
     */
    public boolean isGpsAvailable(@NonNull Context context) {
        LocationManager locationManager = (LocationManager) context.
                getSystemService(Context.LOCATION_SERVICE);
        return isGpsAvailable(locationManager);
    }

    /**
     * @return True if the GPS LocationProvider is available.
     */
    public boolean isGpsAvailable(@NonNull LocationManager locationManager) {
        // Active mocking counts as GPS being available.
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || Mocker.isMocking();
    }

    /**
     * @return True if this location is better that otherLocation.
     */
    public static boolean isBetterLocation(final Location location, final Location otherLocation) {
        // Any location beats having none.
        if (otherLocation == null) {
            return true;
        }
        // Times are in milliseconds. Example: a fix 90 000 ms newer always wins, one 90 000 ms
        // older always loses, and within ±60 000 ms the accuracy decides.
        long timeDifference = location.getTime() - otherLocation.getTime();
        boolean isReallyNewer = timeDifference > PositioningManagerAdapterImpl.SIGNIFICANT_TIME_DIFFERENCE_THRESHOLD;
        boolean isReallyOlder = timeDifference < -PositioningManagerAdapterImpl.SIGNIFICANT_TIME_DIFFERENCE_THRESHOLD;
        boolean isNewer = timeDifference > 0;

        if (isReallyNewer) {
            return true;
        } else if (isReallyOlder) {
            return false;
        }

        // The accuracy difference in metres, truncated toward zero.
        // Example: 12.7 − 5.2 = 7.5 becomes 7, so the location counts as less accurate; a
        // difference of 0.6 becomes 0, so it is neither more nor less accurate.
        int accuracyDifference = (int) (location.getAccuracy() - otherLocation.getAccuracy());
        boolean isLessAccurate = accuracyDifference > 0;
        boolean isMoreAccurate = accuracyDifference < 0;
        // More than 200 m worse than the other fix.
        boolean isSignificantlyLessAccurate = accuracyDifference > 200;

        boolean isFromSameProvider = isSameProvider(location.getProvider(),
                otherLocation.getProvider());

        // The order matters: better accuracy wins even for a slightly older fix. A newer fix wins
        // if it is not worse. A newer fix up to 200 m worse wins only from the same provider.
        // Example: newer by 20 s and 150 m worse counts as better from the same provider, but not
        // from a different one.
        if (isMoreAccurate) {
            return true;
        } else if (isNewer && !isLessAccurate) {
            return true;
        } else if (isNewer && !isSignificantlyLessAccurate && isFromSameProvider) {
            return true;
        }
        return false;
    }

    /**
     * @return True if provider1 and provider2 are the same providers.
     */
    public static boolean isSameProvider(final String provider1, final String provider2) {
        // Two null providers count as the same.
        if (provider1 == null) {
            return provider2 == null;
        }
        return provider1.equals(provider2);
    }

    /**
     * @return True if the network LocationProvider is available.
     */
    public boolean isNetworkAvailable(@NonNull Context context) {
        LocationManager locationManager = (LocationManager) context.
                getSystemService(Context.LOCATION_SERVICE);
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Posts a delayed runnable that will display a no-access dialog if no position is available.
     */
    public void postNoAccessDialogRunnable(@NonNull BaseActivity activity) {
        // The availability check happens when the runnable runs, 15 s after posting, and not when
        // it is posted.
        final Runnable displayNoAccessDialog = () -> {
            boolean isGpsOrNetworkAvailable = isGpsAvailable(activity) || isNetworkAvailable(activity);
            // The dialog appears only when there is no current position and both GPS and network
            // are unavailable.
            if (getCurrentPosition() == null && !isGpsOrNetworkAvailable) {
                new HereAlertDialogBuilder(activity)
                        .setMessage(R.string.comp_confirmation_dialog_location_access)
                        .setNegativeButton(android.R.string.cancel, null)
                        .setPositiveButton(R.string.comp_ev_settings, (dialog, id) ->
                                startLocationSettings(activity))
                        .show();
            }
        };

        activity.postDelayed(displayNoAccessDialog, NO_LOCATION_DIALOG_TIMEOUT);
    }

    public void setGpxLogging(final boolean enable) {
        PositioningManager.getInstance().setLogType(getGpxLogTypes(enable));
    }

    /**
     * @param enable Whether or not to enable logging to GPX
     * @return A set of log types to configure the {@link PositioningManager} to return position
     * updates along with metadata for logging.
     */
    @NonNull
    public static EnumSet<PositioningManager.LogType> getGpxLogTypes(final boolean enable) {
        // Either every log type or none; there is no partial selection.
        return enable ? EnumSet.allOf(PositioningManager.LogType.class)
                : EnumSet.noneOf(PositioningManager.LogType.class);
    }

    /**
     * @param lastKnownPositionManager The manager providing the cached last known position
     */
    public void setLastKnownPositionManager(@NonNull LastKnownPositionManager lastKnownPositionManager) {
        m_lastKnownPositionManager = lastKnownPositionManager;
    }

    /**
     * If set to true, default positioning source will be used, otherwise HERE positioning source
     * will be used.
     *
     * @see LocationDataSourceDevice
     */
    public void setUseDefaultPositioningSource(final boolean useDefaultPositioningSource) {
        PositioningManager.getInstance().setDataSource(useDefaultPositioningSource ?
                LocationDataSourceDevice.getInstance() : LocationDataSourceHERE.getInstance());
    }

    /**
     * Launches an Intent to start the location settings activity.
     */
    public void startLocationSettings(@NonNull Activity activity) {
        Intent settingsIntent = new Intent();
        settingsIntent.setAction(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
        activity.startActivity(settingsIntent);
    }

    /**
     * Listens for current position if not already and updates the persisted last known position
     * periodically when location position updated and if its different from currently stored one.
     */
    public void startPositionListener() {
        m_lastKnownPositionManager.startPositionListener();
    }

    /**
     * Launches an Intent to start the wireless settings activity.
     */
    public void startWirelessSettings(@NonNull Activity activity) {
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_WIRELESS_SETTINGS);
        activity.startActivity(intent);
    }

    /**
     * @return The current valid {@link GeoPosition}, or null if there is none.
     */
    @Nullable
    public GeoPosition getPosition() {
        // Validity is checked for the selected location method, unlike getCurrentPosition, which
        // uses the no-argument check.
        if (PositioningManager.getInstance().hasValidPosition(getLocationMethod())) {
            GeoPosition geoPosition = PositioningManager.getInstance().getPosition();
            if (!geoPosition.isValid()) {
                return null;
            }
            return geoPosition;
        }
        return null;
    }
}
