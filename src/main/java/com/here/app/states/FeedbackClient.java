package com.here.app.states;

import androidx.annotation.NonNull;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;

/**
 * Sends a feedback to the NPS project of the analytics back end.
 */
public class FeedbackClient {

    public void sendFeedback(int score, @NonNull String feedback, @NonNull String email,
                             boolean allowContact) {
        Analytics.log(new AnalyticsEvent.NPSAmplitude(score, feedback, email, allowContact));
    }
}
