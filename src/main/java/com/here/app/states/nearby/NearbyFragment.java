/*
 * Shows nearby transit stations and their next departures in a card drawer over the map, acting as
 * the passive view of a presenter. onCreate wires a departures service, a main-thread handler, a
 * polling use case and the presenter once. onCreateView inflates the layout, attaches the view to
 * the presenter and places the drawer, and onDestroyView undoes this in reverse. The presenter
 * calls the view methods to switch between the station list, the offline and no-data placeholders
 * and a cached-data header, and reads the map center through this view. Drawer state survives view
 * recreation both through the retained instance and through the saved Bundle.
 */
package com.here.app.states.nearby;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import androidx.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.here.android.mpa.mapping.Map;
import com.here.app.components.widget.nearby.NearbyHeaderView;
import com.here.app.maps.R;
import com.here.app.states.nearby.api.NextDeparturesService;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.animation.BottomAreaDrawerListener;
import com.here.components.backends.Servers;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.data.TransitStopPlaceLink;
import com.here.components.models.HereGeoCoordinate;
import com.here.components.network.NetworkConnectivityProvider;
import com.here.components.search.SearchResultSet;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.states.StatefulActivity;
import com.here.components.transit.nearby.NearbyStation;
import com.here.components.utils.NativeObjectFactory;
import com.here.utils.Preconditions;
import com.here.components.widget.CardDrawer;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereButton;
import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HereFragment;
import com.here.components.widget.HerePlaceholderView;
import com.here.components.widget.RecyclerViewScrollAdapter;
import com.here.components.widget.ScrollSpeedLinearLayoutManager;
import com.here.components.widget.TransitionStyle;
import com.here.experience.HereMapOverlayView;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;
import com.here.mapcanvas.states.PlaceDetailsIntent;

import java.util.List;

