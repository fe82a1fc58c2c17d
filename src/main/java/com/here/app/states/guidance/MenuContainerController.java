/*
 * Hides the side menu of a side-menu activity container on resume when the menu has been disabled;
 * pause, hide and show do nothing.
 */
package com.here.app.states.guidance;

import androidx.annotation.NonNull;

import com.here.components.widget.DrawerState;
import com.here.components.widget.HereSideMenuActivityContainer;
import com.here.components.widget.TransitionStyle;
import com.here.guidance.states.StateComponent;

/**
 * Controls the menu within HereSideMenuActivityContainer.
 */
public class MenuContainerController implements StateComponent {
    @NonNull
    public final HereSideMenuActivityContainer m_activityContainer;
    /**
     * Starts true, so resume leaves the menu alone until setSideMenuEnabled(false) is called.
     */
    public boolean m_sideMenuEnabled;

    public MenuContainerController(@NonNull final HereSideMenuActivityContainer activityContainer) {
        m_activityContainer = activityContainer;
        m_sideMenuEnabled = true;
    }

    @Override
    public void resume() {
        // Only the disabled case acts. Enabling the menu again does not show it; it only stops
        // later resumes from hiding it.
        if (!m_sideMenuEnabled) {
            m_activityContainer.getMenu().setState(DrawerState.HIDDEN, TransitionStyle.INSTANT);
        }
    }

    @Override
    public void pause() {
        // not implemented
    }

    @Override
    public void hide() {
        // not implemented
    }

    @Override
    public void show() {
        // not implemented
    }

    @NonNull
    public MenuContainerController setSideMenuEnabled(final boolean sideMenuEnabled) {
        m_sideMenuEnabled = sideMenuEnabled;
        // Returns this so the call can be chained onto construction.
        return this;
    }
}
