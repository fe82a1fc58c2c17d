/*
 * Adapts the Appboy SDK to the app's lifecycle: setup points the SDK at a fixed API host,
 * configures it, and derives its online state and push subscription from the analytics and
 * online-mode consent flags. Activity start and stop open and close SDK sessions, and a user id
 * set before the first start is held until then. On each resume with consent, a fresh
 * AppboyInAppMessageListener is registered for that activity, and messages it postpones are
 * requested again on the next resume or on a state change of a StatefulActivity. Analytics events
 * are forwarded as custom events.
 */
package com.here.components.appboy;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.appboy.Appboy;
import com.appboy.IAppboyEndpointProvider;
import com.appboy.enums.NotificationSubscriptionType;
import com.appboy.models.outgoing.AppboyProperties;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.here.components.analytics.BaseAnalyticsEvent;
import com.here.components.backends.Servers;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.core.SimpleApplicationLifecycleListener;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.components.states.ActivityState;
import com.here.components.states.SimpleStatefulActivityListener;
import com.here.components.states.StatefulActivity;

import org.json.JSONObject;

/**
 * Encapsulate all calls to the Appboy SDK to a single implementation of the delegate.
 */
public class AppboyDelegate extends SimpleApplicationLifecycleListener {

    private static final String BOOLEAN_ATTRIBUTE_IS_MAP_DOWNLOADED = "isMapDownloaded";
    /**
     * Resource URIs pass through unchanged; only API requests get the fixed host, keeping their
     * scheme, path and query.
     */
    public static final IAppboyEndpointProvider APPBOY_ENDPOINT_PROVIDER = new IAppboyEndpointProvider() {
        public final Uri getResourceEndpoint(final Uri uri) {
            return uri;
        }
        @Override
        public final Uri getApiEndpoint(final Uri apiEndpoint) {
            return apiEndpoint.buildUpon().authority("sdk.api.appboy.eu").build();
        }
    };

    /**
     * Pending user id set before any session started; it is consumed and cleared in
     * onActivityStarted.
     */
    private volatile String m_changeUserId;
    private volatile boolean m_sessionStarted;
    /**
     * Set by the listener's postpone callback and cleared by deliverMessageIfNeeded, so each
     * postponement triggers at most one display request.
     */
    private boolean m_requestShowMessagesOnNextScreen;
    private AppboyInAppMessageListener m_inAppMessageListener;
    private AppboyContextFilter m_appboyContextFilter;
    private StatefulActivity m_stateChangeActivity;
    private volatile boolean m_allowAnalytics;

    /**
     * Retriggers postponed in-app messages when the state of the active screen changes.
     */
    private final SimpleStatefulActivityListener m_retriggerCampaignsOnStateChange =
            new SimpleStatefulActivityListener() {
                @Override
                public void onStateChanged(ActivityState newState) {
                    deliverMessageIfNeeded();
                }
            };

    private final PersistentValueChangeListener<Boolean> m_onlineListener =
            new PersistentValueChangeListener<Boolean>() {
                @Override
                public void onPreferenceValueChanged(Boolean newValue) {
                    // Online mode follows the AllowOnlineConnection preference, but stays off
                    // whenever analytics was disallowed at setup.
                    setOnline(m_allowAnalytics && newValue);
                }
            };

    public void setup(Context context,
                      boolean allowAnalytics,
                      boolean allowOnlineMode,
                      AppboyContextFilter appboyContextFilter) {

        m_appboyContextFilter = appboyContextFilter;

        Appboy.setAppboyEndpointProvider(APPBOY_ENDPOINT_PROVIDER);
        // by default, show messages upon construction
        setInAppMessagesEnabled(true);

        // Online only when both analytics and online mode are allowed. Later updates come only
        // from AllowOnlineConnection through m_onlineListener, combined with allowAnalytics.
        m_allowAnalytics = allowAnalytics;
        // Example: analytics allowed but online mode denied gives setOnline(false), which puts
        // Appboy's outbound requests offline.
        setOnline(allowAnalytics && allowOnlineMode);

        final String apiEnvironment =
                Servers.getBrazeEnvironment().getKey(context);
        Appboy.configure(context, apiEnvironment);

        // Push subscription follows only the online-mode flag, not analytics consent.
        setPushNotificationSubscriptionStatus(context, allowOnlineMode);

        GeneralPersistentValueGroup.getInstance()
                .AllowOnlineConnection.addListener(m_onlineListener);
    }

    /**
     * Set an identifier for the current user.
     *
     * @param context context such as an {@link Activity} or the application context.
     * @param id      The user's unique identifier
     */
    public void setExternalUserId(Context context, String id) {
        // Before the first onActivityStarted the id is only remembered; a second early call
        // replaces the first.
        if (m_sessionStarted) {
            changeUser(context, id);
        } else {
            m_changeUserId = id;
        }
    }

