package com.here.app.states;

import android.util.Patterns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.AppPersistentValueGroup;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.network.NetworkManager;

/**
 * The rules of the NPS feedback screen: the score, text and e-mail are kept in the app's values
 * while they are edited; a send needs a connection, the app online and, when contact is allowed,
 * a valid e-mail; after a send the next feedback can be given 24 hours later.
 */
public class FeedbackPresenterImpl implements FeedbackState.FeedbackPresenter {

    public enum DialogType {
        DIALOG_NETWORK,
        DIALOG_INVALID_EMAIL
    }

    /** Hours between two feedbacks. */
    public static final int FEEDBACK_INTERVAL_HOURS = 24;

    private static final long HOUR_MS = 60 * 60 * 1000L;

    /** The shown screen; null while the state is paused. */
    @Nullable
    public FeedbackState.FeedbackListener listener;

    @NonNull
    private final FeedbackClient m_client;

    public FeedbackPresenterImpl(@NonNull FeedbackClient client) {
        m_client = client;
    }

    /**
     * Whole hours since the last sent feedback, or -1 when none was sent in the last 24 hours.
     */
    public int getHoursSinceLastFeedback() {
        AppPersistentValueGroup values = AppPersistentValueGroup.getInstance();
        long elapsed = System.currentTimeMillis() - values.NpsDoneTime.get();
        if (!values.NpsDone.get() || elapsed < 0 || elapsed >= FEEDBACK_INTERVAL_HOURS * HOUR_MS) {
            return -1;
        }
        return (int) (elapsed / HOUR_MS);
    }

    public void onScoreChanged(int score) {
        AppPersistentValueGroup.getInstance().NpsRating.setAsync(score);
        if (listener != null) {
            listener.showActions();
        }
    }

    public void onFeedbackTextChanged(@NonNull String text) {
        AppPersistentValueGroup.getInstance().NpsFeedback.setAsync(text);
    }

    public void onEmailChanged(@NonNull String email) {
        AppPersistentValueGroup.getInstance().NpsEmail.setAsync(email);
    }

    public void onSendClicked(boolean contactAllowed) {
        if (listener == null) {
            return;
        }
        int hours = getHoursSinceLastFeedback();
        if (hours >= 0) {
            listener.showFeedbackCompleted(FEEDBACK_INTERVAL_HOURS - hours);
            return;
        }
        if (!NetworkManager.getInstance().isConnected()
                || !GeneralPersistentValueGroup.getInstance().AllowOnlineConnection.get()) {
            listener.showDialog(DialogType.DIALOG_NETWORK);
            return;
        }
        AppPersistentValueGroup values = AppPersistentValueGroup.getInstance();
        String email = values.NpsEmail.get();
        if (contactAllowed && (email == null || !Patterns.EMAIL_ADDRESS.matcher(email).matches())) {
            listener.showDialog(DialogType.DIALOG_INVALID_EMAIL);
            return;
        }
        m_client.sendFeedback(values.NpsRating.get(), values.NpsFeedback.get(),
                contactAllowed ? email : "", contactAllowed);
        values.NpsDone.set(true);
        values.NpsDoneTime.set(System.currentTimeMillis());
        values.NpsFeedback.set("");
        values.NpsRating.set(-1);
        values.FunnelingNpsWentToStore.set(false);
        listener.showFeedbackSent();
    }

    /** The user goes to the store page to rate the app; coming back closes the screen. */
    public void onRateClicked() {
        Analytics.log(new AnalyticsEvent.ShareFeedbackOnStore(
                AnalyticsEvent.ShareFeedbackOnStore.Action.YES));
        AppPersistentValueGroup.getInstance().FunnelingNpsWentToStore.set(true);
    }

    public void onNotRateClicked() {
        Analytics.log(new AnalyticsEvent.ShareFeedbackOnStore(
                AnalyticsEvent.ShareFeedbackOnStore.Action.NO));
        if (listener != null) {
            listener.close();
        }
    }

    public void onBackPressed(boolean sentFeedbackShown) {
        if (sentFeedbackShown) {
            Analytics.log(new AnalyticsEvent.ShareFeedbackOnStore(
                    AnalyticsEvent.ShareFeedbackOnStore.Action.DISMISS));
        }
    }
}
