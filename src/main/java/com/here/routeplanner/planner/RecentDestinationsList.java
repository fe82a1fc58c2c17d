/*
 * Wraps a list of recent destinations and an empty-state placeholder, both looked up in
 * onFinishInflate from the inflated layout. The list's adapter is created lazily by the first call
 * that needs it, then receives the items and an optional highlight string. Touches are reported to
 * one observer but never intercepted, and an InputFocusController is built around this view.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.routeplanner.R;
import com.here.experience.InputFocusController;
import com.here.routeplanner.DisplayMode;

import java.util.List;

public class RecentDestinationsList extends RelativeLayout
        implements InputFocusController.InterceptTouchEventObservable {
    @VisibleForTesting
    public ListView recentDestinationsList;

    @VisibleForTesting
    public View recentDestinationsPlaceholder;

    @VisibleForTesting
    public UnifiedSearchListAdapter adapter;

    public InputFocusController.InterceptTouchEventObserver interceptTouchObserver;

    @NonNull
    public final InputFocusController focusHelper;

    /**
     * Does nothing before the adapter exists, unlike setHighlightString, which creates it first.
     */
    public void clearHighlight() {
        if (adapter != null) {
            adapter.setHighlightString("");
        }
    }

    public void setHighlightString(@Nullable String str) {
        ensureAdapter();
        adapter.setHighlightString(str);
    }

    public void setInputFocusAdapter(@Nullable InputFocusController.Adapter inputFocusAdapter) {
        focusHelper.setAdapter(inputFocusAdapter);
    }

    public RecentDestinationsList(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public RecentDestinationsList(Context context, AttributeSet attributeSet, int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
        // The controller is constructed with this view, which implements
        // InterceptTouchEventObservable.
        focusHelper = new InputFocusController(this.getContext(), this);
    }

    /**
     * Needs onFinishInflate to have set recentDestinationsList, or setting the adapter fails on a
     * null view; later calls keep the existing adapter.
     */
    public final void ensureAdapter() {
        if (adapter == null) {
            adapter = new UnifiedSearchListAdapter(this.getContext(), DisplayMode.IN_PALM);
            recentDestinationsList.setAdapter(adapter);
        }
    }

    /**
     * The adapter always receives the list. An empty list shows the placeholder only when
     * showPlaceholder is true and otherwise leaves its visibility as it was; a non-empty list
     * scrolls back to the first row and hides the placeholder.
     */
    public void setDestinations(@NonNull List<Object> list, boolean showPlaceholder) {
        this.ensureAdapter();
        adapter.setSuggestionData(list);
        if (list.isEmpty()) {
            if (showPlaceholder) {
                recentDestinationsPlaceholder.setVisibility(View.VISIBLE);
            }
        } else {
            recentDestinationsList.smoothScrollToPosition(0);
            recentDestinationsPlaceholder.setVisibility(View.GONE);
        }
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        recentDestinationsList = (ListView)this.findViewById(R.id.recentDestinationsList);
        recentDestinationsPlaceholder = this.findViewById(R.id.recentDestinationsPlaceholder);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent motionEvent) {
        InputFocusController.InterceptTouchEventObserver observer = interceptTouchObserver;
        if (observer != null) {
            observer.onInterceptTouchEvent(motionEvent);
        }
        // Returning false lets every touch go on to the children; the observer only watches it.
        return false;
    }

    @Override
    public void setOnInterceptTouchEventObserver(@Nullable InputFocusController.InterceptTouchEventObserver observer) {
        interceptTouchObserver = observer;
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        // Uses the list view directly, so onFinishInflate must have run first.
        recentDestinationsList.setOnItemClickListener(onItemClickListener);
    }

    public void setRecentDestinations(@NonNull List<Object> list) {
        this.setDestinations(list, true);
    }
}
