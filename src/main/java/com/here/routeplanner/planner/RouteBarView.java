package com.here.routeplanner.planner;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.LinearLayout;

import com.here.components.resources.R;
import com.here.utils.Preconditions;

/**
 * Base class for horizontal route bars which handle three
 * responsibilities:<br/><ul>
 * <li>Inflating of their bar content layout.</li>
 * <li>Adjusting the scale of their contents by changing
 * the weight of the content view.</li>
 * <li>Animating the weight changes after the first one.</li>
 * </ul>
 */
public class RouteBarView extends LinearLayout implements RouteBarContent {

    private View barContentView;
    private boolean firstLayout = true;

    public RouteBarView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        TypedArray styledAttributes = context.obtainStyledAttributes(attrs, R.styleable.RouteBarView);
        int barContentLayoutId = styledAttributes.getResourceId(R.styleable.RouteBarView_routeBarLayout, 0);
        float minScalePercentage = styledAttributes.getFloat(R.styleable.RouteBarView_routeBarMinPercentage, 0.1f);
        styledAttributes.recycle();

        setupLayout(barContentLayoutId, minScalePercentage);
    }

    protected RouteBarView(Context context, AttributeSet attrs, int defStyle,
                           int barContentLayoutId, float minScalePercentage) {
        super(context, attrs, defStyle);

        setupLayout(barContentLayoutId, minScalePercentage);
    }

    public RouteBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void setupLayout(int barContentLayoutId, float minScalePercentage) {
        // A layout id of 0 means the routeBarLayout attribute was absent, since 0 is the default
        // read above; fail here rather than inflate nothing.
        Preconditions.checkArgument(barContentLayoutId != 0, "the route bar layout must be provided");

        // A weight sum of 1 makes the content weight a fraction of the bar width: weight 0.25
        // fills a quarter and leaves the rest empty.
        setWeightSum(1);
        setOrientation(HORIZONTAL);

        // attachToRoot is false; the view is added below with weighted params that replace those
        // generated from its XML.
        barContentView = LayoutInflater.from(getContext()).inflate(
                barContentLayoutId, this, false);

        // sets the background shape of the bar content
        barContentView.setBackgroundResource(R.drawable.route_bar_shape);

        // The content starts at the minimum percentage (0.1 by default, a tenth of the width)
        // until setScale is first called.
        LayoutParams layoutParams = new LayoutParams(0, LayoutParams.MATCH_PARENT, minScalePercentage);

        addView(Preconditions.checkNotNull(barContentView), layoutParams);
    }

    @Override
    public void setScale(float scale) {
        LinearLayout.LayoutParams layoutParams = (LayoutParams) barContentView.getLayoutParams();

        // first layout is done separately to avoid triggering of an initial animation
        if (firstLayout) {
            // Cleared before assigning, so every later call animates, even when the scale is
            // unchanged.
            firstLayout = false;
            layoutParams.weight = scale;
        } else {
            animateWeight(scale, layoutParams);
        }
    }

    /**
     * Animates the weight of the layout parameters to match the given scale.
     *
     * @param scale to animate to
     * @param lp layout parameters
     */
    private void animateWeight(float scale, final LayoutParams lp) {
        ValueAnimator weightAnimator = createWeightAnimator(scale, lp);

        // Duration is in milliseconds.
        weightAnimator.setDuration(500);
        weightAnimator.setInterpolator(new AccelerateDecelerateInterpolator());

        weightAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                // Re-setting the params on each frame requests a layout, so the bar width follows
                // the animated weight.
                lp.weight = (Float) valueAnimator.getAnimatedValue();
                barContentView.setLayoutParams(lp);
            }
        });

        weightAnimator.start();
    }

    /**
     * Creates a value animator which animates the weight of a layout to match the given scale.
     * Overriding this method allows changing the behavior of this view.
     *
     * @param scale factor to which the scale changes to
     * @param lp layout params whose current weight is the start value
     * @return value animator to handle the animation
     */
    protected ValueAnimator createWeightAnimator(float scale, final LayoutParams lp) {
        // Starting from the current weight lets a new animation continue from where the bar is.
        // Subclasses may return another animator; animateWeight still sets its duration,
        // interpolator and listener.
        return ValueAnimator.ofFloat(lp.weight, scale);
    }

    @Override
    public View getBarContentView() {
        return barContentView;
    }

    /**
     * A fraction of the bar width, since the weight sum is 1; before the first setScale this is
     * the minimum percentage.
     */
    public float getCurrentScale() {
        LayoutParams layoutParams = (LayoutParams) barContentView.getLayoutParams();
        return layoutParams.weight;
    }
}
