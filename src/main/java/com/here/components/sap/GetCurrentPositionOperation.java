/*
 * Answers a current-position request with a reverse-geocoded address for the device's position.
 * handle waits for app initialisation, then getPositionAndResolveAddress takes a CPU wake lock,
 * starts positioning and either resolves a valid fix at once or queues the callback in
 * m_pendingCallbacks behind one shared position listener with a 10-second error timeout. When a
 * fix arrives, each queued callback gets its own lookup through the resolver, and every success or
 * error path ends in shutDownGps. That method waits 30 seconds, releases the wake lock and, unless
 * the app is in the foreground, unregisters the listener and stops positioning.
 */
package com.here.components.sap;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.os.Handler;
import android.os.PowerManager;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.common.UnintializedMapEngineException;
import com.here.android.mpa.internal.Extras;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.components.core.AppInitManager;
import com.here.components.core.ApplicationLifecycleManager;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.location.LocationPlaceLinkResolver;
import com.here.components.utils.HereLog;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Service Operation that responds with current location's address based on position fix.
 */
public class GetCurrentPositionOperation extends ServiceOperation {
    /**
     * Also used as the wake lock tag.
     */
    public static final String LOG_TAG = "GetCurrentPositionOperation";

    // SUPPRESS CHECKSTYLE:OFF VisibilityModifier
    public final PowerManager.WakeLock m_cpuWakeLock;

    /**
     * Set only while a wait for a fix is under way and cleared by removeOnPositionChangedListener;
     * this field is also the strong reference that keeps the weakly registered listener alive.
     */
    @Nullable
    public PositioningManager.OnPositionChangedListener m_positionChangedListener;

    /**
     * Callbacks waiting for the first valid fix; a null callback may be queued, and a timeout
     * removes only its own first matching entry.
     */
    private final List<OnOperationCompleted> m_pendingCallbacks = new ArrayList<>();

    @NonNull
    public final Context m_context;
    /**
     * Holds the delayed error runnables; a valid fix clears every runnable queued here at once.
     */
    @NonNull
    public Handler m_sendPositioningManagerErrorHandler;
    /**
     * Holds delayed shutdown runnables; handle clears them so that a new request cancels a pending
     * shutdown.
     */
    @NonNull
    public Handler m_shutDownPositioningManagerHandler;
    @NonNull
    public LocationPlaceLinkResolver m_locationResolver;

    /**
     * Delay in milliseconds (30 s) between a finished request and releasing the wake lock and
     * stopping positioning.
     */
    public static final int SHUT_DOWN_POSITIONING_MANAGER_TIMEOUT = 30000;
    /**
     * Milliseconds (10 s) to wait for a fix, or before reporting an address lookup that returned
     * no usable address.
     */
    public static final int RETRY_TO_GET_POSITION_FIX_DELAY = 10000;
    // SUPPRESS CHECKSTYLE:ON VisibilityModifier

    /**
     * Constructor taking the context.
     *
     * @param context The context.
     */
    public GetCurrentPositionOperation(@NonNull final Context context) {
        // The connectivity mode is read once here, so the resolver keeps the setting in force at
        // construction.
        this(context,
                new LocationPlaceLinkResolver(context, getConnectivityMode()),
                (PowerManager) context.getSystemService(Context.POWER_SERVICE));
    }

