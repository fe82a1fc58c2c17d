/*
 * Draws a route's sections inside a child bar view and animates the bar's horizontal scale when
 * the model's scale changes. The constructor creates the child and its animator once. setSection
 * stores the model and requests a redraw, and it restarts the animation only when the scale
 * differs from the last one.
 */
package com.here.components.widget;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.models.SectionBarModel;
import com.here.components.models.SectionModel;

/**
 * Un-/restricted traffic section indicator view.
 */
public final class SectionBar extends LinearLayout {
    @NonNull
    public final View barView;
    @NonNull
    public final ObjectAnimator scaleAnimator;
    public float fraction;
    @Nullable
    public Iterable<SectionModel> currentSection;

    public SectionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SectionBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        View barView = new BarView(this, getContext());
        barView.setLayoutParams(new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // With the pivot on the left edge, scaling keeps the bar anchored left.
        barView.setPivotX(0);
        this.barView = barView;
        scaleAnimator = ObjectAnimator.ofFloat(this.barView, "scaleX", 1);
        addView(this.barView);
    }

    public void setSection(@Nullable SectionBarModel section) {
        currentSection = section;
        barView.invalidate();
        if (section == null) {
            return;
        }

        // start animation to change length
        float updatedFraction = section.getScale();
        if (fraction != updatedFraction) {
            fraction = updatedFraction;
            // Animates scaleX from 2 minus the new fraction down to 1; for example, a scale of
            // 0.25 starts at 1.75. Because fraction starts at 0, a first model with scale 0 starts
            // no animation.
            scaleAnimator.setFloatValues(-fraction + 1 + 1, 1);
            scaleAnimator.start();
        }
    }
}
