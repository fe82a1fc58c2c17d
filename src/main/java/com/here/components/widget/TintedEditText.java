/*
 * Reads four edge tint colors from the XML attributes once, at construction, and applies each to
 * the matching compound drawable. The colors are final, so later calls to applyTints reuse them on
 * whatever drawables are set then.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.here.components.utils.ColorUtils;

public class TintedEditText extends HereEditText {

    public final int m_leftTint;
    public final int m_topTint;
    public final int m_rightTint;
    public final int m_bottomTint;

    public TintedEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    @SuppressLint("CustomViewStyleable")
    public TintedEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Attributes come from the styleable declared for TintedCheckedTextView, and any missing
        // color yields 0.
        TypedArray typedArray = getContext().obtainStyledAttributes(
                attrs, R.styleable.TintedCheckedTextView, 0, 0);
        m_leftTint = typedArray.getColor(R.styleable.TintedCheckedTextView_leftTint, 0);
        m_topTint = typedArray.getColor(R.styleable.TintedCheckedTextView_topTint, 0);
        m_rightTint = typedArray.getColor(R.styleable.TintedCheckedTextView_rightTint, 0);
        m_bottomTint = typedArray.getColor(R.styleable.TintedCheckedTextView_bottomTint, 0);
        // Recycled once the colors are copied into fields.
        typedArray.recycle();
        applyTints();
    }

    public void applyTints() {
        Drawable[] compoundDrawables = getCompoundDrawables();
        // getCompoundDrawables returns left, top, right, bottom in that order, so indexes 0 to 3
        // match the four fields.
        ColorUtils.setDrawableTintColor(compoundDrawables[0], m_leftTint);
        ColorUtils.setDrawableTintColor(compoundDrawables[1], m_topTint);
        ColorUtils.setDrawableTintColor(compoundDrawables[2], m_rightTint);
        ColorUtils.setDrawableTintColor(compoundDrawables[3], m_bottomTint);
    }

}
