/*
 * Supplies the built-in configuration that LiveConfig uses until another provider is set. Hosts,
 * ports, versions, headers and limits come from the Live, Channels and Preferences constant
 * classes. Schemes, the preferences version, app credentials and flags are fixed literals in this
 * class. The thread pool is the shared DefaultThreadPool instance, so every caller of
 * getThreadPool gets the same executor.
 */
package com.here.live.core.settings;

import com.here.live.core.settings.config.Channels;
import com.here.live.core.settings.config.Live;
import com.here.live.core.settings.config.Preferences;

import java.util.Map;
import java.util.concurrent.ExecutorService;

public class DefaultConfigProvider implements LiveConfigProvider {

    @Override
    public String getLiveBackendScheme() {
        return "https";
    }

    @Override
    public String getLiveBackendHost() {
        return Live.BACKEND_HOST;
    }

    @Override
    public int getLiveBackendPort() {
        return Live.BACKEND_PORT;
    }

    @Override
    public String getLiveBackendVersion() {
        return Live.BACKEND_VERSION;
    }

    @Override
    public Map<String, String> getLiveRequestHeaders() {
        // The map is returned directly from Live, so all callers share one map object.
        return Live.REQUEST_HEADERS;
    }

    @Override
    public String getLiveChannelBackendScheme() {
        return "https";
    }

    @Override
    public String getLiveChannelBackendHost() {
        return Channels.BACKEND_HOST;
    }

    @Override
    public int getLiveChannelBackendPort() {
        return Channels.BACKEND_PORT;
    }

    @Override
    public String getLivePreferencesBackendScheme() {
        return "https";
    }

    @Override
    public String getLivePreferencesBackendHost() {
        return Preferences.BACKEND_HOST;
    }

    @Override
    public String getLivePreferencesVersion() {
        return "v0";
    }

    @Override
    public String getLiveAppId() {
        // The app ID and code are fixed strings, and different values need a custom provider set
        // through LiveConfig.
        return "invalid_app_id";
    }

    @Override
    public String getLiveAppCode() {
        return "invalid_app_code";
    }

    @Override
    public boolean isDebuggable() {
        // All four debug and logging flags are off in this provider.
        return false;
    }

    @Override
    public boolean isDebugBuild() {
        return false;
    }

    @Override
    public boolean logRequestAndResponse() {
        return false;
    }

    @Override
    public boolean dumpResponseToFile() {
        return false;
    }

    @Override
    public int getItemLimitForDatabaseQueries() {
        return Live.MAX_NUMBER_OF_ITEMS_TO_RETURN;
    }

    @Override
    public boolean isOnlineAllowed() {
        // Online queries are allowed by default.
        return true;
    }

    @Override
    public ExecutorService getThreadPool() {
        return DefaultThreadPool.INSTANCE.getThreadPool();
    }

    @Override
    public int getMaxNumberOfParallelHttpRequests() {
        return Live.MAX_PARALLEL_HTTP_REQUESTS;
    }

}
