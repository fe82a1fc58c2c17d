/*
 * Runs the Nearby departures drawer shown over the map of a MapStateActivity. onCreate builds the
 * adapter, the NearbyUseCase and the presenter once, and retains the fragment instance.
 * onCreateView inflates the drawer, wires its listeners, attaches itself as the presenter's view
 * and restores the drawer position. The presenter then drives the screen through the
 * NearbyContract.View callbacks, which switch between the station list, the loader, the offline
 * states and the no-data placeholder. onDestroyView undoes the wiring in a set order and hands the
 * last drawer state back to the presenter.
 */
package com.here.app.states;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.app.components.widget.nearby.NearbyHeaderView;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.animation.BottomAreaDrawerListener;
import com.here.components.core.DataStoreProvider;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.TransitStopPlaceLink;
import com.here.components.models.HereGeoCoordinate;
import com.here.components.network.NetworkConnectivityProvider;
import com.here.components.search.SearchResultSet;
import com.here.components.states.StatefulActivity;
import com.here.components.transit.nearby.NearbyStation;
import com.here.components.transit.nextdepartures.NextDeparturesDataStore;
import com.here.components.utils.ScreenSizeUtils;
import com.here.components.utils.ThemeUtils;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HerePlaceholderView;
import com.here.components.widget.RecyclerViewScrollAdapter;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapOverlayView;
import com.here.experience.MapCanvasViewDrawerListener;
import com.here.experience.nearby.NearbyAdapter;
import com.here.experience.nearby.NearbyContract;
import com.here.experience.nearby.NearbyPresenter;
import com.here.experience.nearby.NearbyUseCase;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;
import com.here.utils.Preconditions;

import java.util.List;
import java.util.Objects;

/**
 * Fragment implementation for the Nearby departures drawer
 */
