/*
 * Side menu list row that tints its left compound drawable with a styled color and, while
 * activated but not pressed, paints a bar of that color along its left edge.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import com.here.components.utils.ColorUtils;

public class SideMenuListItem extends HereSimpleListItem {

    /**
     * Kept as a field so draw does not allocate a Paint on every frame.
     */
    private final Paint paint = new Paint();

    private final int activatedIndicatorWidth, tintColor;

    public SideMenuListItem(final Context context) {
        this(context, null);
    }

    public SideMenuListItem(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SideMenuListItem(final Context c, final AttributeSet attrs, final int defStyle) {
        super(c, attrs, defStyle);

        final TypedArray typedArray =
                getContext().obtainStyledAttributes(attrs, R.styleable.SideMenuListItem, 0, 0);

        // Both attributes default to 0 when absent, giving a transparent tint and a zero-width
        // indicator bar.
        tintColor = typedArray.getColor(R.styleable.SideMenuListItem_tintColor, 0);
        activatedIndicatorWidth =
                typedArray.getDimensionPixelSize(R.styleable.SideMenuListItem_activatedIndicatorWidth, 0);

        // Safe to recycle here because both values have already been read into final fields.
        typedArray.recycle();

        ColorUtils.setDrawableTintColor(getDrawableLeft(), tintColor);
    }

    @Override
    public void draw(final Canvas canvas) {
        super.draw(canvas);

        // Drawn after super so the bar sits on top of the row content; with a width of 4px and a
        // row height of 48px it fills the rectangle from (0,0) to (4,48).
        if (isActivated() && !isPressed()) {
            paint.setColor(tintColor);
            paint.setStrokeWidth(0);
            canvas.drawRect(0, 0, activatedIndicatorWidth, getHeight(), paint);
        }
    }

    private Drawable getDrawableLeft() {
        // Index 0 of getCompoundDrawables is the left drawable, which is null when none is set.
        return getCompoundDrawables()[0];
    }
}
