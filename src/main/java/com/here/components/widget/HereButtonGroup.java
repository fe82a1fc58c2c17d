/*
 * Horizontal button row that sets up the paints for its top border and its dividers. Colours
 * default to the theme's inverse divider and inverse background attributes, and XML attributes can
 * override the divider colour, width and height and the border size.
 */
package com.here.components.widget;

import com.here.components.utils.ColorUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.here.components.utils.ThemeUtils;
/**
 * View used for displaying grouped buttons.
 */
public class HereButtonGroup extends AbstractHorizontalViewGroup {

    public HereButtonGroup(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereButtonGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        m_topBorderPaint = new Paint();
        m_dividerPaint = new Paint();
        m_dividerPaint.setAntiAlias(true);
        int dividerColor = ThemeUtils.getColor(getContext(), R.attr.colorDividerInverse);
        int bgColor = ThemeUtils.getColor(getContext(), R.attr.colorBackgroundInverse);

        // Without XML attributes only the divider colour is applied; the sizes and the border
        // colour are not set here.
        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HereButtonGroup, defStyle, 0);
            dividerColor = a.getColor(R.styleable.HereButtonGroup_dividerColor, dividerColor);
            m_dividerPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.HereButtonGroup_dividerWidth, 1));
            m_dividerHeight = a.getDimensionPixelSize(R.styleable.HereButtonGroup_dividerHeight, 0);
            m_topBorderSize = a.getDimensionPixelSize(R.styleable.HereButtonGroup_hereBorderWidth, 1);
            // The border colour comes from the inverse background colour, with 0.1 passed as the
            // alpha.
            m_topBorderPaint.setColor(ColorUtils.getColorWithAlpha(0.1f, bgColor));
            // A plain colour background is applied again through setBackgroundColor, so any
            // handling in that setter also runs for a colour given as the XML background.
            if (getBackground() instanceof ColorDrawable) {
                setBackgroundColor(((ColorDrawable) getBackground()).getColor());
            }
            a.recycle();
        }
        m_dividerPaint.setColor(dividerColor);
    }
}
