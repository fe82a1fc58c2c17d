/*
 * Decides, per message, whether Appboy may show an in-app message in one context and reacts to its
 * clicks. A message is postponed when the AppboyContextFilter refuses the context or when the
 * message's whitelist extra names neither the activity nor its current state; postponement is
 * reported through PostponeMessageCallback and only messages shown now are logged as received.
 * Button clicks, close clicks and other-URL actions are logged as campaign clicks, and URI targets
 * are resolved by AppboyDeeplinkBehavior with intents started from the held context.
 */
package com.here.components.appboy;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.appboy.enums.inappmessage.ClickAction;
import com.appboy.models.IInAppMessage;
import com.appboy.models.MessageButton;
import com.appboy.ui.inappmessage.AppboyInAppMessageManager;
import com.appboy.ui.inappmessage.InAppMessageCloser;
import com.appboy.ui.inappmessage.InAppMessageOperation;
import com.appboy.ui.inappmessage.listeners.IHtmlInAppMessageActionListener;
import com.appboy.ui.inappmessage.listeners.IInAppMessageManagerListener;
import com.here.components.analytics.AnalyticsName;
import com.here.components.states.StatefulActivity;

/**
 * Handles display decisions and click events of Appboy in-App messages for a single context,
 * as registered by {@link AppboyDelegate}.
 */
