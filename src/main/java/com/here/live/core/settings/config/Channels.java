/*
 * Names the host of the live channel service for each environment and fixes which one the client
 * uses, with its scheme and port. Each enum constant's getUrl and toString return the same host
 * string.
 */
package com.here.live.core.settings.config;

public class Channels {
    public enum LiveChannelEnvironment {
        DEV("channels.dev.live.data.example"),
        STG("channels.cit.live.data.example"),
        PROD("channels.live.data.example");

        private String mUrl;

        private LiveChannelEnvironment(String url) {
            mUrl = url;
        }

        public final String getUrl() {
            return mUrl;
        }

        public final String toString() {
            return mUrl;
        }
    }

    public static final String BACKEND_HOST = LiveChannelEnvironment.PROD.getUrl();
    public static final int BACKEND_PORT = -1;
    public static final String BACKEND_SCHEME = "https";
}
