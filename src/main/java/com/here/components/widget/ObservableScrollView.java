package com.here.components.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * A vertically scrolling view with support for view scroll event observation.
 */
public class ObservableScrollView extends NestedScrollView {

    /**
     * The interface can be used to receive feedback on the scroll position.
     */
    public interface OnScrollChangedListener {

        /**
         * Called when the scroll position of the view changes.
         *
         * @param view the scrolled view
         * @param x current horizontal scroll origin
         * @param y current vertical scroll origin
         * @param oldX previous horizontal scroll origin
         * @param oldY previous vertical scroll origin
         */
        void onScrollPositionChanged(@NonNull ObservableScrollView view, int x, int y, int oldX, int oldY);
    }

    /**
     * Copy-on-write, so a listener can remove itself while being notified.
     */
    public final List<OnScrollChangedListener> scrollListeners = new CopyOnWriteArrayList<>();

    /**
     * Constructor.
     *
     * @param context the application's context.
     */
    public ObservableScrollView(final Context context) {
        this(context, null);
    }

    /**
     * Constructor.
     *
     * @param context the application's context.
     * @param attrs collection of attributes.
     */
    public ObservableScrollView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor.
     *
     * @param context the application's context.
     * @param attrs collection of attributes.
     * @param defStyleAttr A styles attribute number.
     */
    public ObservableScrollView(final Context context, final AttributeSet attrs, final int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Reports every scroll position change to all registered listeners, in order of registration.
     */
    @Override
    public void onScrollChanged(final int left, final int top, final int oldLeft, final int oldTop) {
        // Listeners are called after the base class has handled the change.
        super.onScrollChanged(left, top, oldLeft, oldTop);

        for(final OnScrollChangedListener scrollListener : scrollListeners) {
            scrollListener.onScrollPositionChanged(this, left, top, oldLeft, oldTop);
        }
    }
}
