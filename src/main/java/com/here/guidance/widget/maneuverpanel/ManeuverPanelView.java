/*
 * Top-attached panel that slides vertically: show animates translationY back to 0, and hide moves
 * it up by the measured height. The animator is built once in onFinishInflate with the shared
 * slide interpolator and duration. The panel reports its measured height as both the view offset
 * and the viewport offset, and it ignores attached-view update listeners.
 */
package com.here.guidance.widget.maneuverpanel;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.Interpolator;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import com.here.components.animation.AnimationUtils;
import com.here.components.widget.AttachedVerticalView;
import com.here.components.widget.AttachedView;

public class ManeuverPanelView extends RelativeLayout implements AttachedVerticalView.AttachedTopView {
    public ObjectAnimator m_viewAnimator;

    public ManeuverPanelView(final Context context, final AttributeSet attrs) {
        // Delegates with a defStyleAttr of 0.
        this(context, attrs, 0);
    }

    /**
     * Starts from the current translation, so reversing mid-animation continues from wherever the
     * panel is. show and hide need the animator from onFinishInflate, which is not created in edit
     * mode.
     */
    private void animate(final boolean show) {
        float translationValueOld = getTranslationY();
        float translationValueNew = 0;
        if (!show) {
            translationValueNew -= getMeasuredHeight();
        }

        m_viewAnimator.setFloatValues(translationValueOld, translationValueNew);
        m_viewAnimator.start();
    }

    private void setupAnimator() {
        final Interpolator animationInterpolator = AnimationUtils.slideAnimationInterpolator();
        // The target property is translationY; animate sets the start and end values on each call.
        m_viewAnimator = ObjectAnimator.ofFloat(this, "translationY", 0f);
        m_viewAnimator.setInterpolator(animationInterpolator);
        m_viewAnimator.setDuration(AnimationUtils.getSlideAnimationDuration(getContext()));
    }

    @Override
    public void removeAttachedViewUpdateListener() {
    }

    @Override
    public int getViewOffsetHeight() {
        return getMeasuredHeight();
    }

    @Override
    public int getViewportOffsetHeight() {
        return getMeasuredHeight();
    }

    public void hide() {
        animate(false);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (isInEditMode()) {
            return;
        }
        setupAnimator();
    }

    @Override public void onSizeChanged(final int w, final int h, final int oldw, final int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
    }

    @Override
    public void setAttachedViewUpdateListener(@Nullable final AttachedView.AttachedViewUpdateListener listener) {
    }

    /**
     * Setup touch listener which will handle user touches.
     *
     * @param listener
     *         Listener to be set.
     */
    public void setManeuverPanelTouchListener(final View.OnTouchListener listener) {
        setOnTouchListener(listener);
    }

    public void show() {
        animate(true);
    }

    public ManeuverPanelView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
