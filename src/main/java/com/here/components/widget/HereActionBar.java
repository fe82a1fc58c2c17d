/*
 * Builds a horizontal action bar whose constructors all chain into the three-argument one. That
 * constructor prepares a top-border paint and an anti-aliased divider paint, reads divider and
 * border sizes from the HereActionBar styleable, and otherwise falls back to the theme's inverse
 * divider and background colors.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.here.components.utils.ColorUtils;
import com.here.components.utils.ThemeUtils;

/**
 * A layout for action bar buttons.
 */
public class HereActionBar extends AbstractHorizontalViewGroup {
    /** Alpha value of the background color (opaque). */
    public static final float BACKGROUND_ALPHA = 1.0f;

    /** Alpha value of the border color (semi-transparent). */
    public static final float BORDER_ALPHA = 0.1f;

    public HereActionBar(Context context) {
        this(context, null);
    }

    public HereActionBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereActionBar(Context context, AttributeSet attrs, final int defaultStyle) {
        super(context, attrs, defaultStyle);

        m_topBorderPaint = new Paint();
        m_dividerPaint = new Paint();
        m_dividerPaint.setAntiAlias(true);

        // Default values used when setting paints
        int dividerColor = ThemeUtils.getColor(getContext(), R.attr.colorDividerInverse);
        // Only used inside the attribute branch, where it sets the top border color at
        // BORDER_ALPHA (0.1).
        int colorToMix = ThemeUtils.getColor(getContext(), R.attr.colorBackgroundInverse);

        // With no attributes, as in the one-argument constructor, only the divider color is set
        // here; border color, stroke width, divider height and border size are left unset.
        if (attrs != null) {
            TypedArray attributes = context.obtainStyledAttributes(
                    attrs,
                    R.styleable.HereActionBar,
                    defaultStyle,
                    0);

            dividerColor = attributes.getColor(R.styleable.HereActionBar_dividerColor,
                    dividerColor);
            // Missing attributes default to a 1-pixel divider stroke, 0 divider height and a
            // 1-pixel top border.
            m_dividerPaint.setStrokeWidth(
                    attributes.getDimensionPixelSize(R.styleable.HereActionBar_dividerWidth, 1));
            m_dividerHeight = attributes.getDimensionPixelSize(
                    R.styleable.HereActionBar_dividerHeight, 0);
            m_topBorderSize = attributes.getDimensionPixelSize(
                    R.styleable.HereActionBar_hereBorderWidth, 1);

            m_topBorderPaint.setColor(
                    ColorUtils.getColorWithAlpha(BORDER_ALPHA, colorToMix));

            // A plain color background is set again with BACKGROUND_ALPHA (1.0), the opaque alpha
            // that constant names; other drawable types are left as they are.
            if (getBackground() instanceof ColorDrawable) {
                int backgroundColor = ((ColorDrawable) getBackground()).getColor();
                backgroundColor = ColorUtils.getColorWithAlpha(BACKGROUND_ALPHA,
                        backgroundColor);
                setBackgroundColor(backgroundColor);
            }

            attributes.recycle();
        }

        // Set outside the branch so the theme divider color still applies when attrs is null.
        m_dividerPaint.setColor(dividerColor);
    }
}
