/*
 * Decides whether an in-app message may appear over a given Android context. It rejects start-up,
 * terms, first-use and guidance screens, active guidance, a switched-off flag and missing
 * analytics approval. The flag is kept per instance and changed through setInAppMessagesEnabled.
 */
package com.here.app;

import android.content.Context;

import com.here.app.activities.TermsOfServiceActivity;
import com.here.app.ftu.activities.FtuActivity;
import com.here.app.states.AppInitialState;
import com.here.components.appboy.AppboyContextFilter;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.states.ActivityState;
import com.here.components.states.StatefulActivity;
import com.here.guidance.drive.guidance.GuidanceActivity;
import com.here.guidance.managers.GuidanceManager;
import com.here.guidance.states.AbstractGuidanceState;

/**
 * This class implements {@link AppboyContextFilter} interface
 */
public class AppAppboyContextFilter implements AppboyContextFilter {
    private final GuidanceManager m_guidanceManager;
    /**
     * Starts true, so messages are allowed until a caller turns them off.
     */
    private boolean m_inAppMessagesEnabled = true;

    public AppAppboyContextFilter(GuidanceManager guidanceManager) {
        m_guidanceManager = guidanceManager;
    }

    @Override
    public boolean canDisplayInAppMessage(Context context) {
        // Only stateful activities expose a current state; a guidance or initial state blocks
        // messages even when the activity type passes the checks below.
        if (context instanceof StatefulActivity) {
            ActivityState state = ((StatefulActivity) context).getCurrentState();
            if (state instanceof AbstractGuidanceState || state instanceof AppInitialState) {
                return false;
            }
        }

        // Every condition must hold: a null guidance manager counts as not guiding, and the
        // persisted analytics and online approval is checked last.
        return !(context instanceof InitActivity)
                && !(context instanceof LauncherActivity)
                && !(context instanceof TermsOfServiceActivity)
                && !(context instanceof FtuActivity)
                && !(context instanceof GuidanceActivity)
                && (m_guidanceManager == null || !m_guidanceManager.isGuiding())
                && m_inAppMessagesEnabled
                && GeneralPersistentValueGroup.hasAnalyticsAndOnlineModeApproved();
    }

    @Override
    public void setInAppMessagesEnabled(boolean enabled) {
        m_inAppMessagesEnabled = enabled;
    }
}
