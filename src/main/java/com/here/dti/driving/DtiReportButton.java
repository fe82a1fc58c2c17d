/*
 * Provides a round floating report button that lifts its elevation while pressed, cross-fades
 * between icons when its image changes, and shows or hides with a combined scale-and-alpha
 * animation. m_hide records the last show or hide request, because visibility still reads VISIBLE
 * while a hide animation runs. m_currentImageId and m_imageAnimator let an icon change start from
 * the icon now shown and cancel any cross-fade still running.
 */
package com.here.dti.driving;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.graphics.drawable.LevelListDrawable;
import androidx.core.view.ViewCompat;
import androidx.interpolator.view.animation.FastOutLinearInInterpolator;
import androidx.interpolator.view.animation.LinearOutSlowInInterpolator;
import androidx.appcompat.widget.AppCompatImageButton;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.here.automotive.dticlient.R;

public class DtiReportButton extends AppCompatImageButton {
    private boolean m_hide;
    private int m_currentImageId;
    private AnimatorSet m_imageAnimator;

    public DtiReportButton(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DtiReportButton(
        final Context context, final AttributeSet attrs, final int defStyleAttr) {
        // The starting icon is set through setImageResourceInternal so that m_currentImageId holds
        // a real drawable id before the first cross-fade reads it.
        super(context, attrs, defStyleAttr);
        setBackgroundResource(R.drawable.fab_background);
        setImageResourceInternal(R.drawable.ic_report);
        ViewCompat.setElevation(
            this, getResources().getDimension(R.dimen.fab_elevation));
        int padding = (int) getResources().getDimension(R.dimen.fab_padding);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                ViewCompat.setElevation(
                    this, getResources().getDimension(R.dimen.fab_elevation_pressed));
                break;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL: {
                ViewCompat.setElevation(
                    this, getResources().getDimension(R.dimen.fab_elevation));
                break;
            }
        }
        // Delegates afterwards so that normal click handling still receives the event.
        return super.onTouchEvent(event);
    }

    @Override
    public void setImageResource(final int resId) {
        // Asking for the icon already shown does nothing, so repeated state refreshes do not
        // restart the fade.
        if (m_currentImageId == resId) {
            return;
        }

        // Level 0 matches the first entry (the old icon) and level 1 matches only the second (the
        // new icon), because LevelListDrawable picks the first range that contains the level.
        LevelListDrawable drawable = new LevelListDrawable();
        drawable.addLevel(0, 0, getResources().getDrawable(m_currentImageId));
        drawable.addLevel(0, 1, getResources().getDrawable(resId));

        m_currentImageId = resId;

        long duration = getResources().getInteger(android.R.integer.config_longAnimTime);
        clearAnimation();
        // Cancelling a running cross-fade keeps two animators from fighting over imageAlpha and
        // imageLevel.
        if (m_imageAnimator != null) {
            m_imageAnimator.cancel();
        }
        setImageDrawable(drawable);
        setImageLevel(0);
        setImageAlpha(255);

        final PropertyValuesHolder alpha1 = PropertyValuesHolder.ofInt("imageAlpha", 255, 0);
        final PropertyValuesHolder level = PropertyValuesHolder.ofInt("imageLevel", 0, 1);
        final PropertyValuesHolder alpha2 = PropertyValuesHolder.ofInt("imageAlpha", 0, 255);

        AnimatorSet animatorSet = new AnimatorSet();

        // Fades out from 255 to 0 over config_longAnimTime, switches to level 1 in 1 ms, then
        // fades in from 0 to 255 over the same duration.
        animatorSet.playSequentially(
            ObjectAnimator.ofPropertyValuesHolder(this, alpha1).setDuration(duration),
            ObjectAnimator.ofPropertyValuesHolder(this, level).setDuration(1),
            ObjectAnimator.ofPropertyValuesHolder(this, alpha2).setDuration(duration));

        m_imageAnimator = animatorSet;
        animatorSet.start();
    }

    private void setImageResourceInternal(final int resId) {
        m_currentImageId = resId;
        super.setImageResource(resId);
    }

    public void show(final boolean animate) {
        // Returns only when the button is visible and no hide is pending. A visible button that is
        // still animating out (m_hide true) gets shown again.
        if (getVisibility() == View.VISIBLE && !m_hide) {
            return;
        }
        m_hide = false;

        if (animate
            && ViewCompat.isLaidOut(this)
            && !isInEditMode()) {

            // If a hide animation is running, this cancel fires its onAnimationCancel and sets
            // GONE, then onAnimationStart below sets VISIBLE again.
            animate().cancel();

            if (getVisibility() != View.VISIBLE) {
                // Set button to initial animation state
                updateState(0.0f);
            }

            animate()
                .scaleX(1.0f)
                .scaleY(1.0f)
                .alpha(1.0f)
                .setDuration(getResources()
                                 .getInteger(android.R.integer.config_mediumAnimTime))
                .setInterpolator(new LinearOutSlowInInterpolator())
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(final Animator animation) {
                        // An interrupted show snaps to fully shown, so the button is never left
                        // half scaled.
                        setVisibility(VISIBLE);
                        updateState(1.0f);
                    }

                    @Override
                    public void onAnimationStart(final Animator animation) {
                        setVisibility(VISIBLE);
                    }
                });
        } else {
            // A running hide would set GONE at its end, so it is cancelled first.
            animate().cancel();
            setVisibility(View.VISIBLE);
            updateState(1.0f);
        }
    }

    /**
     * Applies one factor to both scale and alpha: 0 is invisible and collapsed, 1 is fully shown.
     */
    private void updateState(final float factor) {
        setScaleX(factor);
        setScaleY(factor);
        setAlpha(factor);
    }

    public void hide(final boolean animate) {
        // Returns only when the button is already not visible and a hide was requested. Otherwise
        // a hide in progress or a visible button gets hidden.
        if (getVisibility() != View.VISIBLE && m_hide) {
            return;
        }
        m_hide = true;

        if (animate
            && ViewCompat.isLaidOut(this)
            && !isInEditMode()) {
            animate().cancel();

            animate()
                .scaleX(0.0f)
                .scaleY(0.0f)
                .alpha(0.0f)
                .setInterpolator(new FastOutLinearInInterpolator())
                .setDuration(getResources()
                                 .getInteger(android.R.integer.config_mediumAnimTime))
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationCancel(final Animator animation) {
                        setVisibility(GONE);
                    }

                    @Override
                    public void onAnimationEnd(final Animator animation) {
                        setVisibility(GONE);
                        // The listener is cleared at the end so that a later cancel cannot set
                        // GONE again.
                        animate().setListener(null);
                    }
                });
        } else {
            // Without animation, or before layout, the button disappears at once.
            setVisibility(GONE);
        }
    }
}
