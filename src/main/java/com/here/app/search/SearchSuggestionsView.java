/*
 * The container for the search suggestion list. It inflates a ListView and puts a
 * browse-categories header above the adapter's rows. Row clicks, header category clicks and
 * shortcut clicks are passed on to one SearchSuggestionListener. The header is in the list only
 * while browsing is enabled and the query is blank: setQueryText and
 * setBrowseCategoryHeaderVisible both read and write the queryTextSet and browseHeaderVisible
 * state to keep that true. It also watches touches without consuming them. A drag past the touch
 * slop hides the soft keyboard and reports the scroll, and the next shortcut click after such a
 * scroll asks for focus again.
 */
package com.here.app.search;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RelativeLayout;

import com.here.android.mpa.search.Category;
import com.here.app.maps.R;
import com.here.components.search.SearchSuggestion;
import com.here.utils.Preconditions;

public class SearchSuggestionsView extends RelativeLayout
        implements AdapterView.OnItemClickListener,
        BrowseCategorySuggestionsListItem.OnCategoryClickListener, SuggestionItemListener {

    public interface SearchSuggestionListener {
        void onSearchSuggestionSelected(SearchSuggestion suggestion, int position);
        void onSearchCategorySelected(CategorySearchTarget searchTarget);
        void onSearchSuggestionShortcutSelected(SearchSuggestion suggestion);
    }

    /**
     * Interface definition for a listener to attach focus change events.
     */
    public interface SuggestionsFocusListener {
        /**
         * Called when the view should be brought to focus.
         */
        void onRequestFocus();

        /**
         * Called when the user starts scrolling the view.
         */
        void onScrollStarted();
    }

    private final ListView suggestionList;
    private ListAdapter listAdapter;
    /**
     * Distance in pixels a finger must move before a touch counts as a scroll.
     */
    private int touchSlop;
    private boolean isTouching;
    private float touchStartX;
    private float touchStartY;
    private SearchSuggestionListener suggestionListener;
    private BrowseCategorySuggestionsListItem browseCategoryHeader;
    /**
     * Starts true because the constructor has already added the header.
     */
    private boolean browseHeaderVisible = true;
    /**
     * True when the last setQueryText call got non-blank text. It stops
     * setBrowseCategoryHeaderVisible(true) from showing the header over a typed query.
     */
    private boolean queryTextSet;
    private SuggestionsFocusListener focusListener;
    /**
     * Set by a drag in onInterceptTouchEvent. It is cleared only by a shortcut click while a focus
     * listener is set.
     */
    private boolean wasScrolled;

    public SearchSuggestionsView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater = LayoutInflater.from(context);
        inflater.inflate(R.layout.search_suggestions_view_contents, this);
        suggestionList = (ListView) findViewById(R.id.suggestionResultList);
        suggestionList.setOnItemClickListener(this);

        browseCategoryHeader = (BrowseCategorySuggestionsListItem) inflater
                .inflate(R.layout.browse_category_suggestion_list_item,
                        suggestionList, false);
        browseCategoryHeader.setListener(this);
        // setQueryText treats any header count above zero as this header being present, so it
        // relies on this being the list's only header.
        suggestionList.addHeaderView(browseCategoryHeader);

        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Adds the header without checking whether it is already there, so callers check the state
     * first.
     */
    private void showBrowseHeader() {
        suggestionList.addHeaderView(browseCategoryHeader);
    }

    private void hideBrowseHeader() {
        suggestionList.removeHeaderView(browseCategoryHeader);
    }

    /**
     * Makes this view visible to the user.
     */
    public void show() {
        if (focusListener != null) {
            focusListener.onRequestFocus();
        }

        setVisibility(VISIBLE);
    }

    @Override
    public void onCategoryClicked(SearchSuggestion suggestion) {
        Category category = suggestion.getCategory();
        // When the suggestion has no category, the listener receives a null target.
        CategorySearchTarget target = null;

        if (category != null) {
            target = new CategorySearchTarget(category,
                    Preconditions.checkNotNull(getContext()),
                    false);
        }
        suggestionListener.onSearchCategorySelected(target);
    }

    /**
     * Makes this view invisible.
     */
    public void hide() {
        setVisibility(View.GONE);
    }

    @Override
    public void onShortcutClicked(SearchSuggestion suggestion) {
        if (suggestionListener != null) {
            suggestionListener.onSearchSuggestionShortcutSelected(suggestion);
        }

        // Focus is requested only once per scroll. If no focus listener is set, wasScrolled stays
        // true until one is.
        if (wasScrolled && focusListener != null) {
            wasScrolled = false;
            focusListener.onRequestFocus();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Only observes the gesture. It always returns false, so the list and its rows still get
        // every event.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchStartX = ev.getX();
            touchStartY = ev.getY();
            isTouching = true;
        } else if (ev.getAction() == MotionEvent.ACTION_CANCEL
                || ev.getAction() == MotionEvent.ACTION_OUTSIDE
                || ev.getAction() == MotionEvent.ACTION_UP) {
            isTouching = false;
        } else if (isTouching) {
            float touchX = ev.getX();
            float touchY = ev.getY();

            // For example, with a slop of 16 px, a touch starting at (100, 200) that moves to
            // (110, 220) has dy = 20 > 16 and counts as a scroll. Clearing isTouching means this
            // runs once per gesture.
            if (Math.abs(touchX - touchStartX) > touchSlop
                    || Math.abs(touchY - touchStartY) > touchSlop) {
                isTouching = false;
                wasScrolled = true;

                ((InputMethodManager)getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE))
                        .hideSoftInputFromWindow(getWindowToken(), 0);

                if (focusListener != null) {
                    focusListener.onScrollStarted();
                }
            }
        }

        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The header is not a SuggestionListItem, so its clicks are ignored here. The position
        // counts header rows, so with the header shown the first suggestion is position 1.
        if (suggestionListener != null && view instanceof SuggestionListItem) {
            SearchSuggestion itemAtPosition = (SearchSuggestion) parent.getItemAtPosition(position);
            suggestionListener.onSearchSuggestionSelected(itemAtPosition, position);
        }
    }

    /**
     * Sets browse category header visibility.
     */
    public void setBrowseCategoryHeaderVisible(boolean browseHeaderVisible) {
        // Does nothing when the value is unchanged. Hiding happens at once, while showing also
        // waits for the query to be blank.
        if (this.browseHeaderVisible != browseHeaderVisible) {
            this.browseHeaderVisible = browseHeaderVisible;

            if (browseHeaderVisible) {
                if (!queryTextSet) {
                    showBrowseHeader();
                }
            } else {
                hideBrowseHeader();
            }
        }
    }

    /**
     * Sets an adapter for the suggestions list.
     */
    public void setListViewAdapter(ListAdapter listAdapter) {
        this.listAdapter = listAdapter;
        suggestionList.setAdapter(this.listAdapter);
    }

    /**
     * Updates text.
     * @param text Current query text.
     */
    public void setQueryText(String text) {
        // text must be non-null. Whitespace-only input such as "  " counts as blank and brings the
        // header back.
        boolean isTextSet = !TextUtils.isEmpty(text.trim());
        queryTextSet = isTextSet;
        boolean isHeaderAdded = suggestionList.getHeaderViewsCount() > 0;

        // Returns early when the list already matches the text: text with no header, or blank text
        // with the header present. queryTextSet has already been updated at this point.
        if (isTextSet != isHeaderAdded) {
            return;
        }

        // For blank text the header is added back only while browsing is enabled.
        if (isTextSet) {
            // remove header if text is not empty
            suggestionList.removeHeaderView(browseCategoryHeader);
        } else if (!isHeaderAdded && browseHeaderVisible) {
            // add it back if needed
            showBrowseHeader();
        }
    }

    /**
     * Sets a listener for focus changes.
     */
    public void setRequestFocusAdapter(
            SuggestionsFocusListener focusListener) {
        this.focusListener = focusListener;
    }

    /**
     * Sets a listener for suggestion selections.
     */
    public void setSuggestionListener(SearchSuggestionListener suggestionListener) {
        this.suggestionListener = suggestionListener;
    }
}
