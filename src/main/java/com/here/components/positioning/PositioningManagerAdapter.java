package com.here.components.positioning;

import android.app.Activity;
import android.content.Context;
import android.location.LocationManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.core.BaseActivity;
import com.here.components.data.LocationPlaceLink;

/**
 * An API-specific wrapper around classes like {@link PositioningManager},
 * {@link GeoPosition}, etc.
 */
@SuppressWarnings("PMD.ExcessiveClassLength")
public class PositioningManagerAdapter {
    /**
     * Every static method forwards to this instance, so setInstance and reset change the behaviour
     * app-wide.
     */
    @NonNull
    public static PositioningManagerAdapterImpl s_instance = new PositioningManagerAdapterImpl();

    /**
     * @return The current valid position, or null if there is none.
     */
    @Nullable
    public static GeoCoordinate getCurrentPosition() {
        return s_instance.getCurrentPosition();
    }

    /**
     * @return A default hard-coded valid position that can be used when there is no current
     * position.
     */
    @NonNull
    public static GeoCoordinate getDefaultPosition() {
        return s_instance.getDefaultPosition();
    }

    /**
     * @return A LocationPlaceLink based on the last known position, or null if there is none.
     */
    @Nullable
    public static LocationPlaceLink getLastKnownPositionPlaceLink(@NonNull Context context) {
        return s_instance.getLastKnownPositionPlaceLink(context);
    }

    /**
     * @return The positioning method being used (see {@link PositioningManager.LocationMethod}).
     */
    @NonNull
    public static PositioningManager.LocationMethod getLocationMethod() {
        return s_instance.getLocationMethod();
    }

    /**
     * @return The status of the given positioning method (see
     * {@link PositioningManager.LocationStatus}).
     */
    @NonNull
    public static PositioningManager.LocationStatus getLocationStatus(PositioningManager.LocationMethod method) {
        return s_instance.getLocationStatus(method);
    }

    /**
     * @param context The caller's context.
     * @return Either the current position returned by {@link #getCurrentPosition()}, or the last
     * known position. Note that this 'last known position' can be way off the user's known
     * position. Returns null if both are null.
     */
    @Nullable
    public static GeoCoordinate getPosition(@NonNull Context context) {
        return s_instance.getPosition(context);
    }

    /**
     * @param context The caller's context.
     * @return Either the link for the current position or the value returned by
     * {@link #getLastKnownPositionPlaceLink(Context)}. Returns null if both are null.
     */
    @Nullable
    public static LocationPlaceLink getPositionPlaceLink(@NonNull Context context) {
        return s_instance.getPositionPlaceLink(context);
    }

    /**
     * @return True if the PositioningManager is turned off or if valid position updates can't be
     * obtained.
     */
    public static boolean isDisabled() {
        return s_instance.isDisabled();
    }

    /**
     * The Context overload in the implementation delegates to the LocationManager overload, so a
     * subclass that overrides only the latter changes both.
     */
    public static boolean isGpsAvailable(@NonNull Context context) {
        return s_instance.isGpsAvailable(context);
    }

    /**
     * @return True if GPS or network providers are available.
     */
    public static boolean isGpsOrNetworkAvailable(@NonNull Context context) {
        // The network provider is queried only when GPS reports unavailable.
        return s_instance.isGpsAvailable(context) || s_instance.isNetworkAvailable(context);
    }

    /**
     * @return True if network provider is available.
     */
    public static boolean isNetworkAvailable(@NonNull Context context) {
        return s_instance.isNetworkAvailable(context);
    }

    /**
     * Posts a delayed runnable that will display a no-access dialog if no position is available.
     */
    public static void postNoAccessDialogRunnable(@NonNull BaseActivity activity) {
        s_instance.postNoAccessDialogRunnable(activity);
    }

    /**
     * Also re-enables setInstance. The new instance has its own LastKnownPositionManager, so the
     * cached position and the listener state start over.
     */
    public static void reset() {
        s_instance = new PositioningManagerAdapterImpl();
    }

    public static void setGpxLogging(final boolean enable) {
        s_instance.setGpxLogging(enable);
    }

    /**
     * Replaces the instance, but only while the default implementation is still in use.
     */
    public static void setInstance(@NonNull final PositioningManagerAdapterImpl instance) {
        // Uses an exact class match, not instanceof: once any subclass is installed, further
        // setInstance calls are ignored until reset().
        if (s_instance.getClass().equals(PositioningManagerAdapterImpl.class)) {
            s_instance = instance;
        }
    }

    /**
     * If set to true, default positioning source will be used, otherwise HERE positioning source
     * will be used.
     */
    public static void setUseDefaultPositioningSource(final boolean useDefaultPositioningSource) {
        s_instance.setUseDefaultPositioningSource(useDefaultPositioningSource);
    }

    /**
     * Launches an Intent to start the location settings activity.
     */
    public static void startLocationSettings(@NonNull Activity activity) {
        s_instance.startLocationSettings(activity);
    }

    /**
     * Listens for current position if not already and updates the persisted last known position
     * periodically when location position updated and if its different from currently stored one.
     */
    public static void startPositionListener() {
        s_instance.startPositionListener();
    }

    /**
     * Launches an Intent to start the wireless settings activity.
     */
    public static void startWirelessSettings(@NonNull Activity activity) {
        s_instance.startWirelessSettings(activity);
    }

    /**
     * @return The current valid {@link GeoPosition}, or null if there is none.
     */
    @Nullable
    public static GeoPosition getPosition() {
        // Unlike getPosition(Context), this one never falls back to a last known position.
        return s_instance.getPosition();
    }

    /**
     * @return True if the GPS is available.
     */
    public static boolean isGpsAvailable(@NonNull LocationManager locationManager) {
        return s_instance.isGpsAvailable(locationManager);
    }
}
