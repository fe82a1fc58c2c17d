/*
 * List item that tints its left compound drawable with a color from its attributes, and, while
 * activated and not pressed, paints a bar of that color along its left edge over the normal
 * drawing.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.here.components.utils.ColorUtils;
public class HereSideMenuListItem extends HereSimpleListItem {

    /**
     * Reused on every draw, so no paint is allocated per frame.
     */
    public final Paint indicatorPaint = new Paint();
    public final int tintColor;
    public final int activatedIndicatorWidth;

    public HereSideMenuListItem(Context context) {
        this(context, null);
    }

    public HereSideMenuListItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereSideMenuListItem(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);

        // Missing attributes give 0 for both the color and the width; a width of 0 makes the
        // indicator bar empty.
        final TypedArray styledAttributes = getContext().obtainStyledAttributes(
                attrs, R.styleable.HereSideMenuListItem, 0, 0);
        tintColor = styledAttributes.getColor(
                R.styleable.HereSideMenuListItem_tintColor, 0);
        activatedIndicatorWidth = styledAttributes.getDimensionPixelSize(
                R.styleable.HereSideMenuListItem_activatedIndicatorWidth, 0);
        styledAttributes.recycle();

        // Tinting happens once, during construction; a left drawable set later is not tinted here.
        ColorUtils.setDrawableTintColor(getDrawableLeft(), tintColor);
    }

    @Nullable
    private Drawable getDrawableLeft() {
        // Index 0 of the compound drawables array is the left drawable.
        return getCompoundDrawables()[0];
    }

    @Override
    public void draw(Canvas canvas) {
        // Drawn after super, so the bar lies over the background and the text. It is skipped while
        // the item is pressed.
        super.draw(canvas);

        if (isActivated() && !isPressed()) {
            indicatorPaint.setColor(tintColor);
            // Width 0 with the default fill style gives a filled rectangle from x 0 to
            // activatedIndicatorWidth over the full height.
            indicatorPaint.setStrokeWidth(0);
            canvas.drawRect(0, 0, activatedIndicatorWidth, getHeight(), indicatorPaint);
        }
    }
}
