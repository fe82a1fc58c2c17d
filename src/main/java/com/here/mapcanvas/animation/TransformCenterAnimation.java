/*
 * Moves a transform-center point in a straight line from a start position to a target position,
 * over a duration that grows with how far the point travels. Call both setStartTransformCenter and
 * setTargetTransformCenter before calculateDuration or updateAnimationFrame, because both methods
 * read both points. Each frame rewrites one current PointF in place, so a reference taken from
 * getCurrentTransformCenter always shows the newest position.
 */
package com.here.mapcanvas.animation;

import android.graphics.PointF;

import com.here.components.animation.InterpolationUtils;

public class TransformCenterAnimation extends MapBaseAnimation {

    public static final int MIN_DURATION = 400;
    public static final int MAX_DURATION = 750;

    public PointF m_startTransformCenter;
    public PointF m_currentTransformCenter;
    public PointF m_targetTransformCenter;

    public TransformCenterAnimation() {
    }

    /**
     * The larger relative move on either axis is measured against the target coordinate, clamped
     * to 0..1, and scales the duration between 400 and 750. For example, start x 100 and target x
     * 200 give a ratio of 0.5, so the duration is 400 + 175 = 575, provided y moves relatively
     * less.
     */
    public void calculateDuration() {
        float widthDistanceRatio =
            Math.abs(m_targetTransformCenter.x - m_startTransformCenter.x) / m_targetTransformCenter.x;
        float heightDistanceRatio =
            Math.abs(m_targetTransformCenter.y - m_startTransformCenter.y) / m_targetTransformCenter.y;
        float distanceRatio = Math.max(widthDistanceRatio, heightDistanceRatio);
        float clampedRatio = Math.max(0, Math.min(1, distanceRatio));

        int duration = MIN_DURATION + (int)((MAX_DURATION - MIN_DURATION) * (double) clampedRatio);

        setDuration(duration);
    }

    public PointF getCurrentTransformCenter() {
        return m_currentTransformCenter;
    }

    @Override
    public double getInterpolation(double input) {
        return InterpolationUtils.accelerateDecelerate(input);
    }

    public void setStartTransformCenter(PointF currentTransformCenter) {
        // Copying leaves the caller's PointF untouched and gives current its own instance, which
        // updateAnimationFrame then mutates.
        m_startTransformCenter = new PointF(currentTransformCenter.x, currentTransformCenter.y);
        m_currentTransformCenter = new PointF(m_startTransformCenter.x, m_startTransformCenter.y);
    }

    public void setTargetTransformCenter(PointF targetTransformCenter) {
        m_targetTransformCenter = new PointF(targetTransformCenter.x, targetTransformCenter.y);
    }

    @Override
    public void updateAnimationFrame(long timestamp) {
        float t = (float) getProgressAt(timestamp);

        float dx = m_targetTransformCenter.x - m_startTransformCenter.x;
        float dy = m_targetTransformCenter.y - m_startTransformCenter.y;

        m_currentTransformCenter.x = m_startTransformCenter.x + dx * t;
        m_currentTransformCenter.y = m_startTransformCenter.y + dy * t;
    }

}
