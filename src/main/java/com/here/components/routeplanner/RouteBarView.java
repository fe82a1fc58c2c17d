/*
 * Horizontal bar whose width fraction represents a route's relative size. A single inflated
 * content child sits in a layout with weight sum 1, so the child's weight is its share of the
 * width. The starting weight is the minimum length from XML, 0.1 by default. The first scale call
 * sets the weight directly and later calls animate to it. getCurrentScale reads the weight back,
 * which during an animation is the in-between value.
 */
package com.here.components.routeplanner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.here.utils.Preconditions;
import com.here.components.widget.R;

/**
 * Custom view which shows visualisation based route info
 * Inner view can be changed to show any info
 */
public class RouteBarView extends LinearLayout implements RouteBar {

    /**
     * Milliseconds.
     */
    private static final int BAR_ANIMATION_DURATION = 500;
    private static final float DEFAULT_MINIMUM_BAR_LENGTH_PERCENTAGE = 0.1f;

    private View m_barContentView;
    private boolean m_firstScale = true; // tracks only first scale: it is applied without animation

    public RouteBarView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr) {

        super(context, attrs, defStyleAttr);
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, R.styleable.RouteBarView);

        // 0 when the attribute is missing, which init rejects.
        int barLayoutId = styledAttrs.getResourceId(R.styleable.RouteBarView_routeBarLayout, 0);
        float barLength = styledAttrs.getFloat(R.styleable.RouteBarView_routeBarMinPercentage,
                DEFAULT_MINIMUM_BAR_LENGTH_PERCENTAGE);
        styledAttrs.recycle();

        init(barLayoutId, barLength);
    }

    /**
     * Lets subclasses pass the layout and minimum length directly instead of through XML
     * attributes.
     */
    protected RouteBarView(
            final Context context,
            final AttributeSet attrs,
            final int defStyleAttr,
            final int barLayoutId,
            final float barLength) {

        super(context, attrs, defStyleAttr);
        init(barLayoutId, barLength);
    }

    public RouteBarView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void init(final int barLayoutId, final float minimumBarLength) {

        Preconditions.checkArgument(barLayoutId != 0, "the route bar layout must be provided");

        // Weight sum 1 leaves the rest empty, e.g. weight 0.35 fills 35% of the width and leaves
        // 65% blank.
        setWeightSum(1f);
        setOrientation(HORIZONTAL);

        // visible content block
        m_barContentView = LayoutInflater.from(getContext()).inflate(barLayoutId, this, false);
        m_barContentView.setBackgroundResource(R.drawable.route_bar_shape);

        LayoutParams barlayoutParams =
                new LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, minimumBarLength);

        addView(Preconditions.checkNotNull(m_barContentView), barlayoutParams);
    }

    @Override
    public void scale(final float scale) {
        final LayoutParams barLayoutParams =
                (LayoutParams) m_barContentView.getLayoutParams();

        // The first scale jumps straight to the target, e.g. a list first shown at 0.6 starts at
        // 0.6 instead of growing from 0.1.
        if (m_firstScale) {
            m_firstScale = false;
            barLayoutParams.weight = scale;
        } else {
            animateScaling(scale, barLayoutParams);
        }
    }

    private void animateScaling(final float scale, final LayoutParams barLayoutParams) {
        ValueAnimator animator = getAnimator(scale, barLayoutParams);
        animator.setDuration(BAR_ANIMATION_DURATION);
        animator.setInterpolator(new AccelerateDecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                final float value = (float) animation.getAnimatedValue();
                barLayoutParams.weight = value;
                // Reassigning the params requests a new layout, which is what redraws the bar at
                // each in-between weight.
                m_barContentView.setLayoutParams(barLayoutParams);
            }
        });
        animator.start();
    }

    /**
     * Starts from the current weight, not the minimum, e.g. from 0.3 to 0.7. It is protected so
     * subclasses can supply another animator.
     */
    protected ValueAnimator getAnimator(final float scale, final LayoutParams barLayoutParams) {
        return ValueAnimator.ofFloat(barLayoutParams.weight, scale);
    }

    @Override
    public View getBarContentView() {
        return m_barContentView;
    }

    public float getCurrentScale() {
        final LayoutParams barLayoutParams =
                (LayoutParams) m_barContentView.getLayoutParams();
        return barLayoutParams.weight;
    }
}
