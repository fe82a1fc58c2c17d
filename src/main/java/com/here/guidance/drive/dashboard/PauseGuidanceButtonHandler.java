/*
 * Click listener that toggles guidance between paused and resumed through the guidance manager and
 * shows exactly one of the pause and resume views.
 */
package com.here.guidance.drive.dashboard;

import android.view.View;

import com.here.guidance.managers.GuidanceManager;

/**
 * Handles the pause/resume guidance button, toggling guidance and the visibility of the
 * pause and resume views.
 */
public class PauseGuidanceButtonHandler implements View.OnClickListener {

    private final View m_pauseView;
    private final View m_resumeView;
    private final GuidanceManager m_guidanceManager;

    /**
     * Constructor for the pause/resume guidance button handler
     */
    public PauseGuidanceButtonHandler(final View pauseView,
                                      final View resumeView, GuidanceManager guidanceManager) {
        m_pauseView = pauseView;
        m_resumeView = resumeView;
        m_guidanceManager = guidanceManager;

        // Views are synced to the manager's current state at construction, so they match even if
        // guidance is already paused.
        setViewVisibility(isGuidancePaused());
    }

    @Override
    public void onClick(final View v) {
        // The target state is the inverse of the manager's state read at click time; e.g. with
        // state PAUSED, isPaused becomes false, guidance resumes and the pause view shows.
        final boolean isPaused = !isGuidancePaused();
        if (isPaused) {
            m_guidanceManager.pauseGuidanceByUser();
        } else {
            m_guidanceManager.resumeGuidanceByUser();
        }
        // Views follow the requested state rather than the state read back from the manager.
        setViewVisibility(isPaused);
    }

    private void setViewVisibility(boolean isGuidancePaused) {
        m_pauseView.setVisibility(isGuidancePaused ? View.GONE : View.VISIBLE);
        m_resumeView.setVisibility(isGuidancePaused ? View.VISIBLE : View.GONE);
    }

    private boolean isGuidancePaused() {
        return m_guidanceManager.getGuidanceState() ==
                GuidanceManager.State.PAUSED;
    }

}
