/*
 * Listens to an animation and, when it ends, sets the prompt view to GONE, so the fade out plays
 * fully before the view leaves the layout.
 */
package com.here.experience.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

/**
 * Hides the prompt once its fade out animation has ended.
 */
public class PromptHideListener extends AnimatorListenerAdapter {
    @NonNull
    public final View m_promptView;

    public PromptHideListener(@NonNull View promptView) {
        m_promptView = promptView;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        // A cancelled animation also arrives here, because Animator calls onAnimationEnd after
        // onAnimationCancel.
        m_promptView.setVisibility(View.GONE);
    }
}
