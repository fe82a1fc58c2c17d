/*
 * Runs the hint as three parallel parts, the arrow, the circle and the hint panel, which are
 * started, ended or cancelled together. start shows the hint view first, and end and cancel hide
 * it again. When the panel part finishes, the view is hidden and SwipeHintView.onHintFinished is
 * called. The arrow and circle views are looked up from the hint view, so its layout must already
 * be inflated.
 */
package com.here.components.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;

public class SwipeHintViewAnimator {
    public final @NonNull SwipeHintView m_hintView;

    public final @NonNull SwipeHintViewArrowAnimator m_arrowAnimator;
    public final @NonNull SwipeHintViewCircleAnimator m_circleAnimator;
    public final @NonNull SwipeHintViewPanelAnimator m_panelAnimator;
    public static final int DURATION = 2766;

    public SwipeHintViewAnimator(@NonNull SwipeHintView hintView) {
        m_hintView = hintView;
        m_arrowAnimator = new SwipeHintViewArrowAnimator(
            Preconditions.checkNotNull(hintView.getArrow(), "Can't find Arrow view"));
        m_circleAnimator = new SwipeHintViewCircleAnimator(
            Preconditions.checkNotNull(hintView.getCircle(), "Can't find Circle view"));
        m_panelAnimator = new SwipeHintViewPanelAnimator(m_hintView);
        m_panelAnimator.addEndAnimationListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                m_hintView.setVisibility(View.GONE);
                m_hintView.onHintFinished();
            }
        });
    }

    public void start() {
        m_hintView.setVisibility(View.VISIBLE);
        m_arrowAnimator.start();
        m_circleAnimator.start();
        m_panelAnimator.start();
    }

    /**
     * end jumps every part to its final values, whereas cancel stops them where they are; both
     * leave the view hidden.
     */
    public void end() {
        m_arrowAnimator.end();
        m_circleAnimator.end();
        m_panelAnimator.end();
        m_hintView.setVisibility(View.GONE);
    }

    public boolean isRunning() {
        // True while any one of the three parts is running.
        return m_arrowAnimator.isRunning() || m_circleAnimator.isRunning()
                || m_panelAnimator.isRunning();
    }

    public void cancel() {
        m_arrowAnimator.cancel();
        m_circleAnimator.cancel();
        m_panelAnimator.cancel();
        m_hintView.setVisibility(View.GONE);
    }

    public void setRotation(float rotation) {
        m_hintView.setRotation(rotation);
    }
}