public final class NearbyFragment extends Fragment implements
        NearbyContract.View, NearbyAdapter.Listener,
        View.OnClickListener {
    /** Default alpha value used to restore list opacity when loading is done */
    public static final float DEFAULT_STATE_ALPHA = 1.0f;
    /** Alpha value used as transparency effect when loading results */
    public static final float LOADING_STATE_ALPHA = 0.4f;
    /** Percentage of the screen height used by the expanded drawer. */
    public static final float DRAWER_EXPANDED_PERCENTAGE = 0.27f;
    /**
     * Bundle key for the drawer state as an int; onCreateView reads it with -1 as the value when
     * it is absent.
     */
    public static final String KEY_DRAWER_STATE = "DRAWER_STATE";
    /**
     * Drawer header showing loader and status
     */
    public NearbyHeaderView m_headerView;
    /**
     * Departures list
     */
    public RecyclerView m_recyclerView;
    /**
     * View customized to show a message when something goes wrong (offline, no data available)
     */
    public HerePlaceholderView m_errorPlaceHolder;
    /**
     * Nearby main drawer
     */
    public CardDrawer m_drawer;
    /**
     * Main adapter that provides a binding from {@link NearbyStation} set to elements
     * in the {@link #m_recyclerView}
     */
    public NearbyAdapter m_adapter;
    /**
     * {@link HereMapOverlayView} listener that will animate the bottom areas of the
     * map according to the drawer state changes.
     */
    @Nullable
    public BottomAreaDrawerListener m_bottomAreaDrawerListener;
    /**
     * Built lazily by getMapCanvasViewDrawerListener and cleared in onDestroyView, so each new
     * view gets a listener bound to its own drawer.
     */
    @Nullable
    public MapCanvasViewDrawerListener m_mapCanvasViewDrawerListener;
    /**
     * Visible only in the application-offline state; its click handler is this fragment's onClick.
     */
    public HereButton m_onlineButton;
    /**
     * Map canvas view reference that can handle the drawer bottom limits
     */
    public MapCanvasView m_mapCanvasView;
    /**
     * Non-null only while waiting for the map overlay view to appear; removeMapOverlayListener
     * clears it.
     */
    public MapCanvasView.OverlayViewListener m_mapOverlayChangeListener;
    /**
     * Created in onCreate; must exist before onCreateView, because initView registers its drawer
     * listener.
     */
    public NearbyContract.Presenter m_presenter;

    /**
     * Keeps the listener in a field so that onDestroyView can remove this same instance from the
     * drawer.
     */
    private void createAndAttachDrawerListener(@NonNull final HereMapOverlayView overlayView) {
        m_bottomAreaDrawerListener = new BottomAreaDrawerListener(overlayView, DrawerState.EXPANDED);
        m_drawer.addDrawerListener(m_bottomAreaDrawerListener);
    }

    /**
     * Creates a one-shot {@link MapCanvasView.OverlayViewListener} that removes itself
     * and attaches the bottom area listener once the overlay view is available
     */
    private void createMapOverlayChangeListener() {
        // Removes itself before attaching, so the bottom-area listener is created once even if the
        // overlay is reported again; the cast assumes the reported view is a HereMapOverlayView.
        m_mapOverlayChangeListener = viewClass -> {
            removeMapOverlayListener();
            createAndAttachDrawerListener((HereMapOverlayView) viewClass);
        };
    }

    /**
     * Caches the instance so the remove call in onDestroyView targets the object added in
     * initView; a fresh instance there would leave the old one attached.
     */
    @NonNull
    private MapCanvasViewDrawerListener getMapCanvasViewDrawerListener() {
        if (m_mapCanvasViewDrawerListener == null) {
            m_mapCanvasViewDrawerListener = new MapCanvasViewDrawerListener(m_mapCanvasView, m_drawer);
        }
        return m_mapCanvasViewDrawerListener;
    }

    /**
     * Expects m_adapter and m_presenter from onCreate; the MapStateActivity casts hold because
     * onAttach rejects any other activity.
     */
    private void initView(final View view) {
        m_drawer = view.findViewById(R.id.nearbyDrawer);
        m_headerView = m_drawer.findViewById(R.id.header_nearbyContent);
        m_recyclerView = m_drawer.findViewById(R.id.recycler_nearbyContent);
        m_errorPlaceHolder = m_drawer.findViewById(R.id.errorPlaceholder_nearbyContent);
        m_onlineButton = m_drawer.findViewById(R.id.onlineButton_nearbyContent);
        m_mapCanvasView = ((MapStateActivity) getActivity()).getMapCanvasView();

        // The expanded snap point is a fixed share of this height, e.g. 2000 px gives 2000 * 0.27
        // = 540 px.
        final float screenHeight = ScreenSizeUtils
                .getScreenHeightWithoutStatusBarInPixels(Objects.requireNonNull(getContext()));

        // The collapsed height comes from the theme's small drawer header height attribute.
        m_drawer.setSnapPoint(DrawerState.COLLAPSED, CardDrawer.createCollapsedSnapPoint(getContext(),
                ThemeUtils.getDimensionPixelSize(getContext(), com.here.ftu.R.attr.drawerHeaderHeightSmall)));
        m_drawer.setSnapPoint(DrawerState.EXPANDED, HereDrawerSnapPoint
                .makeAbsolute(screenHeight * DRAWER_EXPANDED_PERCENTAGE));

        // Chrome behaviour is applied only when the activity's current state is a MappingState;
        // otherwise the drawer is left without it.
        if (((MapStateActivity) getActivity()).getCurrentState() instanceof MappingState) {
            ((MappingState) ((MapStateActivity) getActivity()).getCurrentState())
                    .setDrawerToChromeBehaviour(m_drawer);
        }

        // The adapter outlives the view, so a recreated view reattaches the same adapter and its
        // items.
        m_recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        m_recyclerView.setAdapter(m_adapter);

        ((HereDrawerContentView) m_drawer.getContentView()).setScrollAdapter(new RecyclerViewScrollAdapter(m_recyclerView));

        m_onlineButton.setOnClickListener(this);

        // Paired with onDetachedFromDrawer in onDestroyView.
        m_headerView.onAttachedToDrawer(m_drawer);

        // Removed first in onDestroyView, before the presenter is detached.
        m_drawer.addDrawerListener(m_presenter.getDrawerListener());

        // May attach nothing yet if the overlay view does not exist; then attachment waits for the
        // overlay callback.
        setBottomAreaDrawerListener();

        m_drawer.addDrawerListener(getMapCanvasViewDrawerListener());
    }

    @NonNull
    public static NearbyFragment newInstance() {
        return new NearbyFragment();
    }

    /**
     * Does nothing when no listener is pending; clearing the field makes repeated calls no-ops.
     */
    private void removeMapOverlayListener() {
        if (m_mapOverlayChangeListener != null) {
            m_mapCanvasView.removeListener(m_mapOverlayChangeListener);
            m_mapOverlayChangeListener = null;
        }
    }

    /**
     * Attaches the bottom area listener to the drawer, waiting for the map overlay
     * view if it is not available yet
     */
    private void setBottomAreaDrawerListener() {
        // Three cases: reuse an existing listener, create one now from the existing overlay, or
        // register the one-shot overlay listener and attach later.
        if (m_bottomAreaDrawerListener == null) {
            if (m_mapCanvasView.getMapOverlayView() == null) {
                createMapOverlayChangeListener();
                m_mapCanvasView.addListener(m_mapOverlayChangeListener);
            } else {
                createAndAttachDrawerListener((HereMapOverlayView) m_mapCanvasView.getMapOverlayView());
            }
        } else {
            m_drawer.addDrawerListener(m_bottomAreaDrawerListener);
        }
    }

    /**
     * Used by both deviceOffline and showNoCoverageArea; unlike applicationOffline it hides the
     * online button, since enabling online use would not help here.
     */
    private void showNoDataAvailable() {
        m_headerView.showNoDataAvailable();
        m_errorPlaceHolder.setTitleText(getString(R.string.experience_gettingaround_emptyroom_nodata_title));
        m_errorPlaceHolder.setSubtitleText(getString(R.string.experience_gettingaround_emptyroom_nodata_text));
        m_errorPlaceHolder.setVisibility(View.VISIBLE);
        m_onlineButton.setVisibility(View.GONE);
        m_recyclerView.setVisibility(View.GONE);
    }

    @Override
    public void addMapTransformListener(@NonNull final Map.OnTransformListener listener) {
        m_mapCanvasView.addMapTransformListener(listener);
    }

    @Override
    public void applicationOffline() {
        Analytics.log(new AnalyticsEvent.NearbyDrawerAppOfflineShown());
        m_headerView.showOffline();
        m_errorPlaceHolder.setTitleText(getString(R.string.experience_gettingaround_emptyroom_offline_title));
        m_errorPlaceHolder.setSubtitleText(getString(R.string.experience_gettingaround_emptyroom_offline_text));
        m_recyclerView.setVisibility(View.GONE);
        m_errorPlaceHolder.setVisibility(View.VISIBLE);
        m_onlineButton.setVisibility(View.VISIBLE);
    }

    @Override
    public void applicationOfflineCachedData(final String timestamp) {
        Analytics.log(new AnalyticsEvent.NearbyDrawerCachedDeparturesShown(
                AnalyticsEvent.NearbyDrawerCachedDeparturesShown.Reason.APPOFFLINE));
        m_headerView.showApplicationOfflineCachedData(timestamp);
        m_errorPlaceHolder.setVisibility(View.GONE);
        m_onlineButton.setVisibility(View.GONE);
        m_recyclerView.setVisibility(View.VISIBLE);
        m_adapter.setOffline();
    }

    @Override
    public void bindNearbyStation(@NonNull final List<NearbyStation> nearbyStation) {
        // Logs the shown event only when the list goes from gone to visible, so repeated binds
        // while visible are not counted again.
        if (m_recyclerView.getVisibility() == View.GONE) {
            Analytics.log(new AnalyticsEvent.NearbyDrawerContentShown());
        }

        m_recyclerView.setVisibility(View.VISIBLE);
        m_errorPlaceHolder.setVisibility(View.GONE);
        m_onlineButton.setVisibility(View.GONE);

        m_adapter.setItems(nearbyStation);
    }

    @Override
    public void deviceOffline() {
        Analytics.log(new AnalyticsEvent.NearbyDrawerDeviceOfflineShown());
        showNoDataAvailable();
    }

    @Override
    public void deviceOfflineCachedData(final String timestamp) {
        Analytics.log(new AnalyticsEvent.NearbyDrawerCachedDeparturesShown(
                AnalyticsEvent.NearbyDrawerCachedDeparturesShown.Reason.DEVICEOFFLINE));
        m_headerView.showDeviceOfflineCachedData(timestamp);
        m_errorPlaceHolder.setVisibility(View.GONE);
        m_onlineButton.setVisibility(View.GONE);
        m_recyclerView.setVisibility(View.VISIBLE);
        m_adapter.setOffline();
    }

    /**
     * Delegates to the presenter, which decides how to bring the drawer to full screen.
     */
    public void expand() {
        m_presenter.showFullScreen();
    }

    @Override
    @Nullable
    public HereGeoCoordinate getCenterPoint() {
        // Copies the map centre, including its validity flag, into a HereGeoCoordinate for the
        // presenter.
        final GeoCoordinate center = m_mapCanvasView.getMap().getCenter();
        return new HereGeoCoordinate(center.getLatitude(), center.getLongitude(),
                center.getAltitude(), center.isValid());
    }

    @Override
    public void hideHeaderStatus() {
        m_headerView.hideStatus();
    }

    @Override
    public void hideLoader() {
        m_headerView.hideLoader();
        m_recyclerView.setAlpha(DEFAULT_STATE_ALPHA);
    }

    @Override
    public void moveToStateWithAnimation(@NonNull final DrawerState drawerState) {
        m_drawer.setState(drawerState);
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        if (!(getActivity() instanceof MapStateActivity)) {
            throw new ActivityNotFoundException("NearbyFragment must be attach for " +
                    "MapStateActivity instance");
        }
    }

    /**
     * Consumes back only in full screen, collapsing the drawer; returns false otherwise, including
     * before any view exists, when m_drawer is null.
     */
    public boolean onBackPressed() {
        if (m_drawer != null && m_drawer.getState() == DrawerState.FULLSCREEN) {
            m_drawer.setState(DrawerState.COLLAPSED, TransitionStyle.ANIMATED);
            return true;
        }
        return false;
    }

    @Override
    public void onClick(final View view) {
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(true);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRetainInstance(true);

        final Context context = getContext();
        m_adapter = new NearbyAdapter(this);
        final NextDeparturesDataStore dataStore =
                Preconditions.checkNotNull(DataStoreProvider.getStore(NextDeparturesDataStore.STORE),
                        "NextDeparturesStore is not set");
        final NearbyUseCase interactor = new NearbyUseCase(dataStore, new Handler(Looper.getMainLooper()));
        m_presenter = new NearbyPresenter(interactor, GeneralPersistentValueGroup
                .getInstance().AllowOnlineConnection,
                new NetworkConnectivityProvider(context, true));
    }

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable final ViewGroup container,
                             @Nullable final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.nearby_drawer, container, false);
        initView(view);

        m_presenter.attachView(this);

        // Uses -1 when there is no saved bundle or no stored key; the presenter turns it into the
        // starting drawer state.
        final int restoredInstanceDrawerState = savedInstanceState != null ?
                savedInstanceState.getInt(KEY_DRAWER_STATE, -1) : -1;

        m_drawer.setState(m_presenter.initialDrawerPosition(restoredInstanceDrawerState), TransitionStyle.ANIMATED);

        // Applies the bottom-area offset now if the overlay already exists, e.g. a 540 px snap
        // point gives an offset of -540.
        if (m_mapCanvasView.getMapOverlayView() instanceof HereMapOverlayView) {
            final HereMapOverlayView overlayView = (HereMapOverlayView) m_mapCanvasView.getMapOverlayView();
            overlayView.offsetBottomArea(-m_drawer.getSnapPoint(m_drawer.getState())
                    .getAbsoluteSnapPoint());
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        m_drawer.removeDrawerListener(m_presenter.getDrawerListener());

        m_presenter.detachView();
        m_presenter.setCurrentDrawerState(m_drawer.getState());
        m_drawer.setState(DrawerState.HIDDEN, TransitionStyle.ANIMATED);

        // Null when the overlay never appeared during this view's life.
        if (m_bottomAreaDrawerListener != null) {
            m_drawer.removeDrawerListener(m_bottomAreaDrawerListener);
        }

        m_drawer.removeDrawerListener(getMapCanvasViewDrawerListener());
        m_headerView.onDetachedFromDrawer(m_drawer);

        // Drops a still-pending overlay listener so it cannot attach to a destroyed drawer.
        removeMapOverlayListener();

        // Clearing these makes the next onCreateView build fresh listeners for the new drawer and
        // map view.
        m_bottomAreaDrawerListener = null;
        m_mapCanvasViewDrawerListener = null;
        m_mapCanvasView = null;

        super.onDestroyView();
    }

    @Override
    public void onRowClick(@NonNull final NearbyStation nearbyStation) {
        Analytics.log(new AnalyticsEvent.NearbyDrawerRowClick());
        final LocationPlaceLink.Builder locationPlaceLinkBuilder =
                new LocationPlaceLink.Builder(getContext())
                        .setCoordinate(nearbyStation.getLatitude(), nearbyStation.getLongitude())
                        .setTitle(nearbyStation.getName());
        final LocationPlaceLink locationPlaceLink = locationPlaceLinkBuilder.build();

        final PlaceDetailsIntent intent = new PlaceDetailsIntent();
        final TransitStopPlaceLink placeLink = TransitStopPlaceLink
                .create(locationPlaceLink, nearbyStation.getId());
        final SearchResultSet resultSet = new SearchResultSet(placeLink);
        intent.setResultSet(resultSet);
        ((StatefulActivity) getActivity()).start(intent);
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_DRAWER_STATE,
                m_presenter.saveInstanceDrawerState(m_drawer == null ? null : m_drawer.getState()));
    }

    @Override
    public void removeMapTransformListener(
            @NonNull final Map.OnTransformListener listener) {
        m_mapCanvasView.removeMapTransformListener(listener);
    }

    @Override
    public void showLoader() {
        m_headerView.showLoader();
        m_recyclerView.setAlpha(LOADING_STATE_ALPHA);
    }

    @Override
    public void showNoCoverageArea() {
        Analytics.log(new AnalyticsEvent.NearbyDrawerNoCoverageShown());
        showNoDataAvailable();
    }

    @Override
    public boolean stopAutoRequest() {
        return m_drawer.getState() == DrawerState.COLLAPSED;
    }
}
