package com.here.components.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Takes a hidden top bar out of the layout once its slide-out animation has ended.
 */
public class TopBarAnimatorListener extends AnimatorListenerAdapter {

    @NonNull
    private final TopBarView m_topBar;

    public TopBarAnimatorListener(@NonNull TopBarView topBar) {
        m_topBar = topBar;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        if (!m_topBar.isVisible()) {
            m_topBar.setVisibility(View.GONE);
        }
    }
}
