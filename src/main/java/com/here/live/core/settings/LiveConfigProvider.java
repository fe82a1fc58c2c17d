package com.here.live.core.settings;

import java.util.Map;
import java.util.concurrent.ExecutorService;

/**
 * Provider for backend specific configuration values
 */
public interface LiveConfigProvider {

    /**
     * Gets the live backend scheme to be used for the live core service
     *
     * @return String with the scheme
     */
    String getLiveBackendScheme();

    /**
     * Gets the live backend host to be used for the live core service
     *
     * @return String with the host
     */
    String getLiveBackendHost();

    /**
     * Gets the port for the live backend to be used. The default is -1.
     *
     * @return int with the port
     */
    int getLiveBackendPort();

    /**
     * Gets the live backend version to be used for the live core service
     *
     * @return String with the version
     */
    String getLiveBackendVersion();

    /**
     * Gets the live HTTP request headers to be used for the live core service
     *
     * @return Map with the request headers
     */
    Map<String, String> getLiveRequestHeaders();

    /**
     * Gets the live channel backend scheme to be used for the channels from the live core service
     *
     * @return String with the scheme
     */
    String getLiveChannelBackendScheme();

    /**
     * Gets the live channel backend host to be used for the channels from the live core service
     *
     * @return String with the host
     */
    String getLiveChannelBackendHost();

    /**
     * Gets the port for the live channel backend to be used. The default is -1.
     *
     * @return int with the port
     */
    int getLiveChannelBackendPort();

    /**
     * Gets the live preferences backend scheme to be used for the preferences from the live core service
     *
     * @return String with the scheme
     */
    String getLivePreferencesBackendScheme();

    /**
     * Gets the live preferences backend host to be used for the preferences from the live core service
     *
     * @return String with the host
     */
    String getLivePreferencesBackendHost();

    /**
     * Gets the preferences version to be used for the preferences from the live core service
     *
     * @return String with the version
     */
    String getLivePreferencesVersion();

    /**
     * Gets the App ID to be used for the live core service
     *
     * @return String with the App ID
     */
    String getLiveAppId();

    /**
     * Gets the App code to be used for the live core service
     *
     * @return String with the App code
     */
    String getLiveAppCode();

    /**
     * Gets the information for debugging
     *
     * @return boolean indicating whether debugging is allowed
     */
    boolean isDebuggable();

    /**
     * Gets the information if this is a debug build
     *
     * @return boolean indicating whether this is a debug build or not
     */
    boolean isDebugBuild();

    /**
     * Flag whether all traffic should be logged not only the error HTTP codes
     *
     * @return boolean indicating whether logging should be enabled or not
     */
    boolean logRequestAndResponse();

    /**
     * Flag whether the traffic should be dumped into a File
     *
     * @return boolean indicating whether dumping to a file should be enabled or not
     */
    boolean dumpResponseToFile();

    /**
     * Gets the limit of entities when executing a database query
     *
     * @return int with the limit of entities
     */
    int getItemLimitForDatabaseQueries();

    /**
     * Flag whether online queries are allowed
     *
     * @return boolean indicating whether online queries are allowed or not
     */
    boolean isOnlineAllowed();

    /**
     * Gets the ExecutorService to run tasks in the background
     *
     * @return ExecutorService to be used
     */
    ExecutorService getThreadPool();

    /**
     * Gets the maximum number of parallel HTTP requests
     *
     * @return int with the maximum number of HTTP requests
     */
    int getMaxNumberOfParallelHttpRequests();

}