    private void changeUser(final Context context, final String id) {
        Appboy.getInstance(context).changeUser(id);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // The flag is set before the pending id is consumed, so a setExternalUserId arriving
        // afterwards calls changeUser directly.
        m_sessionStarted = true;
        Appboy.getInstance(activity).openSession(activity);
        if (m_changeUserId != null) {
            changeUser(activity, m_changeUserId);
            m_changeUserId = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Without analytics and online approval the previous message and state listeners are
        // detached and no new one is registered, so no in-app messages are handled for this
        // activity.
        if (!GeneralPersistentValueGroup.hasAnalyticsAndOnlineModeApproved()) {
            unregisterInAppMessageManager(activity);
            unregisterStateChangeBehavior();
            return;
        }
        if (activity instanceof StatefulActivity) {
            registerStateChangeBehavior((StatefulActivity) activity);
        } else {
            unregisterStateChangeBehavior();
        }
        // A new listener is built per resumed activity, since it holds that activity as its
        // context for filtering and for starting deeplink intents.
        m_inAppMessageListener = new AppboyInAppMessageListener(
                activity,
                m_appboyContextFilter,
                new AppboyInAppMessageListener.PostponeMessageCallback() {
                    @Override
                    public void postponeMessage() {
                        AppboyDelegate.this.m_requestShowMessagesOnNextScreen = true;
                    }
                });
        AppboyInAppMessageManager.getInstance()
                .setCustomInAppMessageManagerListener(m_inAppMessageListener);
        AppboyInAppMessageManager.getInstance()
                .setCustomHtmlInAppMessageActionListener(m_inAppMessageListener);
        // Registration comes after both listeners are set; then a refresh is requested and any
        // message postponed on an earlier screen is asked to display again.
        AppboyInAppMessageManager.getInstance().registerInAppMessageManager(activity);
        Appboy.getInstance(activity).requestInAppMessageRefresh();
        deliverMessageIfNeeded();
    }

    private void registerStateChangeBehavior(StatefulActivity activity) {
        // Only one StatefulActivity is observed at a time; the previous one's listener is removed
        // first.
        if (m_stateChangeActivity != null) {
            // drop the listener from a previously registered activity
            unregisterStateChangeBehavior();
        }

        m_stateChangeActivity = activity;
        m_stateChangeActivity.addListener(m_retriggerCampaignsOnStateChange);
    }

    private void unregisterStateChangeBehavior() {
        if (m_stateChangeActivity != null) {
            m_stateChangeActivity.removeListener(m_retriggerCampaignsOnStateChange);
            m_stateChangeActivity = null;
        }
    }

    private void deliverMessageIfNeeded() {
        // Example: a message postponed on screen A sets the flag; resuming screen B or a state
        // change on A clears it and requests display once.
        if (m_requestShowMessagesOnNextScreen) {
            m_requestShowMessagesOnNextScreen = false;
            AppboyInAppMessageManager.getInstance().requestDisplayInAppMessage();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        unregisterInAppMessageManager(activity);
    }

    private void unregisterInAppMessageManager(Activity activity) {
        // A null listener means nothing is registered, so a pause after a resume without consent
        // does not unregister the manager again.
        if (m_inAppMessageListener != null) {
            AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(activity);
            m_inAppMessageListener = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Closes the session opened in onActivityStarted.
        Appboy.getInstance(activity).closeSession(activity);
    }

    /**
     * Note the inversion: passing true here hands false to Appboy.setOutboundNetworkRequestsOffline.
     */
    public void setOnline(boolean value) {
        Appboy.setOutboundNetworkRequestsOffline(!value);
    }

    /**
     * Events without properties are logged by id alone. Otherwise the properties are wrapped in
     * AppboyProperties.
     */
    public void log(Context context, BaseAnalyticsEvent event) {
        JSONObject properties = event.getProperties();
        Appboy appboy = Appboy.getInstance(context);
        if (properties != null) {
            appboy.logCustomEvent(event.getId(), new AppboyProperties(properties));
        } else {
            appboy.logCustomEvent(event.getId());
        }
    }

    private void setPushNotificationSubscriptionStatus(Context context, boolean status) {
        Appboy.getInstance(context).getCurrentUser().setPushNotificationSubscriptionType(status ? NotificationSubscriptionType.SUBSCRIBED : NotificationSubscriptionType.UNSUBSCRIBED);
    }

    public void setUserAttributeIsMapDownloaded(Context context, boolean value) {
        Appboy.getInstance(context).getCurrentUser()
                .setCustomUserAttribute(BOOLEAN_ATTRIBUTE_IS_MAP_DOWNLOADED, value);
        // A flush is requested right after setting the attribute so the change is sent without
        // waiting for a later upload.
        Appboy.getInstance(context).requestImmediateDataFlush();
    }

    public void setInAppMessagesEnabled(boolean inAppMessagesEnabled) {
        // Before setup stores the filter this call does nothing, which is why setup assigns the
        // filter first.
        if (m_appboyContextFilter != null) {
            m_appboyContextFilter.setInAppMessagesEnabled(inAppMessagesEnabled);
        }
    }

}
