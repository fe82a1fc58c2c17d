package com.here.components.widget;

import com.here.components.utils.ColorUtils;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import com.here.components.utils.ThemeUtils;
import app.core.components.widget.ButtonGroupLayout;
/**
 * View used for displaying grouped buttons.
 */
public class HereButtonGroup extends ButtonGroupLayout {

    public HereButtonGroup(Context context, AttributeSet attrs) {
        // Delegates with no default style.
        this(context, attrs, 0);
    }

    public HereButtonGroup(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        fillPaint = new Paint();
        dividerPaint = new Paint();
        dividerPaint.setAntiAlias(true);
        // Theme colours are the fallback when attrs is null or an attribute is unset.
        int dividerColor = ThemeUtils.getColor(getContext(), R.attr.colorDividerInverse);
        int bgColor = ThemeUtils.getColor(getContext(), R.attr.colorBackgroundInverse);

        if (attrs != null) {
            TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.HereButtonGroup, defStyle, 0);
            dividerColor = a.getColor(R.styleable.HereButtonGroup_dividerColor, dividerColor);
            // Unset values default to a 1px divider stroke, a 1px border and a divider height of
            // 0.
            dividerPaint.setStrokeWidth(a.getDimensionPixelSize(R.styleable.HereButtonGroup_dividerWidth, 1));
            dividerHeight = a.getDimensionPixelSize(R.styleable.HereButtonGroup_dividerHeight, 0);
            borderWidth = a.getDimensionPixelSize(R.styleable.HereButtonGroup_hereBorderWidth, 1);
            // The fill is the inverse background colour at 10% alpha. It is only set when attrs is
            // non-null.
            fillPaint.setColor(ColorUtils.getColorWithAlpha(0.1f, bgColor));
            if (getBackground() instanceof ColorDrawable) {
                setBackgroundColor(((ColorDrawable) getBackground()).getColor());
            }
            a.recycle();
        }
        // Applied after the attribute read, so an XML dividerColor overrides the theme colour.
        dividerPaint.setColor(dividerColor);
    }
}
