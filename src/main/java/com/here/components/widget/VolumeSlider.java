/*
 * Draws a vertical column of tinted copies of one icon, filled from the bottom in proportion to a
 * 0..100 volume value. Touch drags, stepUp() and stepDown() all change the value through
 * setValue(), which notifies the listener and redraws. onDraw() recalculates segmentCount from the
 * view height, and the step methods use it to size one step, so stepping depends on the last drawn
 * layout.
 */
package com.here.components.widget;

import com.here.components.utils.ThemeUtils;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.utils.Preconditions;
import com.here.maps.components.R;

/**
 * Volume slider view showing current volume level in column of bars.
 * <p>
 * Volume value is an integer number from a range 0..100.
 * <p>
 * Besides regular touch handling with {@link View#onTouchEvent(MotionEvent)} override,
 * a volume slider can be controlled with {@link #stepDown()} and
 * {@link #stepUp()} methods.
 */
public class VolumeSlider extends View {
    @NonNull
    final public Bitmap icon;
    @NonNull
    final public Paint activePaint;
    @NonNull
    final public Paint inactivePaint;
    public int value;
    /**
     * This is 100 until the first draw, which makes one step equal to 1.
     */
    public int segmentCount = 100;
    public OnVolumeLevelChangedListener listener;

    public VolumeSlider(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        final Resources resources = context.getResources();
        icon = Preconditions.checkNotNull(
                BitmapFactory.decodeResource(resources, R.drawable.volume_slider_icon));
        final int activeColor = ThemeUtils.getColor(context, R.attr.colorPrimaryAccent1);
        activePaint = new Paint();
        // SRC_IN replaces the icon's colour with the theme colour and keeps the icon's alpha
        // shape.
        activePaint.setColorFilter(new PorterDuffColorFilter(activeColor, PorterDuff.Mode.SRC_IN));
        final int inactiveColor = ThemeUtils.getColor(context, R.attr.colorDisabled);
        inactivePaint = new Paint();
        inactivePaint.setColorFilter(
                new PorterDuffColorFilter(inactiveColor, PorterDuff.Mode.SRC_IN));
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.VolumeSlider);
        // No listener is set yet, so this initial value is not reported.
        setValue(typedArray.getInt(R.styleable.VolumeSlider_value, 0));
        typedArray.recycle();
    }

    /**
     * Set current volume slider value.
     */
    public void setValue(int value) {
        // Setting the same value again neither notifies the listener nor redraws.
        if (this.value != value) {
            this.value = value;
            if (listener != null) {
                listener.onVolumeSliderChanged(value);
            }
            invalidate();
        }
    }

    public void stepDown() {
        // Integer division sizes the step. With 10 segments a step is 10, and a value of 5 drops
        // to 0. With 30 segments a step is 3.
        setValue(Math.max(0, value - 100 / segmentCount));
    }

    public final void updateFromTouch(final MotionEvent event) {
        final int paddingTop = getPaddingTop();
        final int paddingBottom = getPaddingBottom();
        final int totalHeight = getHeight();
        // This is the distance from the bottom edge to the top of the content area.
        final int availableHeight = totalHeight - paddingTop;
        final int touchYMeasuredFromBottom = (int) (totalHeight - event.getY());
        final float touchY;
        // With height 200, top padding 20 and bottom padding 10, a touch at y=100 is 100 from the
        // bottom, giving (100-10)/170 ≈ 0.53. A touch inside the bottom padding maps to 0, and one
        // above the content area maps to 1.
        if (touchYMeasuredFromBottom < paddingBottom) {
            touchY = 0;
        } else if (touchYMeasuredFromBottom > availableHeight) {
            touchY = 1;
        } else {
            touchY = (touchYMeasuredFromBottom - paddingBottom)
                    / (float) (availableHeight - paddingBottom);
        }
        float minValue = 0;
        // The cast truncates, so 0.53 becomes 52. Values stay in 0..100.
        setValue((int) (minValue + touchY * (100 - minValue)));
    }

    public void stepUp() {
        setValue(Math.min(100, value + 100 / segmentCount));
    }

    public int getValue() {
        return value;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float y = getPaddingTop();
        // An icon 20 px tall gives a spacing of 30 px.
        final float spaceBetweenSlides = Math.round(icon.getHeight() * 1.5f);
        final float x = getPaddingLeft()
                + Math.round((getWidth() - getPaddingLeft() - getPaddingRight() - icon.getWidth())
                / 2f);
        // For example, 300 px of padded height with 30 px spacing gives 10 segments.
        segmentCount = (int) Math.floor(
                (getHeight() - getPaddingTop() - getPaddingBottom()) / spaceBetweenSlides);
        // Rounding up lights at least one segment for any value above zero. A value of 52 with 10
        // segments lights 6.
        final int activeSegments = (int) Math.ceil(value / 100f * segmentCount);
        for (int i = 0; i < segmentCount; ++i) {
            // Drawing starts at the top, so the last activeSegments icons, the bottom ones, are
            // active. With 6 of 10 active, indexes 4..9 are lit.
            final boolean active = i >= segmentCount - activeSegments;
            canvas.drawBitmap(icon, x, y, active ? activePaint : inactivePaint);
            y += spaceBetweenSlides;
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(final MotionEvent event) {
        final int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                setPressed(true);
                updateFromTouch(event);
                break;
            case MotionEvent.ACTION_MOVE:
                updateFromTouch(event);
                if (getParent() != null) {
                    // While dragging, this stops the parent from taking over the gesture, for
                    // example as a scroll.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                setPressed(false);
                // The final position of a release or cancel also sets the value.
                updateFromTouch(event);
                break;
        }
        // Returning true for every event keeps the rest of the gesture coming to this view.
        return true;
    }

    /**
     * @see OnVolumeLevelChangedListener
     */
    public void setOnVolumeLevelChangedListener(final OnVolumeLevelChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Listener interface for volume level changes.
     */
    public interface OnVolumeLevelChangedListener {
        /**
         * Called when volume level changes.
         * @param volume new volume level, 0..100
         */
        void onVolumeSliderChanged(int volume);
    }
}
