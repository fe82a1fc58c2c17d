/*
 * Provides a touch strip that passes its touch events to a GestureDetector, whose listener is
 * given this handle, and tells a DragTarget when a gesture ends. A DragTarget must be set before
 * the first touch sequence ends, because ACTION_UP or ACTION_CANCEL calls it directly. setEnabled
 * decides whether events are handled at all, and setEatAllEvents decides whether events the
 * detector leaves unconsumed are still consumed. computeSnap turns a velocity into a snap
 * direction, using a threshold read from resources.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

/**
 * A view to be placed on top of another view to allow a drag gesture to resize a third target.
 */

public class DragHandle extends View {

    /**
     * Enumeration of axis on which a handle may drag
     */
    public enum DragAxis {
        /**
         * X is the only axis defined.
         */
        X;
    }

    /**
     * a target for a drag handle to translate or otherwise reposition
     */
    public interface DragTarget {
        void onStartScrollFromHandle();

        void onScrollFromHandle(float distanceX);

        void snap(float velocity, SnapState snapState);

        boolean onTapScrollArea(DragHandle handle);

        void handleGestureScrollFinished();
    }

    /**
     * UNDEFINED means the velocity stayed within the snap threshold in both directions.
     */
    public enum SnapState {
        UNDEFINED, SHOULD_SNAP_POSITIVE, SHOULD_SNAP_NEGATIVE;
    }

    public GestureDetector gestureDetector;
    public DragTarget dragTarget;
    public Paint handlePaint = new Paint();
    /**
     * Returned from onTouchEvent for events the gesture detector does not consume.
     */
    public boolean eatAllEvents;
    public boolean dragging = false;
    public DragAxis dragAxis = DragAxis.X;
    public boolean enabledState = true;
    /**
     * Velocity threshold for computeSnap, read from an integer resource.
     */
    public int snapVelocity;

    /**
     * Width and height in pixels, used when the parent does not impose an exact size.
     */
    public int[] defaultSize = {5, 5};

    public DragHandle(Context context) {
        this(context, null);
    }

    public DragHandle(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DragHandle(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Layout previews return here, so resources are not read and the gesture detector stays
        // unset.
        if (isInEditMode()) {
            return;
        }

        final Resources res = context.getResources();
        snapVelocity = res.getInteger(R.integer.menu_snap_velocity);

        handlePaint.setColor(Color.RED);
        handlePaint.setAlpha(128);
        setBackground(null);
        gestureDetector = new GestureDetector(getContext(), new DragGestureListener(this));
        // Long-press detection is off, so a finger held still does not produce a long-press
        // callback.
        gestureDetector.setIsLongpressEnabled(false);
    }

    @Override
    public void onDraw(Canvas canvas) {
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only EXACTLY uses the spec size. AT_MOST and UNSPECIFIED both fall back to the 5-pixel
        // default.
        int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.EXACTLY ?
                MeasureSpec.getSize(widthMeasureSpec) : defaultSize[0];
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY ?
                MeasureSpec.getSize(heightMeasureSpec) : defaultSize[1];
        setMeasuredDimension(width, height);
    }

    public void setDragAxis(DragAxis dragAxis) {
        this.dragAxis = dragAxis;
    }

    public void setDragTarget(DragTarget dragTarget) {
        this.dragTarget = dragTarget;
    }

    public void setEatAllEvents(boolean eatAllEvents) {
        this.eatAllEvents = eatAllEvents;
    }

    /**
     * if the draghandle is not enabled, it will ignore all events
     */
    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Kept in a separate field because onTouchEvent checks this flag first and returns false
        // when it is off.
        this.enabledState = enabled;
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enabledState) {
            return false;
        }

        // Captured before the detector runs, so the check below sees the drag state from before
        // this event.
        boolean wasDragging = dragging;
        if (gestureDetector.onTouchEvent(event)) {
            // The parent is told to stop intercepting only on a consumed event that arrives while
            // not yet dragging, so an enclosing scrolling container does not take over the
            // gesture.
            if (!wasDragging) {
                final ViewParent parent = getParent();
                if (parent instanceof ViewGroup) {
                    ((ViewGroup) parent).requestDisallowInterceptTouchEvent(true);
                }
            }
            return true;
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent
                .ACTION_CANCEL) {
            // The detector did not consume the end of the sequence, so the drag flag is cleared
            // and the target is told the scroll has finished.
            dragging = false;
            dragTarget.handleGestureScrollFinished();
        }
        return eatAllEvents;
    }

    public final SnapState computeSnap(float velocity) {
        SnapState retVal = SnapState.UNDEFINED;
        // Example: with a threshold of 1000, a velocity of 1500 gives SHOULD_SNAP_POSITIVE, -1500
        // gives SHOULD_SNAP_NEGATIVE, and anything from -1000 to 1000 gives UNDEFINED.
        if (velocity > snapVelocity) {
            retVal = SnapState.SHOULD_SNAP_POSITIVE;
        } else if (velocity < -snapVelocity) {
            retVal = SnapState.SHOULD_SNAP_NEGATIVE;
        }
        return retVal;
    }
}
