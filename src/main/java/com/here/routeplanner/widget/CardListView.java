/*
 * A HorizontalListView with uniform item widths. It passes each selection change to an optional
 * PageSelectionListener after the parent has handled it, and setScrollingEnabled switches the
 * parent's carousel mode on or off.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.here.components.widget.HorizontalListView;

/**
 * List view that uses uniform widths and can change scroll mode to continuous or between elements.
 */
public class CardListView extends HorizontalListView {

    public PageSelectionListener pageSelectionListener;

    public interface PageSelectionListener {
        void onPageSelected(int index);
    }

    public CardListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CardListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Uniform width is set once in the constructor, so every item is laid out at the same
        // width.
        setUseUniformItemWidth(true);
    }

    @Override
    public void onSelectionChanged(int index) {
        super.onSelectionChanged(index);
        // With no listener set, selection changes are handled only by the parent.
        if (pageSelectionListener != null) {
            pageSelectionListener.onPageSelected(index);
        }
    }

    public void setListener(PageSelectionListener listener) {
        this.pageSelectionListener = listener;
    }

    public void setScrollingEnabled(boolean enabled) {
        setCarouselMode(enabled);
    }
}
