/*
 * Drives the nearby-departures drawer. It starts a polling loop in NearbyUseCase when the drawer
 * moves and the device is online. It stops that loop on collapse, on disconnection, on empty
 * results and on detach. Connectivity callbacks add or remove the presenter as a map transform
 * listener, and a map pan beyond a few metres collapses the drawer. Results are trimmed to
 * departures within the next 90 minutes, and lines or stations left empty are dropped before
 * binding. m_lastRequest holds the newest accepted response time: it decides the first automatic
 * expansion and whether offline screens may show cached data.
 */
package com.here.experience.nearby;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.google.common.collect.Iterators;

import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapState;
import com.here.components.models.HereGeoCoordinate;
import com.here.components.mvp.presenter.HerePresenter;
import com.here.components.network.NetworkConnectivityProvider;
import com.here.components.network.NetworkManager;
import com.here.components.transit.nearby.DepartureTime;
import com.here.components.transit.nearby.NearbyLine;
import com.here.components.transit.nearby.NearbyStation;
import com.here.components.units.DateTimeFormatter;
import com.here.components.utils.GeoCoordinateUtils;
import com.here.components.utils.TimeSource;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.preferences.BooleanPersistentValue;

import com.google.common.base.Predicate;
import com.google.common.collect.Lists;

import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Presenter class for the 'nearby' screen.
 */

