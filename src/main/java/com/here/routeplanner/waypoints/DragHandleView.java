/*
 * Draws a themed handle drawable centred in the view and rotates it around its own centre. The
 * constructor resolves the tint colour from the handleColor attribute, or from the theme
 * background if the attribute is absent. It then tints a mutated copy of the handle drawable.
 * setRotation only stores an angle and asks for a redraw, and onDraw applies that angle to the
 * canvas.
 */
package com.here.routeplanner.waypoints;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import com.here.utils.Preconditions;
import com.here.components.utils.ThemeUtils;

/**
 * View with draggable handle that can be rotated
 */
public class DragHandleView extends View {

    private final Drawable handleDrawable;
    private float rotation;
    private final Rect clipRect;

    public DragHandleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragHandleView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Values come from the DragHandleView styleable; defStyle supplies the defaults.
        TypedArray typedArray = context.obtainStyledAttributes(attrs,
                com.here.components.routeplanner.R.styleable.DragHandleView, defStyle, 0);
        int handleColor;
        // hasValue lets an explicitly set colour, even 0, override the theme fallback.
        if (typedArray.hasValue(
                com.here.components.routeplanner.R.styleable.DragHandleView_handleColor)) {
            handleColor = typedArray.getColor(
                    com.here.components.routeplanner.R.styleable.DragHandleView_handleColor, 0);
        } else {
            handleColor = ThemeUtils.getColor(context,
                    com.here.components.routeplanner.R.attr.colorBackgroundView);
        }
        // The TypedArray is recycled once the colour has been read, as the platform requires.
        typedArray.recycle();

        Drawable drawable = ThemeUtils.getDrawable(context,
                com.here.components.routeplanner.R.attr.pageHeaderHandleClosed);
        // Construction fails right away if the theme has no handle drawable.
        handleDrawable = Preconditions.checkNotNull(drawable);
        // mutate() keeps the tint on this instance, so other users of the same drawable are not
        // tinted too.
        handleDrawable.mutate();
        handleDrawable.setColorFilter(handleColor, PorterDuff.Mode.SRC_ATOP);

        clipRect = new Rect();
        // Clears the will-not-draw flag, so the framework calls onDraw for this view.
        setWillNotDraw(false);
    }

    @Override
    public void setRotation(float degrees) {
        if (rotation != degrees) {
            rotation = degrees;
            invalidate();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        canvas.getClipBounds(clipRect);

        // Centres the drawable in the clip area. For example, a 100×40 clip and a 24×8 drawable
        // give x = 50 − 12 = 38 and y = 20 − 4 = 16.
        int x = clipRect.width() / 2 - handleDrawable.getIntrinsicWidth() / 2;
        int y = clipRect.height() / 2 - handleDrawable.getIntrinsicHeight() / 2;
        handleDrawable.setBounds(
                x,
                y,
                x + handleDrawable.getIntrinsicWidth(),
                y + handleDrawable.getIntrinsicHeight());

        // save/restore confines the rotation to this one draw call, so the canvas is left
        // unrotated for anything drawn after it.
        canvas.save();
        canvas.rotate(rotation,
                handleDrawable.getBounds().centerX(), handleDrawable.getBounds().centerY());
        handleDrawable.draw(canvas);
        canvas.restore();
    }
}
