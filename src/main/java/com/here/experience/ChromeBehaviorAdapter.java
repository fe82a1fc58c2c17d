package com.here.experience;

import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.animation.AnimationUtils;
import com.here.components.widget.CardDrawer;
import com.here.experience.widget.Attachable;

/**
 * Connects the Drawer and the state chrome visibility behavior (controlled by visibility
 * component).
 *
 */
public final class ChromeBehaviorAdapter implements Attachable<CardDrawer> {

    @NonNull
    public final ChromeVisibilityBehavior m_delegate;
    public boolean m_animateDrawerParent;

    public ChromeBehaviorAdapter(
            @NonNull final ChromeVisibilityBehavior delegate) {
        m_delegate = delegate;
    }

    public boolean onBackPressed() {
        return m_delegate.onAboutToBackPress();
    }

    /**
     * Takes effect only if set before onAttach, which is the only place the flag is read.
     */
    public void setAnimateDrawerParent(final boolean animateDrawerParent) {
        m_animateDrawerParent = animateDrawerParent;
    }

    @Override
    public void onAttach(@NonNull final CardDrawer cardDrawer) {
        // The drawer and its animator are set before onAttach so the delegate can use them during
        // attach.
        m_delegate.setDrawer(cardDrawer);
        if (m_animateDrawerParent) {
            // The drawer's parent must be a View, or this cast throws. Its translationY is what
            // gets animated.
            final View drawerContainer = (View) cardDrawer.getParent();
            m_delegate.setDrawerAnimator(AnimationUtils
                    .slideAnimator(drawerContainer, "translationY"));
        }
        m_delegate.onAttach();
    }

    @Override
    public void onDetach(@NonNull final CardDrawer cardDrawer) {
        // Clearing the drawer does not clear the animator set in onAttach.
        m_delegate.setDrawer(null);
        m_delegate.onDetach();
    }
}
