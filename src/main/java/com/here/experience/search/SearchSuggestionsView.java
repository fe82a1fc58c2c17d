/*
 * A container that inflates its own layout, which holds a suggestion list and an empty-state text.
 * Callers set the list's adapter and item click listener, and the empty state's icon, title and
 * visibility, through this view. Touch events on their way to the children are shown to one
 * optional observer and are never taken. This lets the observer react to touches while the list
 * still scrolls and takes clicks.
 */
package com.here.experience.search;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.experience.InputFocusController;

public class SearchSuggestionsView extends RelativeLayout implements InputFocusController.InterceptTouchEventObservable {
    @NonNull
    public final ListView suggestionList;

    @NonNull
    public final TextView emptyRoomView;

    @Nullable
    public InputFocusController.InterceptTouchEventObserver touchObserver;

    public SearchSuggestionsView(@NonNull Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        // The contents must be inflated into this view before the lookups below; otherwise they
        // would find nothing.
        LayoutInflater.from(context).inflate(R.layout.search_suggestions_view_contents, this);

        suggestionList = (ListView) findViewById(R.id.suggestionResultList);
        emptyRoomView = (TextView) findViewById(R.id.search_suggestion_empty_room);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only observes the event; it is never intercepted
        if (touchObserver != null) {
            // Returning false below leaves the event to the children whatever the observer does.
            touchObserver.onInterceptTouchEvent(ev);
        }

        return false;
    }

    public void setEmptyRoomIcon(@NonNull Drawable emptyRoomIcon) {
        // The icon goes above the title, at its intrinsic size; the other sides get no drawable.
        emptyRoomView.setCompoundDrawablesWithIntrinsicBounds(null, emptyRoomIcon, null, null);
    }

    public void setEmptyRoomTitle(@NonNull String emptyRoomTitle) {
        emptyRoomView.setText(emptyRoomTitle);
    }

    public void setEmptyRoomVisible(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden text takes no layout space.
        emptyRoomView.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setListViewAdapter(@Nullable ListAdapter listAdapter) {
        // Passing the same adapter again skips setAdapter, which would otherwise reset the list.
        if (suggestionList.getAdapter() != listAdapter) {
            suggestionList.setAdapter(listAdapter);
        }
    }

    @Override
    public void setOnInterceptTouchEventObserver(@Nullable InputFocusController.InterceptTouchEventObserver observer) {
        // Only one observer is kept; a new one replaces the old, and null removes it.
        touchObserver = observer;
    }

    public void setSuggestionItemClickListener(@Nullable AdapterView.OnItemClickListener listener) {
        suggestionList.setOnItemClickListener(listener);
    }
}
