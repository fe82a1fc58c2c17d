/*
 * Shows a progress bar that can be put in a paused state. Pausing puts a zero-saturation color
 * filter on whichever drawable is in use and, for an AnimationDrawable indeterminate drawable,
 * stops its frame animation. The paused flag comes from the paused XML attribute in the
 * constructors that take attributes, and setPaused changes it later. Each pause change, each
 * switch of indeterminate mode and the end of inflation re-runs updateColorFilter, and onDraw
 * stops the animation again on every frame while paused.
 */
package com.here.components.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class HereProgressBar extends ProgressBar {
    /**
     * Writing this field directly takes effect only at the next updateColorFilter call or draw;
     * setPaused applies it at once.
     */
    public boolean paused;

    /**
     * No attributes are read here, so paused starts false.
     */
    public HereProgressBar(Context context) {
        super(context);
    }

    public HereProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(attrs);
    }

    public HereProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(attrs);
    }

    // grayscale when paused
    public final void updateColorFilter() {
        ColorMatrixColorFilter colorFilter = null;
        if (paused) {
            ColorMatrix colorMatrix = new ColorMatrix();
            // Saturation 0 turns every color to its gray level; when not paused the filter stays
            // null, which removes an earlier grayscale filter.
            colorMatrix.setSaturation(0);
            colorFilter = new ColorMatrixColorFilter(colorMatrix);
        }

        // Only one drawable is filtered, the one matching the current mode, which is why
        // setIndeterminate re-runs this method.
        if (isIndeterminate() && getIndeterminateDrawable() != null) {
            getIndeterminateDrawable().setColorFilter(colorFilter);
            // compound, AnimationDrawable based indeterminate drawables
            // needs special handling when paused
            setIndeterminateAnimationRunning(!paused);
        } else if (getProgressDrawable() != null) {
            getProgressDrawable().setColorFilter(colorFilter);
        }
    }

    private void setIndeterminateAnimationRunning(boolean running) {
        if (isIndeterminate() && getIndeterminateDrawable() != null) {
            Drawable d = getIndeterminateDrawable();
            // Other drawable types get only the color filter and are not started or stopped here.
            if (d instanceof AnimationDrawable) {
                AnimationDrawable ad = (AnimationDrawable) d;
                if (running) {
                    ad.start();
                } else {
                    ad.stop();
                }
            }
        }
    }

    public final void readAttributes(AttributeSet attrs) {
        final Context context = getContext();
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.HereProgressBar);
        // Defaults to false when the attribute is absent.
        setPaused(array.getBoolean(R.styleable.HereProgressBar_paused, false));
        array.recycle();
    }

    @Override
    public synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (paused) {
            setIndeterminateAnimationRunning(false);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        final Context context = getContext();
        // This replaces any indeterminate drawable given in XML; mutate gives this view its own
        // drawable state, so the color filter does not reach other users of the same resource.
        setIndeterminateDrawable(context.getDrawable(R.drawable.progressbar_indeterminate_light).mutate());
        updateColorFilter();
    }

    @Override
    public synchronized void setIndeterminate(boolean indeterminate) {
        super.setIndeterminate(indeterminate);
        updateColorFilter();
    }

    public void setPaused(boolean paused) {
        this.paused = paused;
        updateColorFilter();
    }
}
