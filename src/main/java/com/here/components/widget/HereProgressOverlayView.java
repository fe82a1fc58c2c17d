package com.here.components.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.here.components.utils.ThemeUtils;
/**
 * This class provides an overlay that covers its container with its content layout on a
 * translucent background and consumes all touch events while it is visible.
 */
public class HereProgressOverlayView extends FrameLayout {
    public HereProgressOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public HereProgressOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater = LayoutInflater.from(context);
        // The content layout becomes this frame's children.
        inflater.inflate(R.layout.here_progress_overlay_view, this);

        ColorDrawable backgroundColor = ThemeUtils.getColorDrawable(context, R.attr.colorBackgroundInverse);
        // 204 of 255 is about 80% opacity.
        backgroundColor.setAlpha(204);
        setBackground(backgroundColor);
    }

    /**
     * Returning true without calling super means touches reach neither the inflated content nor
     * views beneath it while the overlay is shown.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // eat all touch events
        return true;
    }
}
