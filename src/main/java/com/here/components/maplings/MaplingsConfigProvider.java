/*
 * Configures the live core client for the Maplings backend. Hosts and app credentials come from a
 * MaplingsEnvironment, online access follows the user's setting and the network state, and
 * requests use the shared Maplings thread pool. Every request carries the base provider's headers
 * plus a fixed User-Agent and an Accept-Language built from the device locale. Debug and request
 * logging are reported off.
 */
package com.here.components.maplings;

import android.content.Context;
import android.text.TextUtils;

import com.here.components.backends.MaplingsEnvironment;
import com.here.components.backends.Servers;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;
import com.here.live.core.settings.DefaultConfigProvider;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;

public class MaplingsConfigProvider extends DefaultConfigProvider {

    static final String ACCEPT_LANGUAGE_HEADER = "Accept-Language";
    static final String ACCEPT_LANGUAGE_DEFAULT_VALUE = Locale.ENGLISH.getLanguage();
    static final String USER_AGENT_HEADER = "User-Agent";
    static final String USER_AGENT_VALUE = "here-android-app";
    static final double QUALITY_PARAM = 0.9;

    private final Context m_context;
    private final MaplingsEnvironment m_maplingsEnvironment;


    public MaplingsConfigProvider(Context context) {
        this(context, Servers.getMaplingsEnvironment());
    }

    MaplingsConfigProvider(Context context, MaplingsEnvironment maplingsEnvironment) {
        // Keeps only the application context, so the provider does not hold on to a shorter-lived
        // context such as an activity.
        m_context = context.getApplicationContext();
        m_maplingsEnvironment = maplingsEnvironment;
    }

    /**
     * Helper method converting from {@link java.util.Locale} to the equivalent _Accept-Language_
     * header value for HTTP requests.
     *
     * @param defaultLocale the locale to be converted to header string
     * @return the string suitable for _Accept-Language_ HTTP header
     */
    private static String getAcceptLanguageHeaderForLocale(Locale defaultLocale) {
        // An empty language falls back to "en"; a language without a country is sent alone, e.g.
        // "fr"; with a country both forms are sent with the bare language weighted lower, e.g.
        // de_DE gives "de-DE, de;q=0.9".
        if (TextUtils.isEmpty(defaultLocale.getLanguage())) {
            return ACCEPT_LANGUAGE_DEFAULT_VALUE;
        } else if (TextUtils.isEmpty(defaultLocale.getCountry())) {
            return defaultLocale.getLanguage();
        } else {
            return defaultLocale.getLanguage() + "-" + defaultLocale.getCountry() +
                    ", " + defaultLocale.getLanguage() + ";q=" + QUALITY_PARAM;
        }
    }

    @Override
    public String getLiveBackendHost() {
        return m_maplingsEnvironment.getLiveEnvironment().getUrl();
    }

    @Override
    public String getLiveChannelBackendHost() {
        return m_maplingsEnvironment.getLiveChannelEnvironment()
                                    .getUrl();
    }

    @Override
    public String getLivePreferencesBackendHost() {
        return m_maplingsEnvironment.getLivePreferencesEnvironment()
                                    .getUrl();
    }

    @Override
    public String getLiveAppId() {
        return m_maplingsEnvironment.getAppId(m_context);
    }

    @Override
    public String getLiveAppCode() {
        return m_maplingsEnvironment.getAppToken(m_context);
    }

    @Override
    public boolean isDebuggable() {
        return isDebugBuild();
    }

    @Override
    public boolean isOnlineAllowed() {
        GeneralPersistentValueGroup settings = GeneralPersistentValueGroup.getInstance();
        // MaplingsDataStore checks this on every request to choose between its online and offline
        // stores.
        return settings.AllowOnlineConnection.get() && NetworkManager.getInstance().isConnected();
    }

    @Override
    public Map<String, String> getLiveRequestHeaders() {
        // Copies the base headers into a new map before adding to it, so the two values set below
        // replace any the base provider gave for the same names.
        Map<String, String> headers = new HashMap<>(super.getLiveRequestHeaders());
        headers.put(USER_AGENT_HEADER, USER_AGENT_VALUE);
        // The locale is read on every call, so a locale change applies to the next request.
        headers.put(ACCEPT_LANGUAGE_HEADER, getAcceptLanguageHeaderForLocale(getDefaultLocale()));
        return headers;
    }

    @Override
    public ExecutorService getThreadPool() {
        return MaplingsThreadPool.INSTANCE.get();
    }

    /**
     * Package-private so the locale used for Accept-Language can be substituted.
     */
    Locale getDefaultLocale() {
        return Locale.getDefault();
    }

    @Override
    public boolean isDebugBuild() {
        return false;
    }

    @Override
    public boolean logRequestAndResponse() {
        return false;
    }
}
