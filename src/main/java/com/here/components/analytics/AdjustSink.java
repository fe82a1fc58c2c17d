package com.here.components.analytics;

import android.content.Context;
import android.util.Log;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.AdjustEvent;
import com.here.components.backends.AdjustEnvironment;
import com.here.components.backends.Servers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Analytics sink supporting Adjust analytics.
 */
public class AdjustSink extends SimpleAnalyticsSink {
    
    /**
     * Events carrying this key are tracked only when its value equals RESULT_CODE_SUCCESS. Events
     * without the key are always tracked.
     */
    static final String RESULT_CODE_KEYWORD = "resultCode";

    static final String RESULT_CODE_SUCCESS = "Success";

    /**
     * Name of the event property where the adjust token is stored.
     */
    private static final String ADJUST_TOKEN_PARAMETER_NAME = "adjustToken";

    /**
     * The tag that is used when logging.
     */
    private static final String LOG_TAG = Adjust.class.getSimpleName();

    /**
     * Holds the last value passed to setOnlineMode. It stays false until that call, so log() keeps
     * Adjust offline until the sink is told it is online.
     */
    private boolean m_onlineMode;

    /**
     * Initializes Adjust and creates the related sink.
     * 
     * @param context Context used to obtain the application's context.
     */
    public AdjustSink(Context context) {
        Adjust.onCreate(createAdjustConfig(context));
        Adjust.setEnabled(true);
    }

    private static AdjustConfig createAdjustConfig(Context context) {
        final AdjustEnvironment adjustEnvironment = Servers.getAdjustEnvironment();

        return new AdjustConfig(context.getApplicationContext(),
                adjustEnvironment.getAppToken(context), adjustEnvironment.getEnvironment());
    }

    @Override
    public BaseAnalyticsEvent.Target getId() {
        return BaseAnalyticsEvent.Target.ADJUST;
    }

    @Override
    public void log(BaseAnalyticsEvent analyticsEvent) {
        // Reapplies the stored mode before each event, so tracking follows the last setOnlineMode
        // call.
        Adjust.setOfflineMode(!m_onlineMode);
        JSONObject properties = analyticsEvent.getProperties();
        if (properties == null) {
            Log.e(LOG_TAG, "Adjust Event: " + analyticsEvent.getId() + "without properties.");
        } else {
            try {
                // Events with a non-success result code are dropped without any log message.
                if (isEventToLog(properties)) {
                    // getString throws when the token key is absent. The catch below reports that,
                    // and no event is sent.
                    Adjust.trackEvent(new AdjustEvent(properties.getString(ADJUST_TOKEN_PARAMETER_NAME)));
                }
            } catch (JSONException e) {
                Log.e(LOG_TAG, "Adjust Event: " + analyticsEvent.getId() + "without token.");
            }
        }
    }

    /**
     * Decides if an event should be logged.
     * @param params parameters of an event.
     * @return True if event should be logged, false otherwise.
     */
    boolean isEventToLog(JSONObject params) {
        // A missing key gives null, which counts as loggable. Any other value must match "Success"
        // exactly, including case.
        String result = getStringIfExisting(params, RESULT_CODE_KEYWORD);
        return (result == null) || result.equals(RESULT_CODE_SUCCESS);
    }

    /**
     * Returns the value associated to the given key or null.
     * 
     * @param json JSONObject in which the key is looked for.
     * @param key  Key.
     * @return String.
     */
    String getStringIfExisting(JSONObject json, String key) {
        String result = null;

        try {
            // Throws when the key is absent. That case is turned into a null result.
            result = json.getString(key);
        } catch (JSONException e) {
            // the key doesn't exist
        }

        return result;
    }

    @Override
    public void setOnlineMode(boolean onlineMode) {
        m_onlineMode = onlineMode;
        // Takes effect immediately and is also stored for later log calls.
        Adjust.setOfflineMode(!onlineMode);
    }

    @Override
    public void activityResume() {
        Adjust.onResume();
    }

    @Override
    public void activityPause() {
        Adjust.onPause();
    }
}
