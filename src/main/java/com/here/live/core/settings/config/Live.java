/*
 * Collects the fixed settings of the live core client: the backend host, API version and scheme
 * chosen from the nested enums, debug and network switches, request limits, proxy settings, and
 * the names and version of its persisted state file and storage database. Most values are
 * compile-time constants; BACKEND_HOST, BACKEND_VERSION and REQUEST_HEADERS are set when the class
 * loads.
 */
package com.here.live.core.settings.config;

import java.util.HashMap;
import java.util.Map;

public class Live {
    public enum LiveEnvironment {
        DEV("dev.live.data.example"),
        STG("cit.live.data.example"),
        PROD("live.data.example");

        private final String mUrl;

        private LiveEnvironment(final String url) {
            mUrl = url;
        }

        public final String getUrl() {
            return mUrl;
        }

        public final String toString() {
            return mUrl;
        }
    }

    public enum LiveBackendVersion {
        V1("v1"),
        V2("v2"),
        V3("v3");

        private final String mPathSegment;

        private LiveBackendVersion(final String pathSegment) {
            mPathSegment = pathSegment;
        }

        public final String getPathSegment() {
            return mPathSegment;
        }

        public final String toString() {
            return mPathSegment;
        }
    }

    public static class Proxy {
        public static final String HOST = "10.107.1.126";
        public static final int PORT = 8888;
    }

    public static final boolean LIVE_CORE_DEBUGGABLE = false;
    public static final boolean LIVE_CORE_DUMP_RESPONSE_TO_FILE = false;
    public static final boolean ALLOW_ONLINE = true;
    public static final boolean LIVE_CORE_LOG_REQUEST_AND_RESPONSE = false;
    public static final int MAX_NUMBER_OF_ITEMS_TO_RETURN = 100;
    public static final int MAX_PARALLEL_HTTP_REQUESTS = 5;
    public static final String BACKEND_HOST = LiveEnvironment.PROD.getUrl();
    public static final String BACKEND_VERSION = LiveBackendVersion.V3.getPathSegment();
    public static final String BACKEND_SCHEME = "https";
    public static final boolean USE_TIME_SINCE = true;
    public static final boolean USE_PROXY = false;
    public static final int BACKEND_PORT = -1;


    /**
     * A single mutable map shared by every user of this class, so entries added anywhere are
     * visible everywhere.
     */
    public static final Map<String, String> REQUEST_HEADERS = new HashMap<String, String>();

    public static final String PERSISTENT_STATE_FILENAME = "livecore-02.bin";

    public final static String HERE_LIVE_STORAGE_DB = "here_live_storage.db";
    /**
     * LiveCoreState saves this number with its state and, on restore, keeps the stored channel
     * etag only if the saved number equals this one, so changing it discards the saved etag on the
     * next restore.
     */
    public final static int HERE_LIVE_STORAGE_DB_VERSION = 66;
}
