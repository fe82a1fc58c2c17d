/*
 * Shows in-car search suggestions or search results in a list, switching between the list, a
 * progress spinner and an error message. onFinishInflate must run before anything else, since it
 * finds the child views, builds the adapter and installs the touch and row-added listeners.
 * Callers fill the list through setSuggestionData or setSearchResultData, and both recheck whether
 * the list is empty. setListener installs one click handler that serves both whole-row taps and
 * the completion button on suggestion rows. That handler turns the tapped item into a place link
 * or a query string and forwards it to the Listener, while a vertical drag over the list asks the
 * listener to clear focus.
 */
package com.here.routeplanner.planner.incar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.components.routeplanner.R;
import com.here.components.search.SearchResultSet;
import com.here.components.search.SearchSuggestion;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.planner.UnifiedSearchListAdapter;

import java.util.List;

/**
 * A view that is used to display:
 * <ul>
 * <li>List of auto suggestions</li>
 * <li>Search results</li>
 * </ul>
 * The view consists of an error message, a ListView and a ProgressIndicator.
 */
public class InCarSetDestinationView extends FrameLayout {

    /**
     * Told what the user picks in the list. The completion button's handling casts it to
     * InCarSetDestinationState.ListListener, so any listener set here must be that type.
     */
    public interface Listener {
        void onLocationPicked(LocationPlaceLink link);

        void onSuggestionSelected(String query);

        void onSearchTextChanged(String query);

        void onClearFocus();
    }

    /**
     * These four are assigned in onFinishInflate and stay null until then, so no other method here
     * may run before inflation finishes.
     */
    public View progressSpinner;
    public ListView suggestionList;
    public TextView errorMessage;
    public UnifiedSearchListAdapter adapter;
    /**
     * Gets the list's item clicks also for the completion button of each suggestion row.
     */
    public AdapterView.OnItemClickListener shortcutClickListener;
    /**
     * Assigning this field directly installs no click handling on the list; setListener both
     * stores it and wires the handlers.
     */
    public Listener listener;

    /**
     * Y of the last ACTION_DOWN in the list's own coordinates, kept as the reference point for
     * detecting a drag.
     */
    public float lastTouchY;

    public InCarSetDestinationView(final Context context, final AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public InCarSetDestinationView(final Context context, final AttributeSet attributeSet, final int defStyle) {
        super(context, attributeSet, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        progressSpinner = findViewById(R.id.progressSpinner);
        suggestionList = findViewById(R.id.suggestionsOrPlacesList);
        // The list's only adapter, in IN_CAR display mode; every data setter and getter below goes
        // through it.
        adapter = new UnifiedSearchListAdapter(getContext(), DisplayMode.IN_CAR);
        suggestionList.setAdapter(adapter);
        suggestionList.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                final int action = ev.getAction();
                // Masking the action strips the pointer index bits, so multi-touch variants still
                // match the plain MOVE and DOWN cases.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:
                        // Each MOVE is compared with the DOWN position, not with the previous
                        // MOVE. For example, DOWN at y=100 and MOVE to y=112 gives 12 > 10, so
                        // focus is cleared, and every later MOVE still beyond 10 px calls it
                        // again.
                        if (Math.abs(lastTouchY - ev.getY()) > 10.0f && null != listener) {
                            listener.onClearFocus();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Remember y position when a new gesture starts
                        lastTouchY = ev.getY();
                        break;
                    default:
                        break;
                }
                // Returning false lets the ListView still handle scrolling and item clicks for the
                // same events.
                return false;
            }
        });
        // Rows are wired as the ListView adds them, so each suggestion row's completion button
        // feeds the same click path as a row tap.
        suggestionList.setOnHierarchyChangeListener(new OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {
                if (child instanceof InCarSearchSuggestionListItem) {
                    ((InCarSearchSuggestionListItem) child).shortcutButton.setOnClickListener(button -> {
                        // The position is looked up at click time rather than when the row is
                        // added, so a reused row reports the item it currently shows; a row no
                        // longer in the list gives INVALID_POSITION and the click is dropped.
                        int position = suggestionList.getPositionForView(child);
                        if (shortcutClickListener != null && position != ListView.INVALID_POSITION) {
                            // The button, not the row, is passed as the view, and setListener's
                            // handler tells the two apart by that view's id.
                            shortcutClickListener.onItemClick(suggestionList, button, position,
                                    adapter.getItemId(position));
                        }
                    });
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {
            }
        });
        errorMessage = findViewById(R.id.searchErrorMessage);
    }

