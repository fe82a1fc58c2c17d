/*
 * Text view that reads one tint color per side from attributes at construction and applies each to
 * the matching compound drawable. The four tints are fixed after construction, so applyTints only
 * reapplies the same colors, for example after the compound drawables are replaced.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.here.components.utils.ColorUtils;
/**
 * Text view that supports setting tint colors for the drawables.
 */
public class TintedTextView extends HereTextView {
    public final int leftTint;
    public final int topTint;
    public final int rightTint;
    public final int bottomTint;

    public TintedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public TintedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Reads the TintedCheckedTextView attribute set; any missing side tint is read as 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs,
                R.styleable.TintedCheckedTextView,
                0,
                0);

        leftTint = typedArray.getColor(R.styleable.TintedCheckedTextView_leftTint, 0);
        topTint = typedArray.getColor(R.styleable.TintedCheckedTextView_topTint, 0);
        rightTint = typedArray.getColor(R.styleable.TintedCheckedTextView_rightTint, 0);
        bottomTint = typedArray.getColor(R.styleable.TintedCheckedTextView_bottomTint, 0);
        typedArray.recycle();

        // Runs after super, by which point drawables declared in the layout are already set as
        // compound drawables.
        applyTints();
    }

    public void applyTints() {
        Drawable[] drawables = getCompoundDrawables();
        // getCompoundDrawables orders its entries left, top, right, bottom, matching the four
        // tints.
        ColorUtils.setDrawableTintColor(drawables[0], leftTint);
        ColorUtils.setDrawableTintColor(drawables[1], topTint);
        ColorUtils.setDrawableTintColor(drawables[2], rightTint);
        ColorUtils.setDrawableTintColor(drawables[3], bottomTint);
    }
}
