package com.here.placedetails;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;

import com.here.components.widget.HorizontalListView;

/**
 * {@code HorizontalListView} with element selection callback and index list snapping.
 */
public class PlaceDetailsCardView extends HorizontalListView
{
    /**
     * Listener for when different list item is selected.
     */
    public interface OnSelectedIndexChangedListener
    {
        /**
         * Called when new item of the list is selected.
         *
         * @param   selectedIndex
         *          Index of the selected item.
         */
        void onIndexSelected(int selectedIndex);
    }

    public boolean notifyingSelection = false;
    public OnSelectedIndexChangedListener selectedIndexListener;

    public PlaceDetailsCardView(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public PlaceDetailsCardView(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    /**
     * Snaps the scroll offset of the {@code HorizontalListView} to the given position.
     */
    @Override
    public void snapToPosition(final int position)
    {
        // A listener that scrolls the list in response to a selection would otherwise snap again
        // inside its own notification.
        if (notifyingSelection) {
            // Don't snap while the selection listener is being notified.
            return;
        }
        scrollToPosition(position, -1);
    }

    /**
     * Notifies the listener when a different item is selected by the list scrolling.
     */
    @Override
    public void onSelectionChanged(int position)
    {
        if (selectedIndexListener != null) {
            // The flag is set only for the duration of the listener call; snapToPosition checks
            // it.
            notifyingSelection = true;
            selectedIndexListener.onIndexSelected(position);
            notifyingSelection = false;
        }
    }

    /**
     * @param   listener
     *          Listener object for observing when new item is selected.
     */
    public void setOnSelectedIndexChangedListener(@Nullable OnSelectedIndexChangedListener listener)
    {
        selectedIndexListener = listener;
    }
}
