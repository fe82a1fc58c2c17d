/*
 * Names the host of the preferences service for each environment and fixes the one in use, with
 * its scheme and API version. Unlike Live, the version here is a plain string rather than an enum
 * constant.
 */
package com.here.live.core.settings.config;

public class Preferences {
    public enum LivePreferencesEnvironment {
        DEV("preferences.dev.live.data.example"),
        STG("preferences.cit.live.data.example"),
        PROD("preferences.data.example");

        private String mUrl;

        private LivePreferencesEnvironment(String url) {
          mUrl = url;
        }

        public final String getUrl() {
          return mUrl;
        }

        public final String toString() {
          return mUrl;
        }
      }

    public static final String BACKEND_HOST = LivePreferencesEnvironment.PROD.getUrl();
    public static final String BACKEND_SCHEME = "https";
    public static final String BACKEND_VERSION = "v0";
}
