/*
 * Decides what the nearby view shows: it watches network connectivity, polls departures through
 * the use case while connected, restarts polling when the map stops moving, and falls back to
 * offline or cached-data screens otherwise. attachView starts connectivity monitoring, and
 * detachView stops it together with polling and the map listener, so the view callbacks happen
 * between those two calls. It also remembers the drawer state across view recreation, keeping
 * FULLSCREEN as EXPANDED. Data counts as fresh for 30 minutes after the date of the last accepted
 * response.
 */
package com.here.app.states.nearby;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapState;
import com.here.components.models.HereGeoCoordinate;
import com.here.components.mvp.presenter.HerePresenter;
import com.here.components.network.NetworkConnectivityProvider;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.transit.nearby.NearbyStation;
import com.here.components.units.DateTimeFormatter;
import com.here.components.utils.TimeSource;
import com.here.components.widget.DrawerState;

import java.util.Date;
import java.util.List;

public class NearbyPresenter extends HerePresenter<NearbyContract.View> implements Map.OnTransformListener,
        NearbyContract.Presenter, NetworkConnectivityProvider.Listener {

    /**
     * 30 × 60 × 1000 = 1,800,000 ms; past this, cached stations are no longer offered while
     * offline.
     */
    private static final long DATA_EXPIRED_MS = 30 * 60 * 1000;

    @NonNull
    private final NearbyUseCase m_nearbyUseCase;
    @NonNull
    private final BooleanPersistentValue m_allowOnlineConnection;
    @NonNull
    private final NetworkConnectivityProvider m_networkConnectivityProvider;
    /**
     * Injected through the package-private constructor so the expiry check can run against a
     * controlled clock.
     */
    @NonNull
    private final TimeSource m_timeSource;
    /**
     * Starts as COLLAPSED and never holds FULLSCREEN, because setCurrentDrawerState maps it to
     * EXPANDED.
     */
    @NonNull
    private DrawerState m_currentDrawerState;
    /**
     * Date parsed from the accepted request, not its arrival time; null until the first accepted
     * response, which isDataExpired treats as expired.
     */
    @Nullable
    private Date m_lastRequest;

    public NearbyPresenter(@NonNull final NearbyUseCase nearbyUseCase,
                           @NonNull final BooleanPersistentValue allowOnlineConnection,
                           @NonNull final NetworkConnectivityProvider networkConnectivityProvider) {
        this(nearbyUseCase, allowOnlineConnection, networkConnectivityProvider, new TimeSource());
    }

    NearbyPresenter(@NonNull final NearbyUseCase nearbyUseCase,
                    @NonNull final BooleanPersistentValue allowOnlineConnection,
                    @NonNull final NetworkConnectivityProvider networkConnectivityProvider,
                    @NonNull final TimeSource clock) {
        m_nearbyUseCase = nearbyUseCase;
        m_allowOnlineConnection = allowOnlineConnection;
        m_networkConnectivityProvider = networkConnectivityProvider;
        m_timeSource = clock;
        m_currentDrawerState = DrawerState.COLLAPSED;
    }

    @Override
    public void attachView(@NonNull final NearbyContract.View view) {
        super.attachView(view);
        m_networkConnectivityProvider.start(this);
    }

    /**
     * Picks one of four screens: the online setting separates device offline from app offline, and
     * data age separates empty from cached. For example, setting on and data 10 minutes old gives
     * deviceOfflineCachedData with that data's hour and minute.
     */
    private void showNoConnectivity() {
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
        // Hidden in every branch, since polling has just been stopped.
        getView().hideLoader();
    }

    @NonNull
    @Override
    public DrawerState initialDrawerPosition(final int savedIndex) {
        DrawerState state;
        // Offline, the drawer always starts collapsed, ignoring any saved or remembered state.
        if (!m_networkConnectivityProvider.isAppAndDeviceOnline()) {
            state = DrawerState.COLLAPSED;
        } else {
            if (savedIndex == NearbyFragment.DRAWER_STATE_UNDEFINED) {
                state = m_currentDrawerState;
            } else {
                // savedIndex must be a DrawerState ordinal, as produced by
                // saveInstanceDrawerState.
                state = DrawerState.values()[savedIndex];
            }
        }
        return state;
    }


    @Override
    public int saveInstanceDrawerState(@Nullable final DrawerState state) {
        int stateOrdinal;
        if (state == null) {
            // null comes from the fragment once its view is gone; the remembered state, already
            // free of FULLSCREEN, is saved instead.
            stateOrdinal = m_currentDrawerState.ordinal();
        } else {
            stateOrdinal = state == DrawerState.FULLSCREEN
                    ? DrawerState.EXPANDED.ordinal()
                    : state.ordinal();
        }
        return stateOrdinal;
    }

    @Override
    public void setCurrentDrawerState(@NonNull final DrawerState drawerState) {
        if (DrawerState.FULLSCREEN == drawerState) {
            m_currentDrawerState = DrawerState.EXPANDED;
        } else {
            m_currentDrawerState = drawerState;
        }
    }

    @Override
    public boolean onBackPressed(@NonNull final DrawerState currentDrawerState) {
        boolean backHandled = currentDrawerState == DrawerState.FULLSCREEN;
        if (backHandled) {
            getView().moveToStateWithAnimation(DrawerState.COLLAPSED);
        }

        return backHandled;
    }


    private void requestNearbyDepartures() {
        // Each poll calls onStart, then onSuccess or onError; the use case drops these once
        // polling is stopped.
        m_nearbyUseCase.startRequestingNearbyDepartures(new NearbyUseCase.Controller() {

            @Override
            public void onStart() {
                getView().showLoader();
            }

            @Override
            public void onSuccess(@NonNull final List<NearbyStation> nearbyStationData,
                                  @Nullable final Date date) {
                // Discard responses without a date and responses that are not
                // newer than the previously received data.
                if (date != null && (m_lastRequest == null || date.after(m_lastRequest))) {
                    // Among accepted responses, the first non-empty one (no earlier data) also
                    // expands the drawer, and later ones only rebind. An empty list shows no
                    // coverage yet still counts as the latest data.
                    if (!nearbyStationData.isEmpty()) {
                        if(m_lastRequest == null){
                            getView().moveToStateWithAnimation(DrawerState.EXPANDED);
                        }
                        getView().bindNearbyStation(nearbyStationData);
                    } else {
                        getView().showNoCoverageArea();
                    }
                    // Only accepted responses advance m_lastRequest and hide the loader. With
                    // m_lastRequest = T, a later response also dated T fails the strict after test
                    // and is ignored.
                    m_lastRequest = date;
                    getView().hideLoader();
                }
            }

            @Override
            public void onError(@Nullable final Throwable e) {
                // Leaves m_lastRequest and the shown list as they were; the use case keeps
                // polling.
                getView().showError();
                getView().hideLoader();
            }

            @NonNull
            @Override
            public HereGeoCoordinate getCenterPoint() {
                return getView().getCenterPoint();
            }

        });
    }

    @Override
    public void detachView() {
        // These steps run before super.detachView, while getView still refers to this view.
        getView().removeMapTransformListener(this);
        m_nearbyUseCase.stopRequestingNearbyDepartures();
        m_networkConnectivityProvider.stop();
        super.detachView();
    }

    private boolean isDataExpired() {
        // Example: data dated t ms expires once the clock passes t + 1,800,000; at exactly that
        // moment it still counts as fresh.
        return m_lastRequest == null
                || m_lastRequest.getTime() + DATA_EXPIRED_MS < m_timeSource.getCurrentTime();
    }

    @Override
    public void onConnectivityChanged(
            @NonNull final NetworkConnectivityProvider.Connectivity connectivity) {
        // Connected starts or restarts polling with a new controller and follows map moves; any
        // other state stops both and shows an offline screen.
        if (connectivity == NetworkConnectivityProvider.Connectivity.CONNECTED) {
            requestNearbyDepartures();
            getView().addMapTransformListener(this);
        } else {
            getView().removeMapTransformListener(this);
            m_nearbyUseCase.stopRequestingNearbyDepartures();
            showNoConnectivity();
        }
    }

    @Override
    public void onMapTransformStart() {

    }

    @Override
    public void onMapTransformEnd(@NonNull final MapState mapState) {
        // A finished pan or zoom cancels the pending run and polls at once for the new center,
        // keeping the existing controller.
        m_nearbyUseCase.restartRequestingNearbyDepartures();
    }

    /**
     * Package-private read of the remembered drawer state.
     */
    @NonNull
    DrawerState getCurrentDrawerState() {
        return m_currentDrawerState;
    }
}
