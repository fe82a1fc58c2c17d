/*
 * Provides one global configuration point: a singleton that forwards each getter to a replaceable
 * LiveConfigProvider. It starts with DefaultConfigProvider, and setConfigProvider swaps in another
 * implementation. Every getter reads the current provider at call time, so a swap affects later
 * calls only and values already read stay as they were.
 */
package com.here.live.core.settings;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Java bean to access all config values for the live core. A custom implementation of the ConfigProvider can be set
 * with the provider being used for querying the config data
 */
public class LiveConfig implements LiveConfigProvider {

    /**
     * Created eagerly when the class is initialized, so getInstance always returns this same
     * object.
     */
    private static final LiveConfig INSTANCE = new LiveConfig();

    /**
     * Never null, because it starts with the default provider and setConfigProvider rejects null.
     */
    private LiveConfigProvider mConfigProvider = new DefaultConfigProvider();

    /**
     * Gets the LiveConfig instance
     *
     * @return LiveConfig instance to query the config data
     */
    public static LiveConfig getInstance() {
        return INSTANCE;
    }

    /**
     * Sets the LiveConfigProvider
     *
     * @param configProvider to a new provider
     * @return LiveConfigProvider previously set if any, otherwise the default provider is returned
     */
    public LiveConfigProvider setConfigProvider(final LiveConfigProvider configProvider) {
        // A null argument throws before any state changes, so the previous provider stays in
        // place.
        if (configProvider == null) {
            throw new IllegalArgumentException("LiveConfigProvider must not be null");
        }
        // The old provider is returned so a caller can restore it later; the first call returns
        // the DefaultConfigProvider created with this instance.
        LiveConfigProvider oldProvider = mConfigProvider;
        mConfigProvider = configProvider;

        return oldProvider;
    }

    @Override
    public String getLiveBackendScheme() {
        // Each getter below is a plain pass-through with no caching or validation, so its result
        // depends only on the provider set at call time.
        return mConfigProvider.getLiveBackendScheme();
    }

    @Override
    public String getLiveBackendHost() {
        return mConfigProvider.getLiveBackendHost();
    }

    @Override
    public int getLiveBackendPort() {
        return mConfigProvider.getLiveBackendPort();
    }

    @Override
    public String getLiveBackendVersion() {
        return mConfigProvider.getLiveBackendVersion();
    }

    @Override
    public Map<String, String> getLiveRequestHeaders() {
        return mConfigProvider.getLiveRequestHeaders();
    }

    @Override
    public String getLiveChannelBackendScheme() {
        return mConfigProvider.getLiveChannelBackendScheme();
    }

    @Override
    public String getLiveChannelBackendHost() {
        return mConfigProvider.getLiveChannelBackendHost();
    }

    @Override
    public int getLiveChannelBackendPort() {
        return mConfigProvider.getLiveChannelBackendPort();
    }

    @Override
    public String getLivePreferencesBackendScheme() {
        return mConfigProvider.getLivePreferencesBackendScheme();
    }

    @Override
    public String getLivePreferencesBackendHost() {
        return mConfigProvider.getLivePreferencesBackendHost();
    }

    @Override
    public String getLivePreferencesVersion() {
        return mConfigProvider.getLivePreferencesVersion();
    }

    @Override
    public String getLiveAppId() {
        return mConfigProvider.getLiveAppId();
    }

    @Override
    public String getLiveAppCode() {
        return mConfigProvider.getLiveAppCode();
    }

    @Override
    public boolean isDebuggable() {
        return mConfigProvider.isDebuggable();
    }

    @Override
    public boolean isDebugBuild() {
        return mConfigProvider.isDebugBuild();
    }

    @Override
    public boolean logRequestAndResponse() {
        return mConfigProvider.logRequestAndResponse();
    }

    @Override
    public boolean dumpResponseToFile() {
        return mConfigProvider.dumpResponseToFile();
    }

    @Override
    public int getItemLimitForDatabaseQueries() {
        return mConfigProvider.getItemLimitForDatabaseQueries();
    }

    @Override
    public boolean isOnlineAllowed() {
        return mConfigProvider.isOnlineAllowed();
    }

    @Override
    public ExecutorService getThreadPool() {
        // The executor comes from the provider; with the default provider it is the shared
        // DefaultThreadPool executor.
        return mConfigProvider.getThreadPool();
    }

    @Override
    public int getMaxNumberOfParallelHttpRequests() {
        // With the default provider, this value and the item limit both come from constants in
        // Live.
        return mConfigProvider.getMaxNumberOfParallelHttpRequests();
    }

}
