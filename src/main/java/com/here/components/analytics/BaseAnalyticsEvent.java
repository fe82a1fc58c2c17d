/*
 * Holds one analytics event: an ID naming it, the set of destinations, a session ID, the current
 * and previous screen, and a JSON object of properties. Every typed put overload and named setter
 * goes through putKeyValue. putKeyValue creates the property object on first use and returns the
 * event, so calls can be chained. The setters write fixed keys, so filters such as
 * ConnectivityEventFilter can add network data to any event.
 */
package com.here.components.analytics;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.network.NetworkManager;

import java.util.EnumSet;
import java.util.Set;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BaseAnalyticsEvent {
    /**
     * Keys the setters below write into the JSON properties; sinks reading the properties see
     * these names.
     */
    @NonNull public static final String KEY_ALLOW_ONLINE_CONNECTION = "allowOnlineConnection";
    @NonNull public static final String KEY_IS_CONNECTED = "isConnected";
    @NonNull public static final String KEY_NETWORK_SIGNAL_STRENGTH = "networkSignalStrength";
    @NonNull public static final String KEY_NETWORK_TYPE = "networkType";
    @NonNull public static final String KEY_PREVIOUS_SCREEN_NAME = "previousScreenName";
    @NonNull public static final String KEY_SCREEN_NAME = "screenName";
    @NonNull public static final String KEY_WIFI_LINK_SPEED = "wifiLinkSpeed";
    @NonNull public static final String KEY_WIFI_SIGNAL_STRENGTH = "wifiSignalStrength";

    @NonNull
    public final Set<Target> m_targets;
    /**
     * Null until the first put, so getProperties returns null for an event that never had a
     * property.
     */
    public JSONObject m_properties;
    public String m_currentScreen;
    public String m_previousScreen;
    /**
     * Defaults to the runtime class's simple name: a subclass named ScreenView reports
     * "ScreenView" unless an ID is passed.
     */
    @NonNull public String m_id;
    /**
     * Zero means not yet assigned; the session handler's filter fills it in for such events.
     */
    public long m_sessionId;

    public enum Target {
        /** The default option if none is provided. Events that use this do not provide targets. */
        AMPLITUDE,
        NPS_AMPLITUDE,
        ADJUST,
        APPBOY,
        APPSFLYER,
        APPTIMIZE,
        BRAZE,
        SEGMENTIO,
        /** A target only to be used by unit tests. */
        TEST
    }

    /**
     * Uses a new single-element set holding the first target, the default for events that name
     * none.
     */
    public BaseAnalyticsEvent() {
        this(EnumSet.of(Target.AMPLITUDE));
    }

    /**
     * Keeps the given set itself, so later changes to that set show in getTargets.
     */
    public BaseAnalyticsEvent(@NonNull Set<Target> targets) {
        m_targets = targets;
        m_id = getClass().getSimpleName();
    }

    public BaseAnalyticsEvent(@NonNull Set<Target> targets, @NonNull String id) {
        m_targets = targets;
        m_id = id;
    }

    /**
     * Chains to the default constructor for its target set, then overwrites the class-name ID that
     * constructor set.
     */
    public BaseAnalyticsEvent(@NonNull String id) {
        this();
        m_id = id;
    }

    @NonNull
    public BaseAnalyticsEvent put(@NonNull String key, @Nullable String value) {
        return putKeyValue(key, value);
    }

    @NonNull
    public BaseAnalyticsEvent put(@NonNull String key, @Nullable Boolean value) {
        return putKeyValue(key, value);
    }

    @NonNull
    public BaseAnalyticsEvent put(@NonNull String key, @Nullable Integer value) {
        return putKeyValue(key, value);
    }

    @NonNull
    public BaseAnalyticsEvent put(@NonNull String key, @Nullable Long value) {
        return putKeyValue(key, value);
    }

    @NonNull
    public BaseAnalyticsEvent put(@NonNull String key, @Nullable Double value) {
        return putKeyValue(key, value);
    }

    @NonNull
    public BaseAnalyticsEvent put(@NonNull String key, @Nullable JSONObject value) {
        return putKeyValue(key, value);
    }

    @NonNull
    public BaseAnalyticsEvent put(@NonNull String key, @Nullable JSONArray value) {
        return putKeyValue(key, value);
    }

    public void setAllowOnlineConnection(boolean allowOnlineConnection) {
        put(KEY_ALLOW_ONLINE_CONNECTION, allowOnlineConnection);
    }

    /**
     * Stored both as a field for getCurrentScreen and as a property, so readers can use either;
     * setPreviousScreen works the same way.
     */
    public void setCurrentScreen(String currentScreen) {
        m_currentScreen = currentScreen;
        put(KEY_SCREEN_NAME, currentScreen);
    }

    public void setIsConnected(boolean isConnected) {
        put(KEY_IS_CONNECTED, isConnected);
    }

    public void setNetworkSignalStrength(int networkSignalStrength) {
        put(KEY_NETWORK_SIGNAL_STRENGTH, networkSignalStrength);
    }

    /**
     * Stores the enum constant's name as a string, not the enum itself.
     */
    public void setNetworkType(@NonNull NetworkManager.NetworkType networkType) {
        put(KEY_NETWORK_TYPE, networkType.name());
    }

    public void setPreviousScreen(String aPreviousScreen) {
        m_previousScreen = aPreviousScreen;
        put(KEY_PREVIOUS_SCREEN_NAME, aPreviousScreen);
    }

    public void setSessionId(long sessionId) {
        m_sessionId = sessionId;
    }

    public void setWifiLinkSpeed(int wifiLinkSpeed) {
        put(KEY_WIFI_LINK_SPEED, wifiLinkSpeed);
    }

    public void setWifiSignalStrength(int wifiSignalStrength) {
        put(KEY_WIFI_SIGNAL_STRENGTH, wifiSignalStrength);
    }

    @Nullable
    public String getCurrentScreen() {
        return m_currentScreen;
    }

    @NonNull
    public String getId() {
        return m_id;
    }

    @Nullable
    public String getPreviousScreen() {
        return m_previousScreen;
    }

    @Nullable
    public JSONObject getProperties() {
        return m_properties;
    }

    public long getSessionId() {
        return m_sessionId;
    }

    @NonNull
    public Set<Target> getTargets() {
        return m_targets;
    }

    @NonNull
    private BaseAnalyticsEvent putKeyValue(@NonNull final String key, @Nullable final Object value) {
        if(m_properties == null) {
            m_properties = new ThreadSafeJSONObject();
        }
        try {
            m_properties.put(key, value);
        } catch (JSONException e) {
            Log.w(BaseAnalyticsEvent.class.getSimpleName(),
                    String.format("Invalid key/value pair for Analytics. %s ", key), e);
        }
        return this;
    }
}
