/*
 * Slider variant that shows the current value in a bubble above the handle. It keeps an invisible
 * grip helper view as wide as the distance from the left edge to the handle's center. The base
 * HereSlider calls the overridden hooks here. updateGripWidth defers itself with a one-time
 * pre-draw listener when the handle has not been measured yet.
 */
package com.here.components.widget;

import com.here.components.widget.HereTypefaceCreator.HereTypeface;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import com.here.utils.Preconditions;
/**
 * HereNumberSlider sets progress on a seek bar and show corresponding current value
 */
public class HereNumberSlider extends HereSlider {

    public final View progressContainer;
    public final View gripHelperView;
    public ViewTreeObserver.OnPreDrawListener preDrawListener;

    public HereNumberSlider(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereNumberSlider(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        progressContainer = findViewById(R.id.progressContainer);
        gripHelperView = findViewById(R.id.invisbleProgressBarGripHelper);
        // The interpolator returns the raw pixel, rounded and capped at the bar width plus half
        // the handle. For example, bar 300 and handle 40 give a cap of 320, so 350 maps to 320 and
        // 100 stays 100.
        setLengthInterpolator(rawPixel -> {
            int progressWidth = getProgressArea().getWidth();
            int max = progressWidth + getProgressHandle().getWidth() / 2;
            float linearIncreasePart = rawPixel * 1f / max;
            int result = 0 + Math.round(linearIncreasePart * max);

            return result <= max  ? result : max;
        });
        Typeface typeface = HereTypefaceCreator.createTypeface(HereTypeface.BOLD);
        getCurrentTextView().setTypeface(typeface);
    }

    @Override
    public int getInflatedLayout() {
        return R.layout.here_number_slider;
    }

    @Override
    public void updateCurrentPosition(int itemIndex, int barLength) {
        if (getDisplayCurrentValue()) {
            getCurrentTextViewContainer().setVisibility(View.VISIBLE);
            updateCurrentText(itemIndex);
            setBarLength(barLength);
            Preconditions.checkNotNull(progressContainer);
            int startOfProgressHandle = barLength + getStartTextView().getWidth();
            int progressBarCenterX = startOfProgressHandle + getProgressHandle().getWidth() / 2;
            int leftPosition = 0;
            int areaHeight = getProgressArea().getHeight();
            // The bubble is centered on the handle center, shifted left by half the area height,
            // then kept inside the container. With start text 50, bar 100, handle 40, bubble 60
            // and area height 20, the center is 170 and left is 130, which is capped to 119 in a
            // 180-wide container.
            leftPosition = Math.max(leftPosition, progressBarCenterX - (getCurrentTextViewContainer().getWidth() + areaHeight) / 2);
            leftPosition = Math.min(leftPosition, progressContainer.getWidth() - getCurrentTextViewContainer().getWidth() - 1);
            RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) getCurrentTextViewContainer().getLayoutParams();
            lp.setMargins(leftPosition, 0, 0, 0);
            getCurrentTextViewContainer().setLayoutParams(lp);
        }
    }

    /**
     * Text colors stay unchanged as the position moves.
     */
    @Override
    public void updateTextColors(int position) {
        // empty override
    }

    @Override
    public void setProgressBarWidth(int newLength) {
        super.setProgressBarWidth(newLength);
        updateGripWidth(newLength);
    }

    public final void updateGripWidth(int barLength) {
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) gripHelperView.getLayoutParams();
        int widthOfStartAndEndTextViewCombined = getStartTextView().getWidth() + barLength;
        int widthOfCenterGripHandle = getProgressHandle().getWidth();
        lp.width = widthOfStartAndEndTextViewCombined + widthOfCenterGripHandle / 2;
        gripHelperView.setLayoutParams(lp);
        // An unmeasured handle has width 0, so the width is recomputed from the current progress
        // on a later pre-draw. Because preDrawListener is never reset, this listener is registered
        // at most once per view.
        if (getProgressHandle().getWidth() == 0 && preDrawListener == null) {
            preDrawListener = () -> {
                        if (!isLayoutPending() && getProgressHandle().getWidth() > 0) {
                            updateGripWidth(mapProgressToPixels(getProgress(), getProgressArea().getWidth()));
                            getProgressHandle().getViewTreeObserver().removeOnPreDrawListener(preDrawListener);
                        }
                        return true;
                    };
            getProgressHandle().getViewTreeObserver().addOnPreDrawListener(preDrawListener);
        }
    }

    @Override
    public int getProgressBarOffset() {
        // This is the same sum as the handle center in updateCurrentPosition when the bar length
        // is 0.
        return getStartTextView().getWidth() + getProgressHandle().getWidth() / 2;
    }
}