    /**
     * Constructor taking the context.
     *
     * @param context The context.
     * @param locationResolver - the resolver used for reverse geocoding
     * @param powerManager - the power manager used to create the CPU wake lock
     */
    public GetCurrentPositionOperation(@NonNull final Context context,
                                @NonNull final LocationPlaceLinkResolver locationResolver,
                                @NonNull final PowerManager powerManager) {
        m_context = context;
        m_locationResolver = locationResolver;
        m_positionChangedListener = null;
        // The no-argument Handler binds to the calling thread's Looper, so the operation must be
        // created on a thread that has one.
        m_sendPositioningManagerErrorHandler = new Handler();
        m_shutDownPositioningManagerHandler = new Handler();
        // A partial wake lock keeps the CPU running while the screen is off, letting a fix arrive.
        m_cpuWakeLock = powerManager.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, LOG_TAG);
    }

    @NonNull
    private Runnable createPositioningManagerErrorRunnable(@Nullable final OnOperationCompleted callback) {
        // Drops this callback from the queue; when it was the last one, the listener is removed so
        // a late fix resolves nothing, then the error is sent.
        return () -> {
            m_pendingCallbacks.remove(callback);
            if (m_pendingCallbacks.isEmpty()) {
                removeOnPositionChangedListener();
            }
            returnError(callback);
        };
    }

    @NonNull
    public static Extras.RequestCreator.ConnectivityMode getConnectivityMode() {
        // ONLINE when the persisted setting allows online connections, otherwise OFFLINE.
        return GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()
                ? Extras.RequestCreator.ConnectivityMode.ONLINE : Extras.RequestCreator.ConnectivityMode.OFFLINE;
    }

    @NonNull
    private PositioningManager.OnPositionChangedListener initializeOnPositionChangedListener() {

        return new PositioningManager.OnPositionChangedListener() {
            @Override
            public void onPositionUpdated(final PositioningManager.LocationMethod method,
                                          final GeoPosition position, final boolean isMapMatched) {
                PositioningManager positioningManager = PositioningManager.getInstance();
                // Updates without a valid position are ignored; the listener stays registered and
                // the timeouts keep running.
                if (!positioningManager.hasValidPosition()) {
                    return;
                }

                HereLog.d(LOG_TAG, "position fix has been established");
                // This clears every runnable on the handler, including address-retry errors posted
                // for other callbacks.
                m_sendPositioningManagerErrorHandler.removeCallbacksAndMessages(null); // resetting an error Handler
                removeOnPositionChangedListener();
                // Snapshot then clear, so a request arriving during these lookups starts a fresh
                // wait instead of joining this batch.
                final List<OnOperationCompleted> callbacks = new ArrayList<>(m_pendingCallbacks);
                m_pendingCallbacks.clear();
                for (final OnOperationCompleted pendingCallback : callbacks) {
                    executeAddressLookup(m_locationResolver, position, pendingCallback);
                }
            }

            @Override
            public void onPositionFixChanged(final PositioningManager.LocationMethod method,
                                             final PositioningManager.LocationStatus status) {
                // nothing to be done here
            }
        };
    }

    private void removeOnPositionChangedListener() {
        PositioningManager.getInstance().removeListener(m_positionChangedListener);
        m_positionChangedListener = null;
    }

    private void returnError(@Nullable final OnOperationCompleted callback) {
        JSONObject commandResult;

        try {
            // Kept when positioning is inactive, since no location status can be read then.
            GpsStatus gpsStatus = GpsStatus.TEMPORARILY_UNAVAILABLE;
            PositioningManager positioningManager = PositioningManager.getInstance();

            // Status is read from the same GPS_NETWORK method that getPositionAndResolveAddress
            // starts.
            if (positioningManager.isActive()) {
                PositioningManager.LocationStatus locationStatus = positioningManager.getLocationStatus(
                        PositioningManager.LocationMethod.GPS_NETWORK);
                gpsStatus = GpsStatus.fromLocationStatus(locationStatus, false);
            }

            final GetCurrentPositionCommand getCurrentPositionCommand = new GetCurrentPositionCommand(ServiceCommandResultCode.ERROR);
            getCurrentPositionCommand.setGpsStatus(gpsStatus);
            commandResult = getCurrentPositionCommand.toJson();
        } catch (JSONException e) {
            commandResult = new GetCurrentPositionCommand(ServiceCommandResultCode.ERROR).getErrorResult();
        } catch (UnintializedMapEngineException e2) {
            commandResult = new GetCurrentPositionCommand(ServiceCommandResultCode.ERROR).getErrorResult();
        }

        // With a null callback nothing is sent, but the shutdown below is still scheduled.
        if (callback != null) {
            HereLog.d(LOG_TAG, "sending: " + commandResult.toString());
            callback.onCompleted(commandResult);
        }

        shutDownGps(); // In case any error was returned, shutdown GPS.
    }

    @NonNull
    public Location createNewLocation(@NonNull final GeoCoordinate location) {
        // Empty provider name; only the coordinates matter to PlaceData.
        final Location newLocation = new Location("");
        newLocation.setLatitude(location.getLatitude());
        newLocation.setLongitude(location.getLongitude());
        newLocation.setAltitude(location.getAltitude());

        return newLocation;
    }

    public void executeAddressLookup(@NonNull final LocationPlaceLinkResolver locationResolver,
                              @Nullable final GeoPosition position,
                              @Nullable final OnOperationCompleted callback) {
        // Null position or an invalid coordinate fails at once without calling the resolver.
        if (position == null) {
            returnError(callback);
            return;
        }

        final GeoCoordinate location = position.getCoordinate();

        if (location == null || !location.isValid()) {
            returnError(callback);
            return;
        }

        // The resolver answers asynchronously, so the result is sent from this lambda.
        locationResolver.execute(location, (locationPlace, errorCode) -> {
            HereLog.d(LOG_TAG, "Location received with error code " + errorCode.toString());
            // Success needs both NONE and a non-null place; any other combination is reported as
            // an error straight away.
            if (errorCode == ErrorCode.NONE && locationPlace != null) {

                JSONObject commandResult;
                GetCurrentPositionCommand getCurrentPositionCommand = new GetCurrentPositionCommand(ServiceCommandResultCode.SUCCESS);
                final PlaceData placeData = getCurrentPositionData(locationPlace, location);

                if (placeData == null) {
                    // No usable address was resolved. Placing the error message on the handler
                    // queue for sending in RETRY_TO_GET_POSITION_FIX_DELAY milliseconds.
                    m_sendPositioningManagerErrorHandler.postDelayed(createPositioningManagerErrorRunnable(callback),
                            RETRY_TO_GET_POSITION_FIX_DELAY);
                    return;
                }

                // Accuracy comes from the position fix, not from the resolved place.
                getCurrentPositionCommand.setGpsAccuracy(position.getLatitudeAccuracy(), position.getLongitudeAccuracy());
                getCurrentPositionCommand.setPlaceData(placeData);
                getCurrentPositionCommand.setGpsStatus(GpsStatus.AVAILABLE);

                // Without a callback the result is built but dropped; the GPS shutdown still
                // follows.
                if (callback != null) {
                    try {
                        commandResult = getCurrentPositionCommand.toJson();
                        HereLog.d(LOG_TAG, "Sending position " + location);

                        callback.onCompleted(commandResult);
                    } catch (JSONException e) {
                        HereLog.d(LOG_TAG, "JSON Exception: " + e.toString());
                        // returnError schedules its own shutdown and the line below schedules
                        // another; each runnable releases the wake lock only if it is still held.
                        returnError(callback);
                    }
                }
                shutDownGps();

            } else {
                returnError(callback);
            }
        });
    }

    @Nullable
    public PlaceData getCurrentPositionData(@NonNull final LocationPlaceLink locationPlace,
                                     @NonNull final GeoCoordinate location) {
        final Address address = locationPlace.address;
        // Both city and address text must be non-empty; for example, address text with an empty
        // city gives null, and the caller reports an error after the retry delay.
        if (address == null || TextUtils.isEmpty(address.getCity()) || TextUtils.isEmpty(address.getText())) {
            return null;
        }

        PlaceData placeData = new PlaceData();
        placeData.setAddressText(locationPlace.address.getText());

        // The title is optional and is left unset for an unnamed place.
        if (!TextUtils.isEmpty(locationPlace.getName())) {
            placeData.setTitle(locationPlace.getName());
        }

        placeData.setPosition(createNewLocation(location));

        return placeData;
    }

    @SuppressLint("WakelockTimeout")
    public void getPositionAndResolveAddress(@Nullable final OnOperationCompleted callback) {

        // Acquired without a timeout; only the shutDownGps runnable releases it, and the isHeld
        // check keeps repeated requests from stacking acquisitions.
        if (!m_cpuWakeLock.isHeld()) {
            m_cpuWakeLock.acquire();
        }

        final PositioningManager positioningManager = PositioningManager.getInstance();

        // Positioning manager might not be started yet
        if (!positioningManager.isActive()) {
            // Status and position are read right after starting, so a fresh start usually has no
            // fix yet and goes to the waiting branch.
            positioningManager.start(PositioningManager.LocationMethod.GPS_NETWORK);
        }

        final PositioningManager.LocationStatus locationStatus = positioningManager
                .getLocationStatus(PositioningManager.LocationMethod.GPS_NETWORK);
        final GeoPosition geoPosition = positioningManager.getPosition();

        // OUT_OF_SERVICE fails immediately rather than waiting for a fix.
        if (locationStatus == PositioningManager.LocationStatus.OUT_OF_SERVICE) {
            returnError(callback);
            return;
        }

        // All three checks must pass; a stale or invalid position falls through to waiting for a
        // fix.
        if (positioningManager.hasValidPosition() && geoPosition != null && geoPosition.isValid()) {
            HereLog.d(LOG_TAG, "have a valid position");
            executeAddressLookup(m_locationResolver, positioningManager.getPosition(), callback);
        } else {
            HereLog.d(LOG_TAG, "have no valid position. Waiting for fix");
            // Only one listener is registered at a time. A repeated request while waiting keeps
            // the listener from the first request, adds its callback to the pending ones, and
            // posts its own timeout.
            m_pendingCallbacks.add(callback);
            if (null == m_positionChangedListener) {
                m_positionChangedListener = initializeOnPositionChangedListener();
                // The manager receives only a weak reference; m_positionChangedListener holds the
                // strong one until removeOnPositionChangedListener clears it.
                positioningManager.addListener(new WeakReference<>(m_positionChangedListener));
            }

            // If no position fix arrives in time, return error and shut down the GPS
            m_sendPositioningManagerErrorHandler.postDelayed(createPositioningManagerErrorRunnable(callback),
                    RETRY_TO_GET_POSITION_FIX_DELAY);
            // return to allow the device to get the fix.
        }
    }

    /**
     * Cancels any pending shutdown first, so the wake lock and positioning stay up for this
     * request; initialisation may complete asynchronously.
     */
    @Override
    public void handle(@NonNull final JSONObject commandParams,
                          @Nullable final OnOperationCompleted callback) {
        // reset timers
        m_shutDownPositioningManagerHandler.removeCallbacksAndMessages(null);

        // HereMaps SDK must be initialized before using PositioningManager as it depends on it
        initializeApplication(m_context, state -> {
            if (state  == AppInitManager.InitState.INITIALIZED) {
                getPositionAndResolveAddress(callback);
            } else {
                // Any state other than INITIALIZED is reported as an error, which still schedules
                // a shutdown.
                returnError(callback);
            }
        });
    }

    /**
     * Each call posts another delayed runnable; only handle cancels them.
     */
    public void shutDownGps() {
        m_shutDownPositioningManagerHandler.postDelayed(() -> {
            // The wake lock is released even when the app is in the foreground.
            if (m_cpuWakeLock.isHeld()) {
                m_cpuWakeLock.release();
            }

            // In the foreground the listener stays registered and positioning keeps running.
            if (ApplicationLifecycleManager.getInstance().isInForeground()) {
                HereLog.d(LOG_TAG, "Not shutting down gps since app is in foreground");
                return;
            }

            try {
                final PositioningManager positioningManager = PositioningManager.getInstance();
                removeOnPositionChangedListener();
                if (positioningManager.isActive()) {
                    positioningManager.stop();
                    HereLog.d(LOG_TAG, "Calling stop on PositioningManager. IsActive: "
                            + positioningManager.isActive());
                }
            } catch (UnintializedMapEngineException e) {
                // The engine call failed, so the field is cleared directly to leave no listener
                // marked as active.
                m_positionChangedListener = null;
                HereLog.wtf(LOG_TAG, "Engine issue in class 8 operations");
            }
        }, SHUT_DOWN_POSITIONING_MANAGER_TIMEOUT);
    }
}
