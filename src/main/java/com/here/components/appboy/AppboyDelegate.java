package com.here.components.appboy;

import a.a.e;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;

import com.appboy.a_2;
import com.appboy.b.f;
import com.appboy.f.c_2;
import com.appboy.f_2;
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
     * Leaves resource endpoints unchanged. For API endpoints it replaces only the authority with a
     * fixed host, keeping the scheme and path.
     */
    public static final f_2 APPBOY_ENDPOINT_PROVIDER = new f_2() {
        public final Uri getResourceEndpoint(final Uri uri) {
            return uri;
        }
        @Override
        public final Uri getApiEndpoint(final Uri apiEndpoint) {
            return apiEndpoint.buildUpon().authority("sdk.api.appboy.eu").build();
        }
    };

    private volatile String m_changeUserId;
    private volatile boolean m_sessionStarted;
    /**
     * Set when a message is postponed. Cleared when the message is requested again on the next
     * resumed screen or state change.
     */
    private boolean m_requestShowMessagesOnNextScreen;
    private AppboyInAppMessageListener m_inAppMessageListener;
    private AppboyContextFilter m_appboyContextFilter;
    private StatefulActivity m_stateChangeActivity;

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
                    setOnline(newValue);
                }
            };

    public void setup(Context context,
                      boolean allowAnalytics,
                      boolean allowOnlineMode,
                      AppboyContextFilter appboyContextFilter) {

        // The filter must be stored before setInAppMessagesEnabled is called, because that call
        // does nothing while the filter is null.
        m_appboyContextFilter = appboyContextFilter;

        a_2.a(APPBOY_ENDPOINT_PROVIDER);
        // by default, show messages upon construction
        setInAppMessagesEnabled(true);

        // Online only when both analytics and online mode are allowed. Later updates come only
        // from AllowOnlineConnection through m_onlineListener, which passes its own value alone.
        setOnline(allowAnalytics && allowOnlineMode);

        final String apiEnvironment =
                Servers.getAppboyEnvironment().getKey(context);
        a_2.a(context, apiEnvironment);

        // Push subscription follows online mode only, regardless of allowAnalytics.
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
        // Before the first activity start, the id is held in m_changeUserId and applied in
        // onActivityStarted. Only the latest id is kept.
        if (m_sessionStarted) {
            changeUser(context, id);
        } else {
            m_changeUserId = id;
        }
    }

    private void changeUser(final Context context, final String id) {
        a_2.a(context).c(id);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        // m_sessionStarted is never reset, so after the first start, ids are applied immediately.
        m_sessionStarted = true;
        a_2.a(activity).a(activity);
        if (m_changeUserId != null) {
            changeUser(activity, m_changeUserId);
            m_changeUserId = null;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {
        // Without both approvals, this screen stops hosting messages and drops the state listener,
        // and the refresh and redelivery are skipped.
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
        // A new listener is built for each resumed activity, so display decisions use that
        // activity as their context.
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
        AppboyInAppMessageManager.getInstance().registerInAppMessageManager(activity);
        a_2 appboy = a_2.a(activity);
        // Holds appboy.j during the refresh request. Any exception is logged and handed to
        // appboy.a rather than thrown out of onActivityResumed.
        synchronized (appboy.j) {
            try {
                appboy.h_2.a(e.INAPP);
            } catch (Exception exception) {
                c_2.a(a_2.a_5, "Failed to request in-app message refresh.", exception);
                appboy.a(exception);
            }
        }
        // Runs after registration, so a message postponed on an earlier screen is requested again
        // here.
        deliverMessageIfNeeded();
    }

    /**
     * Only one activity carries the state listener at a time; the previous one is detached first.
     */
    private void registerStateChangeBehavior(StatefulActivity activity) {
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

    /**
     * The flag is cleared first, so one postponement triggers at most one display request.
     */
    private void deliverMessageIfNeeded() {
        if (m_requestShowMessagesOnNextScreen) {
            m_requestShowMessagesOnNextScreen = false;
            AppboyInAppMessageManager.getInstance().requestDisplayInAppMessage();
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        unregisterInAppMessageManager(activity);
    }

    /**
     * Guarded by m_inAppMessageListener, so the manager is unregistered only after a registration
     * in onActivityResumed. A second call does nothing.
     */
    private void unregisterInAppMessageManager(Activity activity) {
        if (m_inAppMessageListener != null) {
            AppboyInAppMessageManager.getInstance().unregisterInAppMessageManager(activity);
            m_inAppMessageListener = null;
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        a_2.a(activity).b(activity);
    }

    /**
     * Note the inversion: passing true here hands false to a_2.a.
     */
    public void setOnline(boolean value) {
        a_2.a(!value);
    }

    /**
     * Events without properties are logged by id alone. Otherwise the properties are wrapped in
     * com.appboy.d.b.a_2.
     */
    public void log(Context context, BaseAnalyticsEvent event) {
        JSONObject properties = event.getProperties();
        a_2 appboy = a_2.a(context);
        if (properties != null) {
            appboy.a(event.getId(), new com.appboy.d.b.a_2(properties));
        } else {
            appboy.a(event.getId());
        }
    }

    private void setPushNotificationSubscriptionStatus(Context context, boolean status) {
        a_2.a(context).f().a(status ? f.SUBSCRIBED : f.UNSUBSCRIBED);
    }

    public void setUserAttributeIsMapDownloaded(Context context, boolean value) {
        a_2.a(context).f()
                .a(BOOLEAN_ATTRIBUTE_IS_MAP_DOWNLOADED, value);
        a_2.a(context).e();
    }

    /**
     * Does nothing until setup has supplied a filter.
     */
    public void setInAppMessagesEnabled(boolean inAppMessagesEnabled) {
        if (m_appboyContextFilter != null) {
            m_appboyContextFilter.setInAppMessagesEnabled(inAppMessagesEnabled);
        }
    }

}
