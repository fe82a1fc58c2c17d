/*
 * Connects a guidance manager to the drive map for one route and destination. On resume it checks
 * whether guidance has finished and whether route options still match, registers itself as a
 * listener, starts or adopts guidance, draws the route and applies the traffic and building
 * preferences. Pause reverses the map and listener work. Map updates and tilt start only in
 * onAnimationFinished. Reroute callbacks hide and redraw the route, and both ways out (guidance
 * ended, recalculation needed) go through FinishGuidanceListener. The dialog helpers pick one
 * dialog id to show and set a persistent flag so that prompt is not repeated.
 */
package com.here.guidance.drive.guidance;

import android.location.LocationManager;

import androidx.annotation.NonNull;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.android.mpa.guidance.VoicePackage;
import com.here.android.mpa.mapping.MapMarker;
import com.here.android.mpa.mapping.MapRoute;
import com.here.android.mpa.routing.Maneuver;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.data.LocationPlaceLink;
import com.here.components.navigation.RouteMapMarkerFactory;
import com.here.components.network.NetworkManager;
import com.here.components.packageloader.PackageLoader;
import com.here.components.packageloader.VoiceCatalogDelegate;
import com.here.components.packageloader.VoiceCatalogProxy;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routing.Route;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.DriveTiltUpdater;
import com.here.guidance.MapRouteFactory;
import com.here.guidance.StateEnterAnimator;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.states.StateComponent;
import com.here.guidance.utils.PreferenceHelper;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapRouteHolder;
import com.here.mapcanvas.layer.MapRouteLayer;
import com.here.mapcanvas.traffic.TrafficLayerManager;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.utils.Preconditions;

import java.util.List;
import java.util.Locale;

