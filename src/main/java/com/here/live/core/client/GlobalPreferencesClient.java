/*
 * Reads and writes the preferences kept under the "global" namespace by delegating to
 * PreferencesClient with a null second argument. A read parses the body into GlobalPreferences and
 * calls the listener's onSuccess with the inner Preferences or onFailure; a write serializes the
 * Preferences with Gson and only logs a warning if the request fails, with no result reported to
 * the caller.
 */
package com.here.live.core.client;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;
import com.here.live.core.data.Preferences;
import com.here.live.core.utils.http.SimpleCallback;
import com.here.live.core.utils.io.IOUtils;

public class GlobalPreferencesClient {
    private static final String TAG =  GlobalPreferencesClient.class.getCanonicalName();
    static final String GLOBAL_PREFERENCES_NAMESPACE = "global";

    public static interface GlobalPreferencesListener {
        public void onSuccess(Preferences preferences);
        public void onFailure();
    }

    private final PreferencesClient mPreferencesClient;

    /**
     * Matches a read body with a "preferences" field; postGlobalPreferences sends the Preferences
     * object itself, not this wrapper.
     */
    static class GlobalPreferences {
        @SerializedName("preferences")
        public final Preferences preferences;

        GlobalPreferences(Preferences preferences) {
            this.preferences = preferences;
        }
    }

    private static final Gson GSON = new Gson();

    public GlobalPreferencesClient(PreferencesClient client) {
        mPreferencesClient = client;
    }

    public void getGlobalPreferences(String authToken, final GlobalPreferencesListener listener) {
        mPreferencesClient.getPreference(GLOBAL_PREFERENCES_NAMESPACE, null, authToken,
                new SimpleCallback() {
                    @Override
                    public void onSuccess(String responseString) {
                        processSuccessfulGetResponse(responseString, listener);
                    }

                    @Override
                    public void onFailure() {
                        processFailedGetResponse(listener);
                    }
                });
    }

    /**
     * Reached from the read callback; an unparseable body and a body without "preferences" both go
     * through processFailedGetResponse, so the listener sees one onFailure path.
     */
    void processSuccessfulGetResponse(String responseString,
                                      GlobalPreferencesListener listener) {
        GlobalPreferences preferencesIn = IOUtils.parseJSON(responseString,
                GlobalPreferences.class);
        if (preferencesIn == null || preferencesIn.preferences == null) {
            processFailedGetResponse(listener);
        } else {
            listener.onSuccess(preferencesIn.preferences);
        }
    }

    void processFailedGetResponse(GlobalPreferencesListener listener) {
        listener.onFailure();
    }

    public void postGlobalPreferences(String authToken, Preferences preferences) {
        String data = GSON.toJson(preferences);
        // Success is ignored and a failure only produces a log line, so callers cannot learn
        // whether the save worked.
        mPreferencesClient.postPreference(GLOBAL_PREFERENCES_NAMESPACE, null, data, authToken,
                new SimpleCallback() {
                    @Override
                    public void onSuccess(String responseString) {
                    }

                    @Override
                    public void onFailure() {
                        Log.w(TAG, "Couldn't save the preferences");
                    }
                });
    }

}
