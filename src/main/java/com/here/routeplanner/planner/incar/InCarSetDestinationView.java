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
import com.here.components.search.SearchResultSet;

import lib.common.components.places.PlaceMatch;
import lib.common.components.resources.ViewIds;
import lib.common.components.search.SearchResultImpl;
import lib.common.components.widget.ListViewItemClickHelper;
import com.here.routeplanner.DisplayMode;
import lib.common.routeplanner.adapters.SuggestionListAdapter;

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
     * Marker type with no methods. Click and touch handling casts it to
     * InCarSetDestinationState.ListListener, so any listener set here must be that type.
     */
    public interface Listener {

    }

    public View progressSpinner;
    public ListView suggestionList;
    public TextView errorMessage;
    public SuggestionListAdapter adapter;
    public ListViewItemClickHelper<InCarSearchSuggestionListItem> suggestionSelector;
    public Listener listener;

    /**
     * Y position of the last ACTION_DOWN. Moves are measured against this gesture start, not
     * against the previous move.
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
        progressSpinner = findViewById(ViewIds.progressSpinner);
        suggestionList = findViewById(ViewIds.suggestionsOrPlacesList);
        adapter = new SuggestionListAdapter(getContext(), DisplayMode.IN_CAR);
        suggestionList.setAdapter(adapter);
        // Returns false so the ListView still scrolls and handles clicks. The listener only clears
        // the owner's focus once the finger has moved more than 10 px vertically from where it
        // went down.
        suggestionList.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent ev) {
                final int action = ev.getAction();
                // Masking drops the pointer-index bits, so multi-touch down and move events still
                // match these cases.
                switch (action & MotionEvent.ACTION_MASK) {
                    case MotionEvent.ACTION_MOVE:
                        if (Math.abs(lastTouchY - ev.getY()) > 10.0f && null != listener) {
                            ((InCarSetDestinationState.ListListener) listener).owner.clearFocus();
                        }
                        break;
                    case MotionEvent.ACTION_DOWN:
                        // Remember y position when a new gesture starts
                        lastTouchY = ev.getY();
                        break;
                    default:
                        break;
                }
                return false;
            }
        });
        // Receives the same click listener as the list (set in setListener). Clicks whose view id
        // is shortcutButton are treated as a completion request rather than a selection.
        suggestionSelector = new ListViewItemClickHelper<>(
                suggestionList,
                InCarSearchSuggestionListItem.class,
                ViewIds.shortcutButton);
        errorMessage = findViewById(ViewIds.searchErrorMessage);
    }

    public List<Object> getData() {
        return adapter.data;
    }

    /**
     * -1 clears the text. Any other value is used as a string resource id.
     */
    public void setErrorMessage(final int errorMessageId) {
        if (errorMessageId == -1) {
            errorMessage.setText("");
        } else {
            errorMessage.setText(errorMessageId);
        }
    }

    /**
     * Turning the spinner off shows the list but leaves the error message's visibility alone;
     * updateEmptyState decides that afterwards.
     */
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
        adapter.highlightString = query;
    }

    public String getHighlightString() {
        return adapter.getHighlightString();
    }

    public void setSearchResultData(@NonNull final SearchResultSet resultSet) {
        adapter.setSearchResults(resultSet);
        updateEmptyState();
    }

    public void setSuggestionData(@NonNull final List<?> listOfPlaces) {
        adapter.setSuggestions(listOfPlaces);
        updateEmptyState();
    }

    /**
     * An empty adapter shows the error message in place of the list, so the error text should
     * already be set when data arrives.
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
     * Null detaches click handling from both the list and the shortcut helper. Otherwise both get
     * the same lambda.
     */
    public void setListener(final Listener listener) {
        this.listener = listener;
        if (this.listener == null) {
            suggestionList.setOnItemClickListener(null);
            suggestionSelector.onItemClickListener = null;
        } else {
            AdapterView.OnItemClickListener itemClickListener = (parent, view, position, id) -> {
                // The public field can be cleared after this lambda was installed.
                if (this.listener == null) {
                    return;
                }
                Object item = adapter.getItem(position);
                // Search result selected
                if (item instanceof SearchResultImpl) {
                    SearchResultImpl searchResultImpl = (SearchResultImpl) item;
                    PlaceMatch matchingPlace = searchResultImpl.place;
                    if (null != matchingPlace) {
                        item = matchingPlace.getLink();
                    } else {
                        item = searchResultImpl.text;
                    }
                }
                // Suggestion selected
                if (item instanceof String) {
                    // Handle completion button click as well
                    if (view.getId() == ViewIds.shortcutButton) {
                        final String suggestion = (String) item;
                        InCarSetDestinationState.ListListener target = (InCarSetDestinationState.ListListener)
                                this.listener;
                        target.owner.m_destinationView.setSuggestionData(
                                InCarSetDestinationState.refreshSuggestions(target.owner, suggestion));
                        target.owner.m_destinationView.setHighlightString(suggestion);
                        target.owner.setSuggestionSelecting(true);
                        target.owner.requestInputFocus();
                        if (target.owner.m_searchTopBarController != null) {
                            target.owner.m_searchTopBarController.setSearchText(suggestion);
                        }
                        target.owner.setSuggestionSelecting(false);
                        target.owner.searchAutoSuggest(
                                suggestion,
                                InCarSetDestinationState.getSearchCenterOf(target.owner),
                                target.owner.m_suggestionListener);
                    } else {
                        ((InCarSetDestinationState.ListListener) this.listener).owner.selectSuggestion((String) item);
                    }
                }
                // Place link selected
                else if (item instanceof LocationPlaceLink) {
                    ((InCarSetDestinationState.ListListener) this.listener).owner.startRouteCalculation(
                            (LocationPlaceLink) item);
                }
            };
            this.suggestionList.setOnItemClickListener(itemClickListener);
            this.suggestionSelector.onItemClickListener = itemClickListener;
        }
    }
}