    public List<Object> getData() {
        return adapter.getData();
    }

    public void setErrorMessage(final int errorMessageId) {
        // -1 means "no message" and clears the text; any other value is used as a string resource
        // id.
        if (errorMessageId == -1) {
            errorMessage.setText("");
        } else {
            errorMessage.setText(errorMessageId);
        }
    }

    public void setProgressIndicator(final boolean progressIndicatorEnabled) {
        if (progressIndicatorEnabled) {
            suggestionList.setVisibility(GONE);
            progressSpinner.setVisibility(VISIBLE);
            errorMessage.setVisibility(GONE);
        } else {
            suggestionList.setVisibility(VISIBLE);
            progressSpinner.setVisibility(GONE);
        }
    }

    public void setHighlightString(String query) {
        adapter.setHighlightString(query);
    }

    public String getHighlightString() {
        return adapter.getHighlightString();
    }

    public void setSearchResultData(@NonNull final SearchResultSet resultSet) {
        adapter.setData(resultSet);
        updateEmptyState();
    }

    public void setSuggestionData(@NonNull final List<?> listOfPlaces) {
        adapter.setSuggestionData(listOfPlaces);
        updateEmptyState();
    }

    /**
     * An empty adapter swaps the list for the error message, so an empty result shows whatever
     * text setErrorMessage last set.
     */
    public final void updateEmptyState() {
        if (adapter.isEmpty()) {
            suggestionList.setVisibility(GONE);
            errorMessage.setVisibility(VISIBLE);
        } else {
            suggestionList.setVisibility(VISIBLE);
            errorMessage.setVisibility(GONE);
        }
    }

    /**
     * Passing null removes both the row click handler and the completion button handler. Otherwise
     * one lambda is built and used for both.
     */
    public void setListener(final Listener listener) {
        this.listener = listener;
        if (this.listener == null) {
            suggestionList.setOnItemClickListener(null);
            shortcutClickListener = null;
        } else {
            AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
                // Guards against clicks that arrive after the listener has been cleared.
                if (this.listener == null) {
                    return;
                }
                // A SearchSuggestion is reduced first to its place link's link, or to its text
                // when it has no place link. The result then goes through the String or
                // LocationPlaceLink branches, and any other item type is ignored.
                Object item = adapter.getItem(position);
                // Suggestion with a place selected
                if (item instanceof SearchSuggestion) {
                    SearchSuggestion suggestion = (SearchSuggestion) item;
                    if (null != suggestion.getPlaceLink()) {
                        item = suggestion.getPlaceLink().getLink();
                    } else {
                        item = suggestion.getText();
                    }
                }
                // Suggestion selected
                if (item instanceof String) {
                    // Handle completion button click as well
                    if (view.getId() == R.id.shortcutButton) {
                        // Completion button path. For a suggestion "cafe" with no place link, the
                        // suggestion view is refilled and highlighted for "cafe", input focus is
                        // requested, the search text is set and an auto-suggest query starts. A
                        // plain row tap on the same item only calls onSuggestionSelected("cafe").
                        final String suggestion = (String) item;
                        InCarSetDestinationState.ListListener target = (InCarSetDestinationState.ListListener)
                                this.listener;
                        target.owner.suggestionView.setSuggestionData(
                                InCarSetDestinationState.refreshSuggestions(target.owner, suggestion));
                        target.owner.suggestionView.setHighlightString(suggestion);
                        target.owner.requestInputFocus();
                        // the query goes into the bar without starting a search of its own
                        this.listener.onSearchTextChanged(suggestion);
                        // The auto-suggest request uses the owner's current search center and its
                        // own suggestion listener, which are read at the moment of the click.
                        target.owner.searchAutoSuggest(
                                suggestion,
                                target.owner.getSearchCenter(),
                                target.owner.m_suggestionListener);
                    } else {
                        this.listener.onSuggestionSelected((String) item);
                    }
                }
                // Place link selected
                else if (item instanceof LocationPlaceLink) {
                    // Suggestions that carry a place link end here as well, because their link
                    // replaced the item above.
                    this.listener.onLocationPicked((LocationPlaceLink) item);
                }
            };
            this.suggestionList.setOnItemClickListener(itemClickListener);
            this.shortcutClickListener = itemClickListener;
        }
    }
}
