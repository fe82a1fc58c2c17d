/*
 * Turns the traffic layers that callers request into a live traffic overlay on the map and, on a
 * background thread, decides whether traffic data is offered where the device is. Callers hand it
 * a map and a view through setMap and setMapView. The flow and on-route switches edit the shared
 * layer set, and internalSetTrafficEnabled then attaches or detaches the one vector source as
 * delegate under m_delegateSwitchLock. Two runnables on the main-thread handler rerun that check,
 * every 10 s once layers exist and every 0.5 s while the map is being transformed.
 * ConfigurationLoader reads a country table from an asset, then every ten minutes compares the
 * network's MCC, or a reverse-geocoded country, against it and tells listeners when the status
 * changes.
 */
package com.here.mapcanvas.traffic;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.telephony.TelephonyManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.MapState;
import com.here.android.mpa.mapping.MapTrafficLayer;
import com.here.android.mpa.search.Address;
import com.here.android.mpa.search.ErrorCode;
import com.here.android.mpa.search.Request;
import com.here.android.mpa.search.ReverseGeocodeRequest2;
import com.here.components.map.MapCanvasTheme;
import com.here.components.network.NetworkManager;
import com.here.mapcanvas.MapCanvasView;
import com.here.mapcanvas.MapOptionsManager;
import com.here.mapcanvas.MapScheme;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.utils.FileUtils;
import com.here.utils.Preconditions;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.EnumSet;
import java.util.Hashtable;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This class implements the model for the traffic layers.
 */