public final class NearbyFragment extends HereFragment implements View.OnClickListener,
        NearbyAdapter.Listener, NearbyContract.View {

    /**
     * Sentinel meaning no saved drawer state. It lies outside the range of DrawerState ordinals,
     * and the presenter's initialDrawerPosition compares against it to fall back to its remembered
     * state.
     */
    public static final int DRAWER_STATE_UNDEFINED = -1;

    private static final float DEFAULT_STATE_ALPHA = 1.0F;
    /**
     * List opacity while a request runs, so the previous rows are dimmed rather than hidden;
     * hideLoader restores DEFAULT_STATE_ALPHA.
     */
    private static final float LOADING_STATE_ALPHA = 0.4F;

    private NearbyHeaderView m_headerView;
    private MapCanvasView m_mapCanvasView;

    /**
     * Created in the constructor, so it exists before any view and is reused across view
     * recreations of the retained fragment.
     */
    @NonNull
    private NearbyAdapter m_adapter;
    private RecyclerView m_recyclerView;
    private HerePlaceholderView m_errorPlaceHolder;
    private HereButton m_onlineButton;
    /**
     * Taken from the host Controller in initView and cleared in onDestroyView; it is null between
     * those points, which onSaveInstanceState checks for.
     */
    private CardDrawer m_drawer;

    /**
     * Created lazily by getBottomAreaDrawerListener and dropped in onDestroyView, so the next view
     * builds one for its own map overlay.
     */
    private BottomAreaDrawerListener m_bottomAreaDrawerListener;

    /**
     * Created once in onCreate; because the instance is retained, it keeps the remembered drawer
     * state while views come and go.
     */
    private NearbyContract.Presenter m_presenter;

    private static final String KEY_DRAWER_STATE = "DRAWER_STATE";

    public static NearbyFragment newInstance() {
        return new NearbyFragment();
    }

    public NearbyFragment() {
        m_adapter = new NearbyAdapter(this);
    }

    @Override
    public final void onAttach(final Context context) {
        super.onAttach(context);
        // initView later casts getActivity to MapStateActivity to reach the map canvas, so any
        // other host fails here with ActivityNotFoundException rather than with a
        // ClassCastException there.
        if (getActivity() instanceof MapStateActivity) {
            return;
        }
        throw new ActivityNotFoundException(
                "NearbyFragment must be attach for MapStateActivity instance");
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Keeps this object, and with it the presenter and adapter, across configuration changes;
        // onCreate is then not called again, so the setup below runs once per fragment.
        setRetainInstance(true);

        StateFragmentListenerResolver listenerResolver = new StateFragmentListenerResolver();
        // getController resolves the host's Controller through this resolver, and the drawer comes
        // from that listener.
        listenerResolver.setListenerClass(Controller.class);
        setListenerResolver(listenerResolver);

        Context context = getContext();

        NextDeparturesService nextDepartureService = new NextDeparturesService(
                Servers.getSmartMobilityEnvironment().getAccessId(context));
        // Bound to the main looper so the use case's polling runnable runs on the UI thread, where
        // views may be touched.
        Handler handler = new Handler(Looper.getMainLooper());

        NearbyUseCase departuresUseCase = new NearbyUseCase(
                nextDepartureService, handler);

        m_presenter = new NearbyPresenter(
                departuresUseCase,
                GeneralPersistentValueGroup.getInstance().AllowOnlineConnection,
                new NetworkConnectivityProvider(context, true));
    }

    @Override
    public final View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_nearby, container, false);

        initView(view);

        // Attaching starts connectivity monitoring in the presenter, whose callbacks use the
        // views, so initView has to run first.
        m_presenter.attachView(this);

        // A Bundle is present only when the view is rebuilt from saved state; otherwise the
        // sentinel tells the presenter to use its own remembered state.
        int savedState = savedInstanceState != null
                ? savedInstanceState.getInt(KEY_DRAWER_STATE, DRAWER_STATE_UNDEFINED)
                : DRAWER_STATE_UNDEFINED;

        // Offline always yields COLLAPSED; online, a saved ordinal wins over the presenter's
        // remembered state. The saved value came from saveInstanceDrawerState, so a fullscreen
        // drawer comes back as EXPANDED.
        DrawerState state = m_presenter.initialDrawerPosition(savedState);

        // Next, the map overlay's bottom area is offset by the negated absolute snap point of the
        // drawer's current state so it matches the drawer from the start; later changes are
        // followed by the BottomAreaDrawerListener added in initView.
        m_drawer.setState(state, TransitionStyle.ANIMATED);

        ((HereMapOverlayView) m_mapCanvasView.getMapOverlayView()).offsetBottomArea(
                -m_drawer.getSnapPoint(m_drawer.getState()).getAbsoluteSnapPoint());

        return view;
    }

    private void initView(@NonNull final View view) {
        m_headerView = (NearbyHeaderView) view.findViewById(
                R.id.header_nearbyContent);
        m_recyclerView = (RecyclerView) view.findViewById(
                R.id.recycler_nearbyContent);
        m_errorPlaceHolder = (HerePlaceholderView) view
                .findViewById(R.id.errorPlaceholder_nearbyContent);
        m_onlineButton = (HereButton) view
                .findViewById(R.id.onlineButton_nearbyContent);
        // The cast relies on the host check in onAttach.
        m_mapCanvasView = ((MapStateActivity) getActivity()).getMapCanvasView();


        ScrollSpeedLinearLayoutManager layoutManager
                = new ScrollSpeedLinearLayoutManager(getContext(), 25);
        m_recyclerView.setLayoutManager(layoutManager);
        m_recyclerView.setAdapter(m_adapter);

        // Fails through Preconditions if the host provides no Controller.
        m_drawer = getController()
                        .getDrawer();
        ((HereDrawerContentView) m_drawer.getContentView())
                .setScrollAdapter(new RecyclerViewScrollAdapter(m_recyclerView));

        m_onlineButton.setOnClickListener(this);

        // Header and bottom-area listener are hooked to the drawer here and unhooked in
        // onDestroyView, so each view instance registers them once.
        m_headerView.onAttachedToDrawer(m_drawer);
        m_drawer.addDrawerListener(getBottomAreaDrawerListener());
    }

    @Override
    public final void onDestroyView() {
        // Detach first: the presenter's detachView removes its map transform listener through this
        // view, which still needs m_mapCanvasView.
        m_presenter.detachView();
        m_mapCanvasView = null;

        // getBottomAreaDrawerListener returns the instance built in initView, so the same listener
        // object that was added is removed.
        m_drawer.removeDrawerListener(getBottomAreaDrawerListener());
        m_bottomAreaDrawerListener = null;
        m_headerView.onDetachedFromDrawer(m_drawer);
        // Remember the state before hiding the drawer, so the next onCreateView without a Bundle
        // restores it instead of HIDDEN; FULLSCREEN is remembered as EXPANDED.
        m_presenter.setCurrentDrawerState(m_drawer.getState());
        m_drawer.setState(DrawerState.HIDDEN, TransitionStyle.ANIMATED);
        m_drawer = null;
        super.onDestroyView();
    }

    @Override
    public final void onSaveInstanceState(@NonNull final Bundle outState) {
        super.onSaveInstanceState(outState);
        // After onDestroyView m_drawer is null, and passing null makes the presenter save its
        // remembered state instead.
        outState.putInt(KEY_DRAWER_STATE,
                m_presenter.saveInstanceDrawerState(m_drawer != null
                        ? m_drawer.getState()
                        : null));
    }

    @Override
    public final void showNoCoverageArea() {
        // Reached when an accepted response has no stations; it logs its own event, then shares
        // the no-data layout with deviceOffline.
        Analytics.log(new AnalyticsEvent.NearbyDrawerNoCoverageShown());
        showNoDataAvailable();
    }

    /**
     * Shared by showNoCoverageArea and deviceOffline; unlike applicationOffline it hides the
     * online button.
     */
    private void showNoDataAvailable(){
        m_headerView.showNoDataAvailable();
        m_errorPlaceHolder.setTitleText(
                getString(R.string.experience_gettingaround_emptyroom_nodata_title));
        m_errorPlaceHolder.setSubtitleText(
                getString(R.string.experience_gettingaround_emptyroom_nodata_text));
        m_errorPlaceHolder.setVisibility(View.VISIBLE);
        m_onlineButton.setVisibility(View.GONE);
        m_recyclerView.setVisibility(View.GONE);
    }

    @Override
    public final void showError() {
    }

    @Override
    public final void bindNearbyStation(@NonNull final List<NearbyStation> nearbyStation) {
        // Logs the content event only when the list was hidden, on first display or when coming
        // back from a placeholder, not on every 30-second refresh.
        if(m_recyclerView.getVisibility() == View.GONE)
            Analytics.log(new AnalyticsEvent.NearbyDrawerContentShown());
        m_recyclerView.setVisibility(View.VISIBLE);
        m_errorPlaceHolder.setVisibility(View.GONE);
        m_onlineButton.setVisibility(View.GONE);
        m_adapter.setItems(nearbyStation);
    }

    @Override
    public final HereGeoCoordinate getCenterPoint() {
        // Converts the map's native center to a HereGeoCoordinate; the use case reads it before
        // each request, so requests follow the map center.
        return NativeObjectFactory.toHereGeoCoordinate(m_mapCanvasView.getMap().getCenter());
    }

    @Override
    public final void showLoader() {
        m_headerView.showLoader();
        m_recyclerView.setAlpha(LOADING_STATE_ALPHA);
    }

    @Override
    public final void hideLoader() {
        m_headerView.hideLoader();
        m_recyclerView.setAlpha(DEFAULT_STATE_ALPHA);
    }

    @Override
    public final void applicationOffline() {
        // The app's own online setting is off, so the online button is offered; its click turns
        // AllowOnlineConnection on.
        Analytics.log(new AnalyticsEvent.NearbyDrawerAppOfflineShown());
        m_headerView.showOffline();
        m_errorPlaceHolder.setTitleText(
                getString(R.string.experience_gettingaround_emptyroom_offline_title));
        m_errorPlaceHolder.setSubtitleText(
                getString(R.string.experience_gettingaround_emptyroom_offline_text));

        m_recyclerView.setVisibility(View.GONE);
        m_errorPlaceHolder.setVisibility(View.VISIBLE);
        m_onlineButton.setVisibility(View.VISIBLE);
    }

    @Override
    public final void deviceOffline() {
        Analytics.log(new AnalyticsEvent.NearbyDrawerDeviceOfflineShown());
        showNoDataAvailable();
    }

    @Override
    public final void applicationOfflineCachedData(@NonNull final String hourMin) {
        Analytics.log(new AnalyticsEvent.NearbyDrawerCachedDeparturesShown(
                AnalyticsEvent.NearbyDrawerCachedDeparturesShown.Reason.APPOFFLINE));
        // Like deviceOfflineCachedData below, keeps the last bound stations visible and puts the
        // hour and minute of that data in the header.
        m_headerView.showApplicationOfflineCachedData(hourMin);
        m_errorPlaceHolder.setVisibility(View.GONE);
        m_onlineButton.setVisibility(View.GONE);
        m_recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void deviceOfflineCachedData(@NonNull final String hourMin) {
        Analytics.log(new AnalyticsEvent.NearbyDrawerCachedDeparturesShown(
                AnalyticsEvent.NearbyDrawerCachedDeparturesShown.Reason.DEVICEOFFLINE));
        m_headerView.showDeviceOfflineCachedData(hourMin);
        m_errorPlaceHolder.setVisibility(View.GONE);
        m_onlineButton.setVisibility(View.GONE);
        m_recyclerView.setVisibility(View.VISIBLE);
    }

    @Override
    public final void addMapTransformListener(@NonNull final Map.OnTransformListener listener) {
        m_mapCanvasView.addMapTransformListener(listener);
    }

    @Override
    public final void removeMapTransformListener(@NonNull final Map.OnTransformListener listener) {
        m_mapCanvasView.removeMapTransformListener(listener);
    }

    @Override
    public final void moveToStateWithAnimation(@NonNull final DrawerState state) {
        // Called by the presenter, for example to expand the drawer on the first non-empty result
        // or to collapse it on back.
        m_drawer.setState(state);
    }

    @Override
    public final void onRowClick(@NonNull final NearbyStation nearbyStation) {
        Analytics.log(new AnalyticsEvent.NearbyDrawerRowClick());
        // Builds a place link from the station's coordinate and name, turns it into a transit stop
        // link carrying the station id, and starts place details for it through the activity.
        LocationPlaceLink locationPlaceLink = new LocationPlaceLink.Builder(getContext())
                .setCoordinate(nearbyStation.getLatitude(), nearbyStation.getLongitude())
                .setTitle(nearbyStation.getName())
                .build();

        StatefulActivity activity = (StatefulActivity) getActivity();
        PlaceDetailsIntent intent = new PlaceDetailsIntent();
        TransitStopPlaceLink transitStopPlaceLink =
                TransitStopPlaceLink.fromLocationPlaceLink(
                        locationPlaceLink, nearbyStation.getId());
        intent.setResultSet(new SearchResultSet(transitStopPlaceLink));
        activity.start(intent);

    }

    @Override
    public final void onClick(final View v) {
        // Only the online button is registered with this listener, so any click turns on the app's
        // online connection setting.
        GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.set(true);
    }

    /**
     * Returns true only when it consumed the back press by collapsing a fullscreen drawer; in any
     * other state the caller handles back.
     */
    public final boolean onBackPressed() {
        final CardDrawer drawer = m_drawer;
        // Needs a live view, since m_drawer is null after onDestroyView.
        boolean backHandled = drawer.getState() == DrawerState.FULLSCREEN;
        if (backHandled) {
            drawer.setState(DrawerState.COLLAPSED, TransitionStyle.ANIMATED);
        }
        return backHandled;
    }

    @NonNull
    private Controller getController() {
        return Preconditions.checkNotNull(getListener(),
                "Can't get Controller");
    }

    @NonNull
    private BottomAreaDrawerListener getBottomAreaDrawerListener() {
        // Created lazily once per view, because m_mapCanvasView is only available after initView
        // has run.
        if (m_bottomAreaDrawerListener == null) {
            m_bottomAreaDrawerListener = new BottomAreaDrawerListener(
                    Preconditions.checkNotNull(
                            ((HereMapOverlayView) m_mapCanvasView.getMapOverlayView()),
                            "MapOverlay View is not initialized"),
                    DrawerState.EXPANDED);
        }

        return m_bottomAreaDrawerListener;
    }

    /**
     * Implemented by the host; it supplies the drawer this fragment fills.
     */
    public interface Controller {
        @NonNull
        CardDrawer getDrawer();
    }
}
