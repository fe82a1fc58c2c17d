/*
 * Reads four tint colors from the layout attributes and applies each one as a multiplying color
 * filter to the compound drawable on the matching side. A side is skipped when it has no drawable
 * or when its tint is 0. applyTints is public, so the filters can be applied again later.
 */
package com.here.collections.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.here.components.core.R;
import com.here.components.widget.HereTextView;

/**
 * Text view that applies a multiplying color filter to each of its compound
 * drawables, using the leftTint, topTint, rightTint and bottomTint attributes.
 */
public class TintedTextView extends HereTextView {
    /**
     * ARGB tint per side; 0 means that side is left untinted.
     */
    private final int leftTint;
    private final int topTint;
    private final int rightTint;
    private final int bottomTint;

    public TintedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = getContext()
                .obtainStyledAttributes(attrs, R.styleable.TintedTextView, 0, 0);
        // getColor falls back to 0 when an attribute is absent, so an unset side stays untinted.
        leftTint = ta.getColor(R.styleable.TintedTextView_leftTint, 0);
        topTint = ta.getColor(R.styleable.TintedTextView_topTint, 0);
        rightTint = ta.getColor(R.styleable.TintedTextView_rightTint, 0);
        bottomTint = ta.getColor(R.styleable.TintedTextView_bottomTint, 0);
        ta.recycle();

        // Runs after the super constructor, so drawables declared in the same layout attributes
        // are already present.
        applyTints();
    }

    public void applyTints() {
        // The array always holds four entries in left, top, right, bottom order, and any entry may
        // be null.
        Drawable[] compoundDrawables = getCompoundDrawables();
        applyTint(compoundDrawables[0], leftTint); // left
        applyTint(compoundDrawables[1], topTint); // top
        applyTint(compoundDrawables[2], rightTint); // right
        applyTint(compoundDrawables[3], bottomTint); // bottom
    }

    private static void applyTint(Drawable drawable, int tint) {
        // A tint of exactly 0 (fully transparent black) counts as unset. MULTIPLY scales each
        // drawable channel by the tint's channel, so white pixels take the tint color and black
        // pixels stay black.
        if (drawable != null && tint != 0) {
            drawable.setColorFilter(
                    new PorterDuffColorFilter(tint, PorterDuff.Mode.MULTIPLY));
        }
    }
}