@SuppressWarnings("ALL")
public class TrafficLayerManager implements Map.OnTransformListener,
        MapOptionsManager.MapOptionsChangeListener, MapScheme.LightModeChangeListener {
    public static final boolean DEBUG = false;
    public static final boolean DEBUG_ZLVL = false;

    /**
     * Delays in milliseconds between reruns of the lazy and the transform-time layer checks; a
     * value of 0 would stop each runnable from rescheduling itself.
     */
    public static final int LAYER_LAZY_UPDATE_INTERVAL = 10000; /*10s*/
    public static final int LAYER_TRANSFORM_UPDATE_INTERVAL = 500; /*0.5s*/
    /**
     * The INCIDENT layer is removed below this zoom level and added at or above it, so at zoom
     * 13.9 only the flow or on-route layers stay requested.
     */
    public static final int MIN_INCIDENTS_ZOOM_LEVEL = 14;

    /**
     * Process-wide instance created by getInstance; it holds only the application context, and
     * reset clears it together with the vector source.
     */
    @SuppressLint("StaticFieldLeak")
    public static volatile TrafficLayerManager s_instance;
    /**
     * The only TrafficSource ever made delegate; internalSetTrafficEnabled returns early while
     * this is null, e.g. after reset and before the next getInstance.
     */
    public static VectorTrafficSource s_vectorSource;

    @NonNull
    public final Context m_applicationContext;
    public Map m_map;
    public MapCanvasView m_view;
    public TextView m_zoomLevelDebug;
    /**
     * Last enabled value passed to internalSetTrafficEnabled; the periodic checks replay it so the
     * incident layer follows zoom changes.
     */
    public boolean m_trafficEnabled;
    /**
     * Layers wanted by callers, handed to the delegate by setTrafficDelegate; an empty set means
     * traffic is turned off.
     */
    @NonNull
    public final Set<MapTrafficLayer.RenderLayer> m_trafficLayers =
            EnumSet.noneOf(MapTrafficLayer.RenderLayer.class);
    /**
     * Currently attached source, or null when traffic is off; isTrafficEnabled reports on this
     * field rather than on m_trafficEnabled, and it is swapped only under m_delegateSwitchLock.
     */
    public TrafficSource m_trafficDelegate;
    public final Object m_delegateSwitchLock = new Object();
    public final ArrayList<TrafficAvailabilityListener> m_listeners =
            new ArrayList<>();
    /**
     * Maps each mobile country code from the asset to the country code string of its entry; filled
     * by the loader thread before its first availability check.
     */
    public final Hashtable<Integer, String> m_supportedCountries = new Hashtable<>();
    /**
     * Latest availability result, written on the loader thread or in the geocoder callback;
     * listeners hear of it only when it changes.
     */
    public TrafficAvailabilityStatus m_trafficAvailable;
    @NonNull
    public final Handler m_handler;
    public boolean m_isUpdateEnabled;
    public ConfigurationLoader m_configurationLoader;
    public BooleanPersistentValue m_allowOnlineSetting;

    /**
     * Keeps the application context rather than the given one and binds the handler to the main
     * looper, so both update runnables run on the UI thread.
     */
    public TrafficLayerManager(@NonNull Context applicationContext) {
        m_isUpdateEnabled = false;
        m_trafficAvailable = TrafficAvailabilityStatus.UNKNOWN;
        m_applicationContext = applicationContext.getApplicationContext();
        m_handler = new Handler(Looper.getMainLooper());
    }

    @NonNull
    public static TrafficLayerManager getInstance(Context context) {
        // All creation happens inside the class lock, and an instance returned here always comes
        // with a vector source created in the same block.
        synchronized (TrafficLayerManager.class) {
            if (s_instance == null) {
                synchronized (TrafficLayerManager.class) {
                    final Context applicationContext =
                            Preconditions.checkNotNull(context.getApplicationContext());
                    if (s_instance == null) {
                        s_instance = new TrafficLayerManager(applicationContext);
                    }
                    if (s_vectorSource == null) {
                        s_vectorSource = new VectorTrafficSource();
                    }
                }
            }

            return Preconditions.checkNotNull(s_instance);
        }
    }

    /**
     * Clears both statics so the next getInstance call builds a fresh manager and a fresh vector
     * source.
     */
    public static void reset() {
        s_instance = null;
        s_vectorSource = null;
    }

    public boolean isUpdateEnabled() {
        return m_isUpdateEnabled;
    }

    /**
     * Traffic counts as on only while a delegate is attached, so this turns false after a check
     * finds the network down even if layers are still requested.
     */
    public boolean isTrafficEnabled() {
        return m_trafficDelegate != null;
    }

    private void enableDebugOutput() {
        m_zoomLevelDebug = new TextView(m_view.getContext());
        m_zoomLevelDebug.setTextSize(18.0f);
        m_zoomLevelDebug.setTop(80);
        m_zoomLevelDebug.setTextColor(Color.RED);
    }

    /**
     * A non-null view registers this manager for option and light-mode changes; a null view stops
     * both runnables, detaches the delegate while the map is still known, and unregisters from the
     * previous view. Call setMap first so the flow call below finds a map.
     */
    public void setMapView(MapCanvasView view) {
        if (view != null) {
            m_view = view;
            MapOptionsManager.getInstance().addOnMapOptionsChangeListener(this);

            // When isFlagOSet holds, the saved traffic-flow option is applied at once;
            // setTrafficFlowEnabled does nothing while no map has been set.
            if (m_view.getConfiguration().isFlagOSet()) {
                setTrafficFlowEnabled(MapOptionsManager.getInstance().getMapOptions().isTrafficFlowEnabled());
            }

            m_view.getMapScheme().addLightModeChangedListener(this);
            // Restarts the 10 s check only when layers were already requested, e.g. when a view is
            // attached again after being cleared.
            if (!m_trafficLayers.isEmpty()) {
                triggerLazyTrafficUpdater();
            }
        } else {
            // Callbacks are removed first so no queued check attaches a delegate again after it is
            // detached below.
            m_handler.removeCallbacks(m_trafficLayerLazyUpdateRunnable);
            m_handler.removeCallbacks(m_trafficLayerTransformUpdateRunnable);
            synchronized (m_delegateSwitchLock) {
                // Local copy so the null check and the onDetach call use the same map reference.
                Map map = m_map;
                if (m_trafficDelegate != null && map != null) {
                    m_trafficDelegate.onDetach(map);
                }
                m_trafficDelegate = null;
            }

            if (m_view != null) {
                MapOptionsManager.getInstance().removeOnMapOptionsChangeListener(this);
                m_view.getMapScheme().removeLightModeChangedListener(this);
                m_view = null;
            }
        }
    }

    public void setMap(Map map) {
        if (map != null) {
            m_map = map;
            // Registering as transform listener is what drives onMapTransformStart and
            // onMapTransformEnd; passing null unregisters from the stored map.
            m_map.addTransformListener(this);
        } else {
            if (m_map != null) {
                m_map.removeTransformListener(this);
            }
            m_map = null;
        }
    }

    public void setAllowOnline(BooleanPersistentValue allowOnlineSetting) {
        m_allowOnlineSetting = allowOnlineSetting;
    }

    private boolean getAllowOnline() {
        // Online use counts as allowed only when a setting was given and reads true; with no
        // setting every enable request is treated as disallowed.
        return m_allowOnlineSetting != null && m_allowOnlineSetting.get();
    }

    public void startAvailabilityCheck() {
        // Each call starts a new loader thread; stopAvailabilityCheck signals only the one stored
        // here.
        m_configurationLoader = new ConfigurationLoader();
        m_configurationLoader.start();
    }

    public void stopAvailabilityCheck() {
        if (m_configurationLoader != null) {
            // The loader only sees a flag; it ends after its current sleep of up to 30 s, while
            // the listener list is emptied at once, so a change found meanwhile reaches no one.
            m_configurationLoader.stopAvailabilityCheck();
        }
        synchronized (m_listeners) {
            m_listeners.clear();
        }
    }

    private void triggerLazyTrafficUpdater() {
        // Removing before posting keeps a single pending copy of the lazy runnable, which then
        // reschedules itself every LAYER_LAZY_UPDATE_INTERVAL.
        m_handler.removeCallbacks(m_trafficLayerLazyUpdateRunnable);
        m_handler.post(m_trafficLayerLazyUpdateRunnable);
    }

    public void addListener(TrafficAvailabilityListener listener) {
        synchronized (m_listeners) {
            m_listeners.add(listener);
        }
    }

    public void removeListener(TrafficAvailabilityListener listener) {
        synchronized (m_listeners) {
            m_listeners.remove(listener);
        }
    }

    /**
     * Stores the flag and pauses or resumes the current delegate if there is one.
     */
    public void setUpdatesEnabled(boolean flow) {
        synchronized (m_delegateSwitchLock) {
            m_isUpdateEnabled = flow;
            if (m_trafficDelegate != null) {
                if (flow) {
                    m_trafficDelegate.onResume();
                } else {
                    m_trafficDelegate.onPause();
                }
            }
        }
    }

    /**
     * Sets traffic flow overlay to enabled or disabled state.
     * @param enabled for enabling or disabling the overlay
     */
    public void setTrafficFlowEnabled(boolean enabled) {
        synchronized (m_delegateSwitchLock) {
            if (m_map != null) {
                // FLOW is added only when online use is allowed; turning it off also drops
                // INCIDENT, which the zoom check adds again only while another layer keeps traffic
                // on.
                boolean enableFlow = enabled && getAllowOnline();
                if (enableFlow) {
                    m_trafficLayers.add(MapTrafficLayer.RenderLayer.FLOW);
                    triggerLazyTrafficUpdater();
                } else {
                    m_trafficLayers.remove(MapTrafficLayer.RenderLayer.FLOW);
                    m_trafficLayers.remove(MapTrafficLayer.RenderLayer.INCIDENT);
                }
                MapState state = Preconditions.checkNotNull(
                        m_map.getMapState(),
                        "setTrafficFlowEnabled(): MapState should not be null");

                // Traffic stays on while any layer remains, e.g. with ONROUTE still set after FLOW
                // is removed.
                internalSetTrafficEnabled(!m_trafficLayers.isEmpty(), state);

                // Runs after internalSetTrafficEnabled so a delegate newly attached there is
                // resumed as well, or paused when no layer is left.
                setUpdatesEnabled(!m_trafficLayers.isEmpty());
            }
        }
    }

    /**
     * Sets the traffic and jams overlay on the active route to enabled or disabled state.
     * This overlay is only enabled when online access is allowed.
     * @param onRoute for enabling or disabling the traffic and jam overlay on the route.
     */
    public void setTrafficOnRoute(boolean onRoute) {
        if (m_map != null && m_map.getMapState() != null) {
            // Same pattern as the flow switch, for ONROUTE, but the update flag is left as it is.
            boolean enableRoute = onRoute && getAllowOnline();
            if (enableRoute) {
                m_trafficLayers.add(MapTrafficLayer.RenderLayer.ONROUTE);
                triggerLazyTrafficUpdater();
            } else {
                m_trafficLayers.remove(MapTrafficLayer.RenderLayer.ONROUTE);
            }
            internalSetTrafficEnabled(!m_trafficLayers.isEmpty(), m_map.getMapState());
        }
    }

    /**
     * If the given source already is the delegate only its layer set is refreshed; otherwise the
     * new one is attached before the old one is detached, so the map always has a source in
     * between.
     */
    private void setTrafficDelegate(@NonNull TrafficSource delegate, @NonNull Map map) {
        synchronized (m_delegateSwitchLock) {
            if (m_trafficDelegate != null
                    && delegate.equals(m_trafficDelegate)) {
                delegate.setTrafficLayers(m_trafficLayers);
            } else {
                delegate.onAttach(map);
                delegate.setTrafficLayers(m_trafficLayers);
                if (m_trafficDelegate != null) {
                    m_trafficDelegate.onDetach(map);
                }
                m_trafficDelegate = delegate;
            }
        }
    }

    /**
     * Returns the first three digits of the network operator string, e.g. 262 from "26201";
     * returns -1 on non-GSM phones, on strings shorter than three characters or on a non-numeric
     * prefix, which sends the loader to the position-based lookup.
     */
    private int getMCC(@NonNull Context applicationContext) {
        TelephonyManager telephonyManager =
                (TelephonyManager) applicationContext.getSystemService(Context.TELEPHONY_SERVICE);
        if (telephonyManager.getPhoneType() != TelephonyManager.PHONE_TYPE_GSM) {
            // the MCC is only read from the network operator on GSM phones.
            return -1;
        } else {
            String mccmnc = telephonyManager.getNetworkOperator();
            if (mccmnc != null && mccmnc.length() >= 3) {
                try {
                    return Integer.parseInt(mccmnc.substring(0, 3));
                } catch (NumberFormatException e) {
                    return -1;
                }
            }
        }
        return -1;
    }

    @Override
    public void onTransitLineEnabledChanged(boolean enabled) {

    }

    @Override
    public void onTrafficEnabledChanged(boolean enabled) {
        // Applies the traffic option only when isFlagOSet holds for the current view; setMapView
        // registers this listener only after storing a view.
        if (m_view.getConfiguration().isFlagOSet()) {
            maybeEnableUpdate(enabled);
        }
    }

    @Override
    public void onThemeChanged(MapCanvasTheme theme) {
        // do nothing
    }

    @Override
    public void onMapSchemeChanged() {
        // do nothing
    }

    @Override
    public void onLightModeChanged(@NonNull MapScheme.LightMode oldMode, @NonNull MapScheme.LightMode newMode) {
        // do nothing
    }

    private void maybeEnableUpdate(boolean enable) {
        setTrafficFlowEnabled(enable);
    }

    /**
     * Replays the last enabled value so that, at the current zoom, INCIDENT is added or removed
     * and the delegate refreshed.
     */
    private void checkForTrafficLayerUpdate() {
        // checking for a valid zoom level and the rest will be handled in internalSetTrafficEnabled.
        if (m_map == null) {
            return;
        }

        MapState mapState = Preconditions.checkNotNull(
                m_map.getMapState(),
                "checkForTrafficLayerUpdate(): MapState should not be null");
        synchronized (m_delegateSwitchLock) {
            internalSetTrafficEnabled(m_trafficEnabled, mapState);
        }
    }

    /**
     * Detaches and clears the delegate when traffic is off, the network is down or online use is
     * disallowed; otherwise chooses the incident layer from the zoom level and attaches the vector
     * source or refreshes its layers.
     */
    private void internalSetTrafficEnabled(boolean enabled, @NonNull MapState mapState) {
        synchronized (m_delegateSwitchLock) {
            Map map = m_map;
            if (map == null || s_vectorSource == null) {
                // map not yet set.
                return;
            }
            // Recorded before the network checks so later periodic reruns turn traffic back on
            // once the connection returns.
            m_trafficEnabled = enabled;
            if (!enabled
                    || !NetworkManager.getInstance().isConnected()
                    || !getAllowOnline()) {
                if (m_trafficDelegate != null) {
                    m_trafficDelegate.onDetach(map);
                    m_trafficDelegate = null;
                }
                return;
            }

            // ignore incidents under a certain zoom level.
            if (mapState.getZoomLevel() < MIN_INCIDENTS_ZOOM_LEVEL) {
                m_trafficLayers.remove(MapTrafficLayer.RenderLayer.INCIDENT);
            } else {
                m_trafficLayers.add(MapTrafficLayer.RenderLayer.INCIDENT);
            }
            // we always use the vector source.
            setTrafficDelegate(Preconditions.checkNotNull(s_vectorSource), map);
        }
    }

    /**
     * Pauses the delegate while the map moves and starts the 0.5 s check loop, which keeps the
     * incident layer in step with the changing zoom.
     */
    @Override
    public void onMapTransformStart() {
        synchronized (m_delegateSwitchLock) {
            if (m_trafficDelegate != null) {
                m_trafficDelegate.onPause();
            }
            if (m_map != null) {
                m_handler.post(m_trafficLayerTransformUpdateRunnable);
            }
        }
    }

    @Override
    @SuppressLint("SetTextI18n")
    public synchronized void onMapTransformEnd(MapState mapState) {
        synchronized (m_delegateSwitchLock) {
            if (m_trafficDelegate != null) {
                m_trafficDelegate.onResume();
            }
        }
        // Stops the transform loop; the layer set stays as the last check computed it, and the
        // lazy 10 s loop continues on its own.
        m_handler.removeCallbacks(m_trafficLayerTransformUpdateRunnable);
        if (m_zoomLevelDebug != null) {
            final double zlvl = m_map.getZoomLevel();
            m_zoomLevelDebug.setText("ZLVL: " + zlvl);
        }
    }

    /**
     * Reposts itself, so after triggerLazyTrafficUpdater it keeps running every 10 s until
     * setMapView(null) removes it.
     */
    @NonNull
    public final Runnable m_trafficLayerLazyUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            checkForTrafficLayerUpdate();
            if (LAYER_LAZY_UPDATE_INTERVAL > 0) {
                m_handler.postDelayed(m_trafficLayerLazyUpdateRunnable,
                        LAYER_LAZY_UPDATE_INTERVAL);
            }
        }
    };

    /**
     * Reposts itself every 0.5 s from onMapTransformStart until onMapTransformEnd or
     * setMapView(null) removes it.
     */
    @NonNull
    public final Runnable m_trafficLayerTransformUpdateRunnable = new Runnable() {
        @Override
        public void run() {
            checkForTrafficLayerUpdate();
            if (LAYER_TRANSFORM_UPDATE_INTERVAL > 0) {
                m_handler.postDelayed(m_trafficLayerTransformUpdateRunnable,
                        LAYER_TRANSFORM_UPDATE_INTERVAL);
            }
        }
    };

    /**
     * A listener which is notified after a dynamic traffic related change.
     */
    public interface TrafficAvailabilityListener {
        void statusChanged(TrafficAvailabilityStatus trafficAvailabilityStatus);
    }

    public enum TrafficAvailabilityStatus {
        /**
         * Availability status cannot be determined.
         */
        UNKNOWN,
        /**
         * Traffic (data) is available.
         */
        AVAILABLE,
        /**
         * There is no traffic data for the current location.
         */
        UNAVAILABLE
    }

    /**
     * A thread which loads the traffic configuration file, performs the automatic checks in which
     * countries traffic data is available and propagates these results to the registered listeners.
     */
    public class ConfigurationLoader extends Thread {
        /**
         * Volatile so a stop request from another thread is seen by the loop conditions between
         * sleeps.
         */
        public volatile boolean m_keepRunning = true;

        public ConfigurationLoader() {
            super(ConfigurationLoader.class.getSimpleName());
        }

        /**
         * Loads the table once, then checks availability and waits 20 × 30 s = 10 minutes before
         * checking again, testing the stop flag before each 30 s sleep.
         */
        @Override
        public void run() {
            Looper.prepare();
            loadConfigurationFile(m_applicationContext);
            while (m_keepRunning) {
                determineTrafficAvailability(m_applicationContext);
                for (int i = 0; i < 20 && m_keepRunning; i++) {
                    SystemClock.sleep(30 * 1000);
                }
            }
        }

        public void stopAvailabilityCheck() {
            m_keepRunning = false;
        }

        /**
         * With an MCC, availability comes from the table keys. Without one, it polls each second
         * for a GPS or network position, reverse-geocodes it offline and looks up the returned
         * country code; a missing or invalid position counts as UNAVAILABLE.
         */
        private void determineTrafficAvailability(@NonNull Context applicationContext) {
            int mcc = getMCC(applicationContext);
            if (mcc != -1) {
                TrafficAvailabilityStatus status = isTrafficAvailableforMCC(mcc);
                if (m_trafficAvailable != status) {
                    m_trafficAvailable = status;
                    notifyListeners();
                }
            } else {
                while (m_keepRunning
                        && !PositioningManager.getInstance()
                                .hasValidPosition(PositioningManager.LocationMethod.GPS_NETWORK)) {
                    SystemClock.sleep(1000);
                }
                if (!m_keepRunning) return;

                GeoCoordinate lastPosition =
                        PositioningManager.getInstance().getPosition().getCoordinate();
                if (lastPosition != null && lastPosition.isValid()) {
                    ReverseGeocodeRequest2 reverseGeocodeRequest =
                            new ReverseGeocodeRequest2(lastPosition);
                    reverseGeocodeRequest.setConnectivity(Request.Connectivity.OFFLINE);
                    reverseGeocodeRequest.execute(
                            (location, errorCode) -> {
                                // Any geocoder error or missing address yields UNKNOWN, which
                                // listeners also receive when it differs from the previous status.
                                TrafficAvailabilityStatus status = TrafficAvailabilityStatus.UNKNOWN;
                                if (errorCode == ErrorCode.NONE
                                        && location != null
                                        && location.getAddress() != null) {
                                    Address address = location.getAddress();
                                    String countryCode = address.getCountryCode();
                                    // Hashtable.contains searches values, so the country code is
                                    // compared with the code strings stored per MCC, not with the
                                    // MCC keys.
                                    if (m_supportedCountries.contains(countryCode)) {
                                        status = TrafficAvailabilityStatus.AVAILABLE;
                                    } else {
                                        status = TrafficAvailabilityStatus.UNAVAILABLE;
                                    }
                                }
                                if (m_trafficAvailable != status) {
                                    m_trafficAvailable = status;
                                    notifyListeners();
                                }
                            });
                } else {
                    TrafficAvailabilityStatus status = m_trafficAvailable;
                    if (status != TrafficAvailabilityStatus.UNAVAILABLE) {
                        m_trafficAvailable = TrafficAvailabilityStatus.UNAVAILABLE;
                        notifyListeners();
                    }
                }
            }
        }

        /**
         * Only codes listed in the asset count as available; a table left empty by a failed load
         * makes every MCC UNAVAILABLE.
         */
        private TrafficAvailabilityStatus isTrafficAvailableforMCC(int mcc) {
            if (m_supportedCountries.containsKey(mcc)) {
                return TrafficAvailabilityStatus.AVAILABLE;
            }
            return TrafficAvailabilityStatus.UNAVAILABLE;
        }

        /**
         * Reads the whole asset in 4 KB chunks, decodes it as UTF-8 and, for each entry of the TEC
         * array, stores every MCC number against that entry's ISO3166-1_3 string; a duplicate MCC
         * keeps the code of the later entry. On a read or parse error it stops there, keeping
         * entries already stored.
         */
        private JSONObject loadConfigurationFile(@NonNull Context applicationContext) {
            InputStream is = null;
            try {
                is = applicationContext.getAssets().open("TEC.json");
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                int len;
                while ((len = is.read(buf)) > 0) {
                    os.write(buf, 0, len);
                }
                String data = os.toString(StandardCharsets.UTF_8.name());

                JSONObject object = new JSONObject(data);
                JSONArray array = object.getJSONArray("TEC");
                synchronized (m_supportedCountries) {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject jsonObject = array.getJSONObject(i);
                        JSONArray mcc = jsonObject.getJSONArray("MCC");
                        for (int j = 0; j < mcc.length(); j++) {
                            int mccValue = mcc.getInt(j);
                            m_supportedCountries.put(mccValue, jsonObject.getString("ISO3166-1_3"));
                        }
                    }
                }
            } catch (IOException | JSONException e) {
                return null;
            } finally {
                // Closes the stream whether reading and parsing succeed or throw.
                FileUtils.safeCloseIfOpen(is);
            }
            return null;
        }

        /**
         * Copies the list under its lock and calls listeners outside it, so a listener may add or
         * remove listeners during the call; calls run on whichever thread found the change.
         */
        private void notifyListeners() {
            CopyOnWriteArrayList<TrafficAvailabilityListener> listeners;
            synchronized (m_listeners) {
                listeners = new CopyOnWriteArrayList<>(m_listeners);
            }
            for (TrafficAvailabilityListener listener : listeners) {
                listener.statusChanged(m_trafficAvailable);
            }
        }
    }
}
