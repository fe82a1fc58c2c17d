package com.here.app.search;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.data.LocationPlaceLink;
import com.here.components.search.SearchResultSet;
import com.here.components.widget.CardDrawer;

import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;

import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerSnapPoint;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.SimpleHereDrawerListener;
import com.here.components.data.DisplayableError;

/**
 * A drawer that can be in the expanded full screen mode or the less expanded list mode.
 * The search results list view is maintained as a fragment that is added and removed by
 * the drawer.
 */
public class SearchResultsDrawer extends CardDrawer {

    public static final String TAG = SearchResultsDrawer.class.getSimpleName();

    public SearchResultsContentView contentView;
    public DrawerListener listener;

    /**
     * A contract describing the expected interaction of the drawer with its listener.
     */
    public interface DrawerListener extends SearchResultsContentView.Listener {
    }

    /**
     * Constructor for inflating this view from XML.
     *
     * @param context The context object.
     * @param attrs   The set of attributes of this view.
     */
    public SearchResultsDrawer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Constructor for inflating this view from XML.
     *
     * @param context      The context object.
     * @param attrs        The set of attributes of this view.
     * @param defaultStyle The default style.
     */

    public SearchResultsDrawer(Context context, AttributeSet attrs, int defaultStyle) {
        super(context, attrs, defaultStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        if (this.isInEditMode()) {
            return;
        }

        // The base class's content view must be a SearchResultsContentView, otherwise this cast
        // throws.
        contentView = (SearchResultsContentView) getContentView();
        // The content view always talks to a ProxyListener. The public setListener() can therefore
        // switch or clear the target at any time without touching the content view. The argument's
        // static type selects the private overload.
        setListener(new ProxyListener());
        addDrawerListener(sheetListener);
    }

    public void setListener(@Nullable DrawerListener listener) {
        this.listener = listener;
    }

    private void setListener(SearchResultsContentView.Listener listener) {
        contentView.setListener(listener);
    }

    @NonNull
    public SearchResultSet filterResults(@NonNull SearchResultSet results) {
        // Requires onFinishInflate() to have set contentView.
        return getListFragment().setResults(results);
    }

    public SearchResultsListFragment getListFragment() {
        return contentView.getListFragment();
    }

    public void notifyContentsChanged() {
        // Goes through the fragment's registered callback and does nothing if there is none.
        getListFragment().updateHeader();
    }

    public void setErrorResults(DisplayableError errorType) {
        // The list refreshes once, after the callback has been told about the cleared contents.
        getListFragment().setErrorResults(errorType);
    }

    public void startListFragment() {
        final String message = this + " onStart";
        contentView.showListFragment();
    }

    public void removeListFragment() {
        contentView.removeListFragment();
    }

    /**
     * A mediator that forwards the content view's events to the drawer's listener.
     */
    private class ProxyListener implements SearchResultsContentView.Listener {
        @Override
        public void onContentsChanged() {
            // Copied to a local so the null check and the call use the same reference.
            final SearchResultsListFragment.SearchResultsListListener l = listener;
            if (l != null) {
                l.onContentsChanged();
            }
        }

        @Override
        public String onGetSearchResultsTitleRequested(@NonNull boolean[] outShowSpinner) {
            // With no listener the title is null, which the content view shows as empty text, and
            // the spinner stays hidden.
            return (listener != null)
                    ? listener.onGetSearchResultsTitleRequested(outShowSpinner) : null;
        }

        @Override
        public void onSearchResultItemClicked(@NonNull LocationPlaceLink item, int position) {
            if (listener != null) {
                listener.onSearchResultItemClicked(item, position);
            }
        }
    }

    /**
     * Drag tracking: set by onDragStarted/onDragged and cleared after every state change.
     */
    public DrawerState dragStartState = null;
    public Float dragOffset = null;

    @NonNull
    public final HereDrawerListener sheetListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(@NonNull HereDrawer drawer,
                @NonNull HereDrawerStateTransition transition) {
            final DrawerState startState = dragStartState;
            final DrawerState endState = transition.getTargetState();
            final Float offset = dragOffset;
            // A state change counts only if a drag started and was dragged at least once. Other
            // changes have null fields and are not logged here; header taps log their own events.
            if ((startState != null) && (offset != null)) {
                final HereDrawerSnapPoint position = getClosestSnapPoint(offset);
                // A drag that ends in the state it started from is not logged.
                if ((position != null) && (startState != endState)) {
                    final HereDrawerSnapPoint endPosition = drawer.getSnapPoint(endState);
                    if ((endPosition != null) && endPosition.equals(position)) {
                        // Only report state changes whose new state lies at the position
                        // where the drag ended.
                        if (endState == DrawerState.COLLAPSED) {
                            Analytics.log(new AnalyticsEvent.DrawerFullscreenExit());
                        } else if (endState == DrawerState.FULLSCREEN) {
                            Analytics.log(new AnalyticsEvent.DrawerFullscreenEnter());
                        }
                    }
                }
            }
            // Cleared after every state change, so a later change without a new drag is not
            // attributed to this one.
            dragStartState = null;
            dragOffset = null;
        }

        @Override
        public void onDrawerScrollStarted(@NonNull HereDrawer drawer) {
            dragStartState = drawer.getState();
            // Drops any offset left from an earlier drag.
            dragOffset = null;
        }

        @Override
        public void onDrawerScrolled(@NonNull HereDrawer drawer, float stateOffset) {
            dragOffset = Float.valueOf(stateOffset);
        }
    };
}
