/*
 * Reorders ListView rows by dragging from the right quarter of a row. A touch down in that zone
 * sets the dragging flag, after which onTouchEvent handles the whole gesture: it records the start
 * position, adds a floating copy of the row as a separate window through WindowManager, moves that
 * window on every move event, and on any other action removes it and reports the start and end
 * positions to DropListener. m_dragView and m_dragPointOffset carry state between these steps, and
 * drag does nothing until startDrag has created the floating view.
 */
package com.here.components.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PixelFormat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.ListView;

public class DragDropListView extends ListView {
    public View m_dragView;
    /**
     * Value subtracted from the touch y to place the floating window, so the row stays under the
     * finger at the spot where it was grabbed.
     */
    public int m_dragPointOffset;
    /**
     * Adapter position under the finger at touch down; may be INVALID_POSITION.
     */
    public int m_startPosition;
    /**
     * Stays true from a touch down in the handle zone until an action other than down or move, so
     * every event of that gesture is routed here.
     */
    public boolean m_isDragging;
    public DragListener m_dragListener;
    public DropListener m_dropListener;
    public boolean m_dragAllowed = true;

    public interface DragListener {
        View onStartDrag(View itemView);

        void onDrag(int x, int y, ListView listView);

        void onStopDrag(View itemView);
    }

    public interface DropListener {
        void onDrop(int from, int to);
    }

    public DragDropListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean isDragging() {
        return m_isDragging;
    }

    public void setDragAllowed(boolean dragAllowed) {
        m_dragAllowed = dragAllowed;
    }

    public void setDragListener(DragListener dragListener) {
        m_dragListener = dragListener;
    }

    public void setDropListener(DropListener dropListener) {
        m_dropListener = dropListener;
    }

    /**
     * Does nothing until startDrag has created the floating view; callers pass x as 0, so the copy
     * only moves vertically.
     */
    private void drag(int x, int y) {
        if (m_dragView != null) {
            WindowManager.LayoutParams layoutParams = (WindowManager.LayoutParams)
                    m_dragView.getLayoutParams();
            layoutParams.x = x;
            layoutParams.y = y - m_dragPointOffset;
            WindowManager windowManager = (WindowManager)
                    getContext().getSystemService(Context.WINDOW_SERVICE);
            windowManager.updateViewLayout(m_dragView, layoutParams);
            if (m_dragListener != null) {
                m_dragListener.onDrag(x, y, this);
            }
        }
    }


    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();
        final int x = (int) event.getX();
        final int y = (int) event.getY();
        // For a width of 400 the handle zone is x greater than 300.
        if (m_dragAllowed && action == MotionEvent.ACTION_DOWN &&
                x > getWidth() * 3 / 4) {
            // The right quarter of the row acts as a drag handle.
            m_isDragging = true;
        }
        if (!m_isDragging) {
            return super.onTouchEvent(event);
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                // A touch down outside any row yields INVALID_POSITION; then no floating view is
                // created, but the gesture is still consumed.
                m_startPosition = pointToPosition(x, y);
                if (m_startPosition != INVALID_POSITION) {
                    // getChildAt indexes only visible children, so the adapter position is
                    // converted; position 12 with first visible 10 gives child 2.
                    int firstIndex = m_startPosition - getFirstVisiblePosition();
                    // Example: row top 100 and touch y 130 give offset 30; with rawY 430 it
                    // becomes 30 - 300 = -270, so the window y is 130 + 270 = 400, the row top in
                    // screen coordinates.
                    m_dragPointOffset = y - getChildAt(firstIndex).getTop();
                    // y is relative to the view, whereas rawY is the absolute value
                    // from origin; offset the drag point pivot by the difference.
                    m_dragPointOffset -= ((int) event.getRawY() - y);
                    startDrag(firstIndex, y);
                    drag(0, y); // replace 0 with x if desired
                }
                break;
            case MotionEvent.ACTION_MOVE:
                drag(0, y); // replace 0 with x if desired
                break;
            default:
                // Up, cancel and every other action end the drag and remove the floating view.
                m_isDragging = false;
                int mFinalPosition = pointToPosition(x, y);
                stopDrag(m_startPosition - getFirstVisiblePosition());
                // The drop is reported only when both positions are valid; dropping on the
                // starting row still reports equal from and to.
                if (m_dropListener != null && m_startPosition != INVALID_POSITION &&
                        mFinalPosition != INVALID_POSITION) {
                    m_dropListener.onDrop(m_startPosition, mFinalPosition);
                }
                break;
        }
        // Consuming every event while dragging stops the ListView from scrolling or clicking
        // during the drag.
        return true;
    }

    private void startDrag(int itemIndex, int y) {
        // Removes any floating view still left from an earlier drag, so only one drag window
        // exists.
        stopDrag(itemIndex);
        View itemView = getChildAt(itemIndex);
        if (itemView == null) {
            return;
        }
        View dragView = null;
        if (m_dragListener != null) {
            dragView = m_dragListener.onStartDrag(itemView);
        }
        // Without a view from the listener, a bitmap snapshot of the row is used; the drawing
        // cache is enabled before getItemBitmap reads it.
        if (dragView == null) {
            itemView.invalidate();
            itemView.setDrawingCacheEnabled(true);
            Bitmap bitmap = getItemBitmap(itemView);
            ImageView imageView = new ImageView(getContext());
            dragView = imageView;
            imageView.setImageBitmap(bitmap);
        }
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.gravity = Gravity.TOP;
        layoutParams.x = 0;
        layoutParams.y = y - m_dragPointOffset;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
        // The window ignores touches and focus, so move and up events keep reaching the list, and
        // it is laid out in screen coordinates to match the raw-y offset.
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
        layoutParams.format = PixelFormat.TRANSLUCENT;
        layoutParams.windowAnimations = 0;
        WindowManager windowManager = (WindowManager)
                getContext().getSystemService(Context.WINDOW_SERVICE);
        windowManager.addView(dragView, layoutParams);
        m_dragView = dragView;
        m_dragView.setVisibility(VISIBLE);
    }

    private void stopDrag(int itemIndex) {
        if (m_dragView != null) {
            if (m_dragListener != null) {
                // The child index comes from the start position and the current first visible
                // position, so the listener may receive null.
                m_dragListener.onStopDrag(getChildAt(itemIndex));
            }
            m_dragView.setVisibility(GONE);
            WindowManager wm = (WindowManager)
                    getContext().getSystemService(Context.WINDOW_SERVICE);
            wm.removeView(m_dragView);
            // Clearing the image drops the view's reference to the snapshot bitmap.
            if (m_dragView instanceof ImageView) {
                ((ImageView) m_dragView).setImageDrawable(null);
            }
            m_dragView = null;
        }
    }

    public Bitmap getItemBitmap(View view) {
        // Copies the drawing cache so the snapshot does not share the cache bitmap.
        return Bitmap.createBitmap(view.getDrawingCache());
    }
}