public class GuidanceStatePresenter implements StateComponent, GuidanceManager.GuidanceManagerListener,
        StateEnterAnimator.Listener{

    /**
     * Set by the constructor or updateRoute and used once in resume. There it forces startGuidance
     * even when the manager is not idle, is passed on as the hybrid positioning flag, and is then
     * cleared.
     */
    public boolean m_forceRestartGuidance;
    public static final boolean DEBUG = false;
    public static final String LOG_TAG = "GuidanceStatePresenter";

    /**
     * The presenter hands control back through this listener, either because guidance is over or
     * because a new route must be calculated first.
     */
    public interface FinishGuidanceListener {
        // Callback to indicate that guidance has ended
        void onGuidanceEnded(boolean destinationReached);
        // Callback to indicate route needs to be calculated
        void onRouteCalculationNeeded(@NonNull Route route,
                                      @NonNull LocationPlaceLink destination);
    }

    @NonNull
    public final HereMap m_map;
    @NonNull
    public final MapCanvasView m_mapCanvas;
    @NonNull
    public final RouteMapMarkerFactory m_mapMarkerFactory;
    @NonNull
    public final MapRouteFactory m_mapRouteFactory;
    @NonNull
    public final DriveTiltUpdater m_tiltUpdater;
    @NonNull
    public final MapRouteLayer m_mapRouteLayer;
    @NonNull
    public final GuidanceManager m_guidanceManager;
    @NonNull
    public final GuidancePersistentValueGroup m_guidancePreferences;
    @NonNull
    public final GeneralPersistentValueGroup m_generalPreferences;
    @NonNull
    public final FinishGuidanceListener m_finishGuidancelistener;
    @NonNull
    public final LocationPlaceLink m_destination;
    @NonNull
    public final RoutePersistentValueGroup m_routePreferences;
    @NonNull
    public final GuidanceStatePresentable m_guidanceState;

    /**
     * Null until the first addRouteToMap. It is replaced on each redraw, so removeRouteFromMap and
     * the traffic listener check it for null.
     */
    public MapRouteHolder m_routeHolder;
    /**
     * The route being guided. It is replaced by updateRoute, by onRerouteEnd, or on resume by the
     * manager's current route when guidance is already running.
     */
    @NonNull
    public Route m_route;

    /**
     * Keeps the traffic display of the current map route in sync with the traffic preference.
     */
    @NonNull
    public final PersistentValueChangeListener<Boolean> m_trafficPersistentListener =
            new PersistentValueChangeListener<Boolean>() {
                @Override
                public void onPreferenceValueChanged(Boolean newValue) {
                    if (m_routeHolder != null) {
                        MapRoute mapRoute = m_routeHolder.getRoute();
                        if (mapRoute != null) {
                            // Route traffic needs both the new TrafficEnabled value and
                            // AllowOnlineConnection. For example, true with online disabled gives
                            // false. addRouteToMap uses the same rule.
                            mapRoute.setTrafficEnabled(newValue
                                    && m_generalPreferences.AllowOnlineConnection.get());
                        }
                    }
                }
            };

    /**
     * ShowTraffic only toggles the canvas traffic-flow overlay, which is separate from the traffic
     * colouring on the route line.
     */
    @NonNull
    public final PersistentValueChangeListener<Boolean> m_trafficShownPersistentListener =
            newValue -> enableTrafficFlow(newValue);

    public GuidanceStatePresenter(@NonNull GuidanceStatePresentable guidanceStatePresentable,
                                  @NonNull FinishGuidanceListener finishGuidanceListener,
                                  @NonNull GuidanceManager guidanceManager,
                                  @NonNull Route route,
                                  @NonNull LocationPlaceLink destination,
                                  @NonNull MapCanvasView mapCanvas,
                                  @NonNull RoutePersistentValueGroup routePreferences,
                                  @NonNull GuidancePersistentValueGroup guidancePreferences,
                                  @NonNull GeneralPersistentValueGroup generalPreferences,
                                  @NonNull RouteMapMarkerFactory mapMarkerFactory,
                                  @NonNull MapRouteFactory mapRouteFactory,
                                  @NonNull MapRouteLayer mapRouteLayer,
                                  boolean forceRestartGuidance) {
        m_guidanceState = guidanceStatePresentable;
        m_finishGuidancelistener = finishGuidanceListener;
        m_route = route;
        m_destination = destination;
        m_mapCanvas = mapCanvas;
        m_map = m_mapCanvas.getMap();
        m_tiltUpdater = new DriveTiltUpdater(m_mapCanvas);
        m_routePreferences = routePreferences;
        m_guidancePreferences = guidancePreferences;
        m_generalPreferences = generalPreferences;
        m_guidanceManager = guidanceManager;
        m_mapMarkerFactory = mapMarkerFactory;
        m_mapRouteFactory = mapRouteFactory;
        m_mapRouteLayer = mapRouteLayer;
        m_forceRestartGuidance = forceRestartGuidance;

        // The listeners are added here rather than in resume, so each presenter registers them
        // once, not on every resume.
        m_generalPreferences.TrafficEnabled.addListener(m_trafficPersistentListener);
        m_generalPreferences.ShowTraffic.addListener(m_trafficShownPersistentListener);
    }

    @Override
    public void show() {

    }

    @Override
    public void hide() {

    }

    @Override
    public void pause() {
        // While paused, the map stops following guidance and reroute callbacks no longer reach
        // this presenter. resume adds the listener back, but map updates and tilt restart only
        // from onAnimationFinished.
        m_guidanceManager.stopMapUpdate(m_map);
        m_guidanceManager.removeListener(this);
        m_tiltUpdater.stop();
    }

    @Override
    public void resume() {
        // If guidance finished while paused, the end is reported instead of resuming, and nothing
        // else in resume runs.
        if (m_guidanceManager.getGuidanceState() == GuidanceManager.State.FINISHED) {
            onGuidanceEnded();
            return;
        }

        /* Confirm if the route has changed. Check route options to see if they have
         *  changed */
        if (!m_routePreferences.checkIfOptionsMatch(m_route)) {
            // Route options changed while away, so guidance is stopped and handed back for
            // recalculation. This returns before the listener is added.
            onRouteCalculationNeeded();
            return;
        }

        // The listener is added before guidance is started or resumed, so state and reroute
        // callbacks from those calls reach this presenter.
        m_guidanceManager.addListener(this);

        if (m_guidanceManager.getGuidanceState() == GuidanceManager.State.IDLE
                || m_forceRestartGuidance) {
            // A forced restart from updateRoute or the constructor starts guidance with hybrid
            // positioning forced. The flag is then cleared so later resumes do not restart again.
            startGuidance(m_forceRestartGuidance);
            m_forceRestartGuidance = false;
        } else if (m_guidanceManager.isGuiding()) {
            // When guidance is already running, the manager's route may have been replaced by a
            // reroute while paused, so it is adopted. A null route keeps the current one.
            Route currentRoute = m_guidanceManager.getRoute();
            if (currentRoute != null) {
                m_route = currentRoute;
            }
        }

        // During a reroute the old route stays hidden, and onRerouteEnd draws the new one.
        if (m_guidanceManager.isRerouting()) {
            // Don't add route to map while rerouting, just hide it
            removeRouteFromMap();
        } else {
            // Add route to map
            addRouteToMap();
        }

        // ShowTraffic cannot stay on while TrafficEnabled is off.
        if (!m_generalPreferences.TrafficEnabled.get()) {
            // Traffic is not allowed -> disable the flow option too
            m_generalPreferences.ShowTraffic.setAsync(false);
        }

        // Enable traffic flow on the map if it should be shown
        enableTrafficFlow(m_generalPreferences.ShowTraffic.get());
        m_mapCanvas.set3DBuildingsVisibility(m_guidancePreferences.ShowExtrudedBuildings.get());

        // Guidance resumes only after the route and map settings above are applied.
        m_guidanceManager.resumeGuidance();
    }

    @Override
    public void onGuidanceStateChanged(GuidanceManager.State state) {

    }

    @Override
    public void onNewInstruction(Maneuver maneuver) {

    }

    @Override
    public void onManeuverEvent() {
    }

    @Override
    public void onRerouteBegin() {
        removeRouteFromMap();
    }

    @Override
    public void onRerouteEnd(@NonNull Route newRoute) {
        m_route = newRoute;
        addRouteToMap();
    }

    @Override
    public void onRerouteFailed() {
        // The route is not redrawn here, so the one removed in onRerouteBegin stays off the map.
        m_guidanceState.showDialogFragment(4102);
    }

    @Override
    public void onGuidanceFailed(@NonNull NavigationManager.Error error) {
    }

    public void setSpeedWarningOptions() {
        m_guidanceManager.setSpeedWarningOptions();
    }

    /**
     * Steps run in this order: stop callbacks, stop and reset guidance, then hand the current
     * route and destination to the listener. checkNotNull throws if either is null.
     */
    public void onRouteCalculationNeeded() {
        if (m_finishGuidancelistener != null) {
            // remove listener
            m_guidanceManager.removeListener(this);
            m_guidanceManager.stopGuidance();
            m_guidanceManager.resetGuidance();
            // call flow to calculate new route
            m_finishGuidancelistener.onRouteCalculationNeeded(
                    Preconditions.checkNotNull(m_route),
                    Preconditions.checkNotNull(m_destination));
        }
    }

    /**
     * Starts guidance without forcing hybrid positioning.
     */
    public void startGuidance() {
        startGuidance(false);
    }

    /**
     * Only records the route. The restart happens on the next resume, which sees the flag and
     * calls startGuidance(true).
     */
    public void updateRoute(@NonNull Route route){
        m_forceRestartGuidance = true;
        m_route = route;
    }

    public void startGuidance(boolean shouldRunHybridPositioningForce){
        m_guidanceManager.startGuidance(m_route, m_destination, shouldRunHybridPositioningForce);
    }

    /**
     * The intent is cleared first in every case. A running or paused session is stopped, and its
     * end is expected through the manager's onGuidanceEnded callback. In any other state the end
     * is reported directly.
     */
    public void finishGuidance() {
        m_guidanceState.clearIntent();
        final GuidanceManager.State guidanceState = m_guidanceManager.getGuidanceState();
        if ((guidanceState == GuidanceManager.State.RUNNING)
                || (guidanceState == GuidanceManager.State.PAUSED)) {
            m_tiltUpdater.stop();

            m_guidanceManager.stopGuidance();
            return;
        }

        onGuidanceEnded();
    }

    private void enableTrafficFlow(boolean enabled) {
        m_mapCanvas.setShowTrafficInfo(enabled);
    }

    @Override
    public void onGuidanceEnded() {
        // Simulation is switched off when guidance ends. The manager is reset before the
        // destination-reached result is read and passed to the listener.
        if (m_guidancePreferences.SimulationEnabled.get()) {
            m_guidancePreferences.SimulationEnabled.setAsync(false);
        }
        m_guidanceManager.resetGuidance();
        m_finishGuidancelistener.onGuidanceEnded(m_guidanceManager.isDestinationReached());
    }

    /**
     * Only the stored holder is removed from the layer. m_routeHolder keeps its value, so a later
     * remove or addRouteToMap can act on it again.
     */
    private void removeRouteFromMap() {
        if (m_routeHolder != null) {
            m_mapRouteLayer.removeRoute(m_routeHolder);
        }
    }

    /**
     * Builds a new map route from the native route, with traffic on only when TrafficEnabled and
     * AllowOnlineConnection are both true and maneuver numbers hidden. It then creates a
     * destination marker and swaps in a new holder carrying the current map scheme.
     */
    public void addRouteToMap() {
        final boolean allowOnline = m_generalPreferences.AllowOnlineConnection.get();

        final MapRoute mapRoute = m_mapRouteFactory.createMapRoute()
                .setRoute(m_route.getNativeRoute())
                .setTrafficEnabled(m_generalPreferences.TrafficEnabled.get() && allowOnline)
                .setManeuverNumberVisible(false);

        final MapMarker destinationMarker = m_mapMarkerFactory
                .create(RouteMapMarkerFactory.MarkerType.DESTINATION, m_route.getDestination());

        removeRouteFromMap();
        m_routeHolder = m_mapRouteFactory.createMapRouteHolder(m_mapCanvas.getContext());
        m_routeHolder.setMapRoute(mapRoute);
        m_routeHolder.setMapScheme(m_mapCanvas.getMapScheme());
        m_routeHolder.setDestinationFlagMarker(destinationMarker, m_destination);

        // The previous holder is removed from the route layer first, so only this route is drawn.
        m_mapRouteLayer.addRoute(m_routeHolder);
    }

    /**
     * Returns true only when this dialog was never shown, the device language is not English, and
     * the catalog offers the language. A null or empty catalog counts as offering it, so for a
     * German device with an empty catalog the result is true unless the flag is set.
     */
    public boolean shouldShowDialogForCurrentLanguage() {
        final List<VoicePackage> voicePackageList =  getVoiceCatalog().getCatalogList();
        final String currentLocaleLanguage = Locale.getDefault().getDisplayLanguage();
        boolean hasVoiceLanguageAvailable = true;

        if (voicePackageList != null && !voicePackageList.isEmpty()) {
            hasVoiceLanguageAvailable =
                    isCurrentLanguageInCatalog(currentLocaleLanguage, voicePackageList);
        }

        return !m_guidancePreferences.GuidanceDownloadNewVoiceDialogShown.get() &&
                !Locale.getDefault().getLanguage().equalsIgnoreCase(Locale.ENGLISH.getLanguage()) &&
                hasVoiceLanguageAvailable;
    }

    /**
     * Needs GPS for any dialog. The offline dialog needs traffic updates on, online mode allowed,
     * no connection and no earlier notice. The notice flag is set before the dialog is shown, and
     * any other case falls through to the voice checks.
     */
    public void showDialogIfNeeded(TrafficLayerManager trafficManager, NetworkManager networkManager,
                                   @NonNull LocationManager locationManager, GeneralPersistentValueGroup generalPreferences) {
        if (PositioningManagerAdapter.isGpsAvailable(locationManager)) {
            if (trafficManager.isUpdateEnabled() && generalPreferences.AllowOnlineConnection.get()
                    && !networkManager.isConnected() && !networkManager.hasNotifiedMissingOnlineMode()) {
                networkManager.setNotifiedMissingOnlineMode(true);
                m_guidanceState.showDialogFragment(4098);
            } else {
                showVoiceDialogIfNeeded();
            }
        }
    }

    public void showVoiceDialogIfNeeded() {
        // The missing-voice-skin dialog takes precedence. The language dialog is considered only
        // when that one is not shown, and at most one dialog is shown per call, each marked as
        // shown afterwards.
        if (!m_guidancePreferences.GuidanceNoVoiceSkinDialogShown.get() && !PackageLoader.isLocalVoiceSkinAvailable()) {
            m_guidanceState.showDialogFragment(4101);
            m_guidancePreferences.GuidanceNoVoiceSkinDialogShown.setAsync(true);
        } else if (shouldShowDialogForCurrentLanguage()) {
            m_guidanceState.showDialogFragment(4103);
            m_guidancePreferences.GuidanceDownloadNewVoiceDialogShown.setAsync(true);
        }
    }

    @NonNull
    public Route getRoute() {
        return m_route;
    }

    public LocationPlaceLink getDestination() {
        return m_destination;
    }

    /**
     * Read from the guidance preferences on every call, so the value used in onAnimationFinished
     * reflects the latest setting.
     */
    public NavigationManager.MapUpdateMode getMapUpdateMode() {
        return PreferenceHelper.getMapUpdateMode(m_guidancePreferences);
    }

    /**
     * Only sets the preference. The route's traffic picks it up the next time addRouteToMap or the
     * TrafficEnabled listener runs.
     */
    public void goOnline() {
        m_generalPreferences.AllowOnlineConnection.setAsync(true);
    }

    public VoiceCatalogDelegate getVoiceCatalog() {
        return VoiceCatalogProxy.INSTANCE;
    }

    /**
     * Case-insensitive substring match against each package's localized language, with null
     * entries skipped. For example, "english (us)" contains "english", so it matches.
     */
    private boolean isCurrentLanguageInCatalog(String curretnLanguage, List<VoicePackage> voicePackageList) {
        for (int i = 0; i < voicePackageList.size(); i ++) {
            final String voiceLanguage = voicePackageList.get(i).getLocalizedLanguage();

            if (voiceLanguage != null) {
                final String voiceLowerCase = voiceLanguage.toLowerCase(Locale.getDefault());
                final String currentLocaleLowerCase = curretnLanguage.toLowerCase(Locale.getDefault());

                if (voiceLowerCase.contains(currentLocaleLowerCase)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public void onAnimationFinished(StateEnterAnimator animator, boolean canceled) {
        // Map tracking and tilt start only after the state's enter animation ends, using the
        // update mode and tracking orientation set in the guidance preferences at that moment.
        m_guidanceManager.startMapUpdate(m_map, getMapUpdateMode(),
                PreferenceHelper.getTrackingOrientation(m_guidancePreferences));
        m_tiltUpdater.start();
    }
}
