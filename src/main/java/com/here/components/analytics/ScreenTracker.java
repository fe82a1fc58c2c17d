/*
 * Keeps the current and previous screen names, each built from a state and an activity name.
 * "none"/"none" is the starting value for both.
 */
package com.here.components.analytics;

import androidx.annotation.NonNull;

public class ScreenTracker {
    public static final String LOG_TAG = ScreenTracker.class.getSimpleName();

    public static final @NonNull
    String DEFAULT_STATE_NAME = "default";

    public static final @NonNull
    String NONE_STATE_AND_ACTIVITY_NAME = "none";

    public static final @NonNull
    String EMPTY_SCREEN_NAME = AnalyticsHelper.createAnalyticsName(
            NONE_STATE_AND_ACTIVITY_NAME, NONE_STATE_AND_ACTIVITY_NAME);

    public @NonNull
    String m_currentScreen = EMPTY_SCREEN_NAME;

    public @NonNull
    String m_previousScreen = EMPTY_SCREEN_NAME;

    public void changeCurrentScreen(final @NonNull String stateName,
                                    final @NonNull String activityName) {
        final String currentScreen = AnalyticsHelper.createAnalyticsName(stateName, activityName);

        // The names shift only on a real change. After A then B, previous is A and current is B.
        // Reporting B again changes nothing.
        if (!currentScreen.equals(m_currentScreen)) {
            m_previousScreen = m_currentScreen;
            m_currentScreen = currentScreen;
        }
    }

    public @NonNull
    String getCurrentScreen() {
        return m_currentScreen;
    }

    public @NonNull
    String getPreviousScreen() {
        return m_previousScreen;
    }

    public void reset() {
        // Only the current screen is cleared; the previous name is kept.
        m_currentScreen = EMPTY_SCREEN_NAME;
    }
}