public class NearbyPresenter extends HerePresenter<NearbyContract.View> implements
        NearbyContract.Presenter, NetworkConnectivityProvider.Listener, Map.OnTransformListener,
        HereDrawerListener {

    /**
     * Sentinel passed to initialDrawerPosition when no drawer state was saved.
     */
    public static final int DRAWER_STATE_UNDEFINED = -1;
    /**
     * Distance the map center must move from the last polled center before a map gesture collapses
     * the drawer.
     */
    public static final double MINIMUM_MOVE_METRES = 5;
    /**
     * Cached departures count as usable offline data for 30 minutes after m_lastRequest.
     */
    public static final long DATA_EXPIRED_MS = TimeUnit.MINUTES.toMillis(30);
    /**
     * Upper bound of the departure window: only departures from now up to, but not including, now
     * plus 90 minutes are kept.
     */
    public static final long MAX_DEPARTURE_TIME_IN_FUTURE_MS = TimeUnit.MINUTES.toMillis(90);

    /**
     * Time of the newest accepted response. It is null until the first one, and that null is what
     * triggers the automatic drawer expansion.
     */
    @Nullable
    public Date m_lastRequest;

    @NonNull
    public final NearbyUseCase m_nearbyUseCase;

    @NonNull
    public final BooleanPersistentValue m_allowOnlineConnection;

    @NonNull
    public final NetworkConnectivityProvider m_networkConnectivityProvider;

    @NonNull
    public final TimeSource m_timeSource;

    /**
     * Starts COLLAPSED. setCurrentDrawerState stores FULLSCREEN as EXPANDED, but
     * onDrawerStateChanged stores the transition target as it is.
     */
    @NonNull
    public DrawerState m_currentDrawerState;

    /**
     * Center handed to the use case on its latest poll, compared in onMapTransformStart to tell a
     * real pan from a small jitter.
     */
    @Nullable
    public HereGeoCoordinate m_lastCenter;

    /**
     * True while a polling loop runs; it stops requestNearbyDepartures from starting a second loop
     * on every drawer scroll.
     */
    public boolean m_isLoopStarted;
    /**
     * Set by showFullScreen and consumed by the first accepted response, which then opens
     * FULLSCREEN instead of EXPANDED.
     */
    public boolean m_forceFullScreen;
    /**
     * Set when a response has no usable departures; it blocks new loops until a map move or a
     * reattach clears it.
     */
    public boolean m_noCoverageArea;

    public NearbyPresenter(@NonNull NearbyUseCase nearbyUseCase,
            @NonNull BooleanPersistentValue allowOnlineConnection,
            @NonNull NetworkConnectivityProvider networkConnectivityProvider) {

        // Uses a fresh TimeSource; the other constructor lets a test supply its own clock.
        this(nearbyUseCase,
                allowOnlineConnection,
                networkConnectivityProvider,
                new TimeSource());
    }

    @VisibleForTesting
    public NearbyPresenter(@NonNull NearbyUseCase nearbyUseCase,
            @NonNull BooleanPersistentValue allowOnlineConnection,
            @NonNull NetworkConnectivityProvider networkConnectivityProvider,
            @NonNull TimeSource timeSource) {

        m_nearbyUseCase = nearbyUseCase;
        m_allowOnlineConnection = allowOnlineConnection;
        m_networkConnectivityProvider = networkConnectivityProvider;
        m_timeSource = timeSource;
        m_currentDrawerState = DrawerState.COLLAPSED;
    }

    @Override
    public void attachView(@NonNull NearbyContract.View view) {
        super.attachView(view);
        // Resets both flags so a reattached view can poll again even if the previous one ended in
        // a no-coverage area.
        m_isLoopStarted = false;
        m_noCoverageArea = false;
        // Connectivity updates arrive in onConnectivityChanged, which registers the map listener
        // and may start polling.
        m_networkConnectivityProvider.start(this);
    }

    @Override
    public void detachView() {
        // Unregisters and stops polling before super.detachView, while getView() still has the
        // view to unregister from.
        getView().removeMapTransformListener(this);
        m_nearbyUseCase.stopRequestingNearbyDepartures();
        m_networkConnectivityProvider.stop();
        super.detachView();
    }

    @VisibleForTesting
    @NonNull
    public DrawerState getCurrentDrawerState() {
        return m_currentDrawerState;
    }

    @Override
    public HereDrawerListener getDrawerListener() {
        return this;
    }

    @NonNull
    @Override
    public DrawerState initialDrawerPosition(int savedState) {
        // Offline always opens collapsed, whatever state was saved.
        if (!NetworkManager.getInstance().isAppAndDeviceOnline()) {
            return DrawerState.COLLAPSED; // offline
        }

        if (savedState == DRAWER_STATE_UNDEFINED) {
            return m_currentDrawerState;
        } else {
            // savedState is an ordinal written by saveInstanceDrawerState; a value outside
            // DrawerState's range throws ArrayIndexOutOfBoundsException.
            return DrawerState.values()[savedState];
        }
    }

    @Override
    public boolean onBackPressed(@NonNull DrawerState state) {
        // Back from FULLSCREEN collapses the drawer and consumes the event; in any other state the
        // caller handles it.
        if (state == DrawerState.FULLSCREEN) {
            getView().moveToStateWithAnimation(DrawerState.COLLAPSED);
            return true;
        }
        return false;
    }

    @Override
    public void onConnectivityChanged(@NonNull NetworkConnectivityProvider.Connectivity connectivity) {
        if (connectivity == NetworkConnectivityProvider.Connectivity.CONNECTED) {
            getView().hideHeaderStatus();
            // Map gestures only matter while online, so the listener is added here and removed on
            // disconnect.
            getView().addMapTransformListener(this);
            // only request while the drawer is not collapsed
            if (m_currentDrawerState != DrawerState.COLLAPSED) {
                requestNearbyDepartures();
            }
        } else {
            // Stops the loop first, then shows an offline status that depends on the preference
            // and on how old the cached data is.
            cancelRequest();
            showNoConnectivity();
            getView().removeMapTransformListener(this);
        }
    }

    @Override
    public void onDrawerScrolled(@NonNull HereDrawer view, float slideOffset) {
        // Every scroll tick tries to start the loop. requestNearbyDepartures ignores the call
        // while a loop runs, while offline or inside a no-coverage area.
        requestNearbyDepartures();
    }

    @Override
    public void onDrawerScrollStarted(@NonNull HereDrawer view) {
        // not used
    }

    @Override
    public void onDrawerStateChanged(@NonNull HereDrawer drawer,
            @NonNull HereDrawerStateTransition transition) {
        m_currentDrawerState = transition.getTargetState();

        // Collapse cancels only after a response has been accepted. While m_lastRequest is null, a
        // collapse falls through to requestNearbyDepartures like any other state.
        if (transition.getTargetState() == DrawerState.COLLAPSED && m_lastRequest != null) {
            cancelRequest();
            getView().hideLoader();
        } else {
            requestNearbyDepartures();
        }
    }

    @Override
    public void onMapTransformStart() {
        // Returns early when no view is attached.
        if (m_view == null) {
            return;
        }

        // collapse only if the map has been moved far enough
        if (m_lastCenter == null || getView().getCenterPoint() == null ||
                GeoCoordinateUtils.distance(m_lastCenter, getView().getCenterPoint()) > MINIMUM_MOVE_METRES) {
            // Any gesture collapses the drawer when either point is null. Otherwise the center
            // must have moved more than 5 m: a 6 m pan collapses, a 4 m pan does not. Clearing the
            // flag lets the new area be polled.
            m_noCoverageArea = false;
            getView().moveToStateWithAnimation(DrawerState.COLLAPSED);
            getView().hideHeaderStatus();
        }
    }

    @Override
    public void onMapTransformEnd(MapState mapState) {
        // not used
    }

    /**
     * Returns an ordinal that initialDrawerPosition reads back. A null state falls back to
     * m_currentDrawerState, and FULLSCREEN is saved as EXPANDED's ordinal.
     */
    @Override
    public int saveInstanceDrawerState(@Nullable DrawerState currentState) {
        if (currentState == null) {
            // With no current state, the stored one is saved.
            currentState = m_currentDrawerState;
        }

        // fullscreen is saved as expanded
        return currentState == DrawerState.FULLSCREEN
                ? DrawerState.EXPANDED.ordinal()
                : currentState.ordinal();
    }

    @Override
    public void setCurrentDrawerState(@NonNull DrawerState drawerState) {
        // fullscreen is stored as expanded
        if (DrawerState.FULLSCREEN == drawerState) {
            m_currentDrawerState = DrawerState.EXPANDED;
        } else {
            m_currentDrawerState = drawerState;
        }
    }

    @Override
    public void showFullScreen() {
        // Only sets a flag; it takes effect at the first accepted response, while m_lastRequest is
        // still null.
        m_forceFullScreen = true;
    }

    private void cancelRequest() {
        // Clearing the flag lets the next requestNearbyDepartures start a fresh loop.
        m_isLoopStarted = false;
        m_nearbyUseCase.stopRequestingNearbyDepartures();
    }

    @NonNull
    private List<DepartureTime> filterDepartureTimes(@NonNull List<DepartureTime> departures) {
        // Read once so every departure is compared with the same instant.
        final long currentTime = m_timeSource.getCurrentTime();
        // Keeps times in the range from now to now plus 90 minutes, upper end excluded. With now
        // at 0, times 0 and 5,399,999 ms are kept, while -1 and 5,400,000 ms are dropped.
        return Lists.newArrayList(Iterators.filter(departures.iterator(),
                (Predicate<DepartureTime>) departureTime -> departureTime.getAvailableTime().getTime() >= currentTime &&
                        departureTime.getAvailableTime().getTime() < (currentTime
                                + MAX_DEPARTURE_TIME_IN_FUTURE_MS)));
    }

    @NonNull
    private List<NearbyLine> filterNearbyLines(@NonNull List<NearbyLine> lines) {
        return Lists.newArrayList(Iterators.filter(lines.iterator(), (Predicate<NearbyLine>) line -> {
            // The predicate changes each line, replacing its departure times with the filtered
            // list, then drops lines left with none.
            line.setDepartureTimes(filterDepartureTimes(line.getDepartureTimes()));
            return line.getDepartureTimes().size() > 0;
        }));
    }

    @NonNull
    private List<NearbyStation> filterOutdatedDepartureTimes(
            @NonNull List<NearbyStation> stations) {
        return Lists.newArrayList(Iterators.filter(stations.iterator(), (Predicate<NearbyStation>) station -> {
            // Same pattern one level up: a station whose lines all drop is removed, so a result
            // with nothing current becomes an empty list.
            station.setLines(filterNearbyLines(station.getLines()));
            return station.getLines().size() > 0;
        }));
    }

    private boolean isDataExpired() {
        if (m_lastRequest == null) {
            return true;
        }
        // Expired only when strictly older than 30 minutes; data exactly 30 minutes old still
        // counts as fresh.
        return m_lastRequest.getTime() + DATA_EXPIRED_MS < m_timeSource.getCurrentTime();
    }

    private void requestNearbyDepartures() {
        // Starts a loop only if none runs, the app and device are online, and the last result did
        // not mark a no-coverage area.
        if (!m_isLoopStarted && NetworkManager.getInstance().isAppAndDeviceOnline()
                && !m_noCoverageArea) {
            m_isLoopStarted = true;

            // The use case calls these controller methods from its handler loop, and they read and
            // update this presenter's fields.
            m_nearbyUseCase.startRequestingNearbyDepartures(new NearbyUseCase.Controller() {
                @Nullable
                @Override
                public HereGeoCoordinate getCenterPoint() {
                    // Each poll samples the current center and keeps it for the distance check in
                    // onMapTransformStart.
                    m_lastCenter = getView().getCenterPoint();
                    return m_lastCenter;
                }

                @Override
                public void onStart() {
                    getView().showLoader();
                }

                @Override
                public void onError(@NonNull Throwable throwable) {
                    getView().hideLoader();
                }

                @Override
                public void onSuccess(@NonNull List<NearbyStation> departures,
                        @Nullable Date responseTime) {
                    // Applies only responses newer than the last accepted one, so a late reply to
                    // an older poll cannot replace fresher data; a null time is ignored.
                    if (responseTime != null &&
                            (m_lastRequest == null || responseTime.after(m_lastRequest))) {
                        List<NearbyStation> updatedDepartures = filterOutdatedDepartureTimes(
                                departures);
                        if (!updatedDepartures.isEmpty()) {
                            // The first accepted result opens the drawer; later results only
                            // rebind the list.
                            if (m_lastRequest == null) {
                                if (m_forceFullScreen) {
                                    m_forceFullScreen = false;
                                    getView()
                                            .moveToStateWithAnimation(DrawerState.FULLSCREEN);
                                } else {
                                    getView()
                                            .moveToStateWithAnimation(DrawerState.EXPANDED);
                                }
                            }
                            getView().bindNearbyStation(updatedDepartures);
                        } else { // departures empty
                            // Empty after filtering means no coverage: the loop stops and stays
                            // blocked until a map move or a reattach clears the flag.
                            m_noCoverageArea = true;
                            cancelRequest();
                            getView().showNoCoverageArea();
                        }
                        // Recorded even for empty results, so it also dates the cached data shown
                        // offline.
                        m_lastRequest = responseTime;
                        getView().hideLoader();
                    }
                    // Checked after every success, accepted or not, so the view can end polling.
                    if (getView().stopAutoRequest()) {
                        cancelRequest();
                    }
                }
            });
        }
    }

    private void showNoConnectivity() {
        // The preference picks device-offline or application-offline messages. While data is
        // fresh, each shows the hour and minute of m_lastRequest. isDataExpired is true for null,
        // so getHourMin only gets a non-null date.
        if (m_allowOnlineConnection.get()) {
            if (isDataExpired()) {
                getView().deviceOffline();
            } else {
                getView().deviceOfflineCachedData(DateTimeFormatter.getHourMin(m_lastRequest));
            }
        } else {
            if (isDataExpired()) {
                getView().applicationOffline();
            } else {
                getView().applicationOfflineCachedData(DateTimeFormatter.getHourMin(m_lastRequest));
            }
        }
        getView().hideLoader();
    }


}