public class AppboyInAppMessageListener implements IHtmlInAppMessageActionListener,
        IInAppMessageManagerListener {

    private static final String LOG_TAG = AppboyInAppMessageListener.class.getSimpleName();

    static final String KEY_WHITELIST = "whitelist";

    final private Context m_context;

    /**
     * Set on every beforeInAppMessageDisplayed call, including postponed ones, and used to
     * attribute later button clicks, which carry no message.
     */
    private IInAppMessage m_lastInAppMessageReceived;

    /**
     * Both hooks just start the intent from the held context, so the in-app browser case needs no
     * separate handling here.
     */
    private final AppboyBehaviorCallback m_callback = new AppboyBehaviorCallback() {
        @Override
        public void onOpenActivity(final Intent intent) {
            m_context.startActivity(intent);
        }

        @Override
        public void onOpenInAppBrowser(final Intent intent) {
            m_context.startActivity(intent);
        }
    };

    private final AppboyContextFilter m_appboyContextFilter;
    private final PostponeMessageCallback m_postponeMessageCallback;

    /**
     * Construct a listener for the given context:
     * @param context context object, used to start Activity of Appboy intents
     * @param appboyContextFilter filter deciding whether messages may be displayed
     * @param postponeMessageCallback callback to inform that pending in-app messages exist
     */
    public AppboyInAppMessageListener(Context context,
                               AppboyContextFilter appboyContextFilter,
                               PostponeMessageCallback postponeMessageCallback) {
        m_context = context;
        m_appboyContextFilter = appboyContextFilter;
        m_postponeMessageCallback = postponeMessageCallback;
    }

    @Deprecated
    @Override
    public boolean onInAppMessageReceived(IInAppMessage inAppMessage) {
        // return false to use default display logic.
        return false;
    }

    @Override
    public InAppMessageOperation beforeInAppMessageDisplayed(IInAppMessage inAppMessage) {
        m_lastInAppMessageReceived = inAppMessage;
        final InAppMessageOperation operation = checkedIfMessageCanBeDisplayed(inAppMessage);
        // remember the postponed message so it can be shown on a later screen
        if (operation == InAppMessageOperation.DISPLAY_LATER) {
            m_postponeMessageCallback.postponeMessage();
        }
        logReceivedAndShownMessageAnalytics(inAppMessage, operation);
        return operation;
    }

    private InAppMessageOperation checkedIfMessageCanBeDisplayed(final IInAppMessage message) {
        if (!m_appboyContextFilter.canDisplayInAppMessage(m_context)) {
            return InAppMessageOperation.DISPLAY_LATER;
        }
        // Example: whitelist "MapActivity, Drive" and a context named DriveActivity in state drive
        // matches via the state; names are compared lowercased, so DRIVE also matches.
        if (hasFilterList(message)) {
            final String contextWhiteList = message.getExtras().get(KEY_WHITELIST);
            final AppboyFilterList test = new AppboyFilterList(contextWhiteList);
            if (!test.isWhiteListed(getActivityName(), getStateName())) {
                return InAppMessageOperation.DISPLAY_LATER;
            }
        }
        return InAppMessageOperation.DISPLAY_NOW;
    }

    private String getStateName() {
        // Non-stateful contexts yield null, which never matches a whitelist entry since empty
        // entries are dropped.
        return (m_context instanceof StatefulActivity)
                ? ((StatefulActivity) m_context).getCurrentState().getAnalyticsName()
                : null;
    }

    private String getActivityName() {
        // Falls back to the simple class name when the context does not implement AnalyticsName.
        return m_context instanceof AnalyticsName
                    ? ((AnalyticsName) m_context).getAnalyticsName()
                    : m_context.getClass().getSimpleName();
    }

    private boolean hasFilterList(final IInAppMessage inAppMessage) {
        // A missing or empty whitelist extra means no restriction beyond the context filter.
        return inAppMessage.getExtras() != null
               && !TextUtils.isEmpty(inAppMessage.getExtras().get(KEY_WHITELIST));
    }

    private void logReceivedAndShownMessageAnalytics(
            IInAppMessage inAppMessage, InAppMessageOperation operation) {
        // Postponed messages are not logged here, so a message counts as received only when it is
        // about to be shown.
        if (operation == InAppMessageOperation.DISPLAY_NOW) {
            AppboyAnalyticsHelper.logInAppCampaignReceived(inAppMessage);
        }
    }

    @Override
    public boolean onInAppMessageClicked(IInAppMessage inAppMessage, InAppMessageCloser inAppMessageCloser) {
        // return false to use default Appboy behavior.
        return false;
    }

    @Override
    public boolean onInAppMessageButtonClicked(MessageButton inAppMessageButton,
                                               InAppMessageCloser inAppMessageCloser) {

        boolean inAppEventHandled = false;

        // Clicks before any message passed through beforeInAppMessageDisplayed are not logged.
        if (m_lastInAppMessageReceived != null) {
            AppboyAnalyticsHelper.logInAppCampaignClicked(m_lastInAppMessageReceived,
                    inAppMessageButton.getId());
        }

        ClickAction clickAction = inAppMessageButton.getClickAction();
        // Only URI buttons are handled here: the deeplink is opened, the message closed and true
        // returned; other click actions return false and are left to default handling.
        if (clickAction == ClickAction.URI) {
            handleDeeplink(inAppMessageButton.getUri().toString());
            if (inAppMessageCloser != null) {
                inAppMessageCloser.close(false);
            }
            inAppEventHandled = true;
        }
        return inAppEventHandled;
    }

    @Override
    public void onCloseClicked(IInAppMessage inAppMessage,
            String buttonId, Bundle extras) {
        // Close clicks are logged only when the extras carry a parseable button id.
        Integer messageId = getKeyButtonId(extras);
        if (messageId != null) {
            AppboyAnalyticsHelper.logInAppCampaignClicked(inAppMessage, messageId);
        }
    }

    /**
     * Returning false defers to default handling, as in onInAppMessageClicked.
     */
    @Override
    public boolean onNewsfeedClicked(IInAppMessage inAppMessage,
                                     String buttonId, Bundle extras) {
        return false;
    }

    @Override
    public boolean onCustomEventFired(IInAppMessage inAppMessage,
                                      String customEventJSONString, Bundle extras) {
        return false;
    }

    @Override
    public boolean onOtherUrlAction(IInAppMessage inAppMessage,
                                    String url, Bundle extras) {
        Integer messageId = getKeyButtonId(extras);
        if (messageId != null) {
            AppboyAnalyticsHelper.logInAppCampaignClicked(inAppMessage, messageId);
        }
        // The current message is hidden before the URL is handled, and true reports the action as
        // consumed.
        AppboyInAppMessageManager.getInstance().hideCurrentInAppMessage(false);
        handleDeeplink(url);
        return true;
    }

    @Override
    public void onInAppMessageDismissed(IInAppMessage inAppMessage) {

    }

    private Integer getKeyButtonId(Bundle extras) {
        Integer messageId = null;
        // Example: abButtonId="2" yields 2; "x" throws NumberFormatException, which is logged and
        // yields null, as does a missing bundle or key.
        if (extras != null && extras.getString(AppboyAnalyticsHelper.KEY_BUTTON_ID) != null) {
            try {
                messageId = Integer.parseInt(extras.getString(AppboyAnalyticsHelper.KEY_BUTTON_ID));
            } catch (NumberFormatException nfe) {
                Log.e(LOG_TAG, "No button id exception", nfe);
            }
        }
        return messageId;
    }

    private void handleDeeplink(String url) {
        // A new behavior object is built per link, using the context's PackageManager to resolve
        // non-http targets.
        new AppboyDeeplinkBehavior(m_callback, m_context.getPackageManager())
                .handleDeeplink(url);
    }

    /**
     * Implemented by AppboyDelegate to flag that a postponed message should be requested on the
     * next screen.
     */
    interface PostponeMessageCallback {
        void postponeMessage();
    }

}
