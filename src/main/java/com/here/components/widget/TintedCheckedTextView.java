/*
 * Reads four colors from XML attributes and tints the left, top, right and bottom compound
 * drawables with them once, during construction. An attribute that is not set yields color 0.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.here.components.utils.ColorUtils;
import com.here.maps.components.R;

/**
 * HereCheckedTextView with optional colored compound drawables
 *
 */
public class TintedCheckedTextView extends HereCheckedTextView {

    public final int m_leftTint;
    public final int m_topTint;
    public final int m_rightTint;
    public final int m_bottomTint;

    public TintedCheckedTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TintedCheckedTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs,
                R.styleable.TintedCheckedTextView, 0, 0);

        // The tint fields follow the order of getCompoundDrawables(): index 0 left, 1 top, 2
        // right, 3 bottom.
        m_leftTint = typedArray.getColor(R.styleable.TintedCheckedTextView_leftTint, 0);
        m_topTint = typedArray.getColor(R.styleable.TintedCheckedTextView_topTint, 0);
        m_rightTint = typedArray.getColor(R.styleable.TintedCheckedTextView_rightTint, 0);
        m_bottomTint = typedArray.getColor(R.styleable.TintedCheckedTextView_bottomTint, 0);

        // The colors are already copied into fields, so the TypedArray can be recycled before the
        // tints are applied.
        typedArray.recycle();
        // Tints are applied only here, so drawables set after construction are not tinted by this
        // class.
        applyTints();
    }

    private void applyTints() {
        Drawable[] drawables = getCompoundDrawables();
        ColorUtils.setDrawableTintColor(drawables[0], m_leftTint);
        ColorUtils.setDrawableTintColor(drawables[1], m_topTint);
        ColorUtils.setDrawableTintColor(drawables[2], m_rightTint);
        ColorUtils.setDrawableTintColor(drawables[3], m_bottomTint);
    }
}
