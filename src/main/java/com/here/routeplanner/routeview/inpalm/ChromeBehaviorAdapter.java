/*
 * Forwards back presses, drawer changes and the drawer animator to a ChromeVisibilityBehavior,
 * pairing each drawer change with an attach or detach call on it.
 */
package com.here.routeplanner.routeview.inpalm;

import android.animation.ValueAnimator;

import com.here.components.widget.CardDrawer;
import com.here.experience.ChromeVisibilityBehavior;

final class ChromeBehaviorAdapter {

    private final ChromeVisibilityBehavior m_delegate;

    public ChromeBehaviorAdapter(ChromeVisibilityBehavior delegate) {
        m_delegate = delegate;
    }

    public final boolean onBackPressed() {
        return m_delegate.onAboutToBackPress();
    }

    public final void setDrawer(CardDrawer drawer) {
        if (drawer != null) {
            // The drawer is set before onAttach so the behavior already holds it when attached.
            m_delegate.setDrawer(drawer);
            m_delegate.onAttach();
        } else {
            // Null clears the drawer before onDetach runs.
            m_delegate.setDrawer(null);
            m_delegate.onDetach();
        }
    }

    public final void setAnimator(final ValueAnimator animator) {
        m_delegate.setDrawerAnimator(animator);
    }

}
