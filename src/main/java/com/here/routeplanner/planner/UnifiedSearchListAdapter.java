/*
 * Shows plain-text suggestions and place links together in one adapter. Items are stored as plain
 * Objects. getView unwraps each SearchSuggestion into either its place link or its text, then
 * fills a text row or a place row. Each row kind uses an in-car or a standard layout, chosen by
 * the display mode fixed at construction. Both row kinds receive the current highlight string.
 * Each set call replaces the whole content.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.components.routeplanner.R;
import com.here.components.search.SearchResultSet;
import com.here.components.search.SearchSuggestion;
import com.here.components.utils.PlaceIconStorage;
import com.here.components.widget.PlaceListItem;
import com.here.experience.search.TextSuggestionListItem;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.planner.incar.InCarSearchSuggestionListItem;

import java.util.ArrayList;
import java.util.List;

/**
 * A ListAdapter which shows both search suggestion (from auto-suggestion) and search result
 * (from regular search) data items.
 */
public class UnifiedSearchListAdapter extends BaseAdapter {

    /**
     * There is one place-link layout and one text layout for each display mode.
     */
    public static final int PLACELINK_LAYOUT_RESOURCE_ID = R.layout.common_place_list_item;
    public static final int TEXT_LAYOUT_RESOURCE_ID =
            R.layout.common_text_suggestion_list_item;
    public static final int IN_CAR_PLACELINK_LAYOUT_RESOURCE_ID = R.layout.incar_place_list_item;
    public static final int IN_CAR_TEXT_LAYOUT_RESOURCE_ID = R.layout.incar_search_suggestion_item;

    public final @NonNull LayoutInflater m_inflater;
    /**
     * May hold SearchSuggestion objects, place links or strings. Any other type makes getView
     * throw.
     */
    public final @NonNull List<Object> m_items = new ArrayList<>();
    public final @NonNull DisplayMode m_displayMode;

    /**
     * May be null; getHighlightString turns null into an empty string before passing it to rows.
     */
    public String m_highlightString;

    public UnifiedSearchListAdapter(@NonNull Context context, @NonNull DisplayMode displayMode) {
        m_inflater = LayoutInflater.from(context);
        m_displayMode = displayMode;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        Object item = null;
        // An out-of-range position yields null, which getView then rejects with an exception.
        if (position >= 0 && position < m_items.size()) {
            item = m_items.get(position);
        }

        return item;
    }

    public List<Object> getData() {
        // Returns the live backing list, not a copy.
        return m_items;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Object object = getItem(position);
        if (object instanceof SearchSuggestion) {
            SearchSuggestion suggestion = (SearchSuggestion) object;
            // A suggestion with a place link is replaced by getLink()'s value and then dispatched
            // like any other item. A suggestion without one is replaced by its text.
            if (suggestion.getPlaceLink() != null) {
                object = suggestion.getPlaceLink().getLink();
            } else {
                object = suggestion.getText();
            }
        }

        if (object instanceof String) {
            if (m_displayMode == DisplayMode.IN_CAR) {
                // The old view is reused only when it already is the matching row class; otherwise
                // a new row is inflated. This keeps a recycled place row from being cast to a text
                // row.
                convertView = convertView instanceof InCarSearchSuggestionListItem
                        ? convertView
                        : m_inflater.inflate(
                        IN_CAR_TEXT_LAYOUT_RESOURCE_ID, parent, false);

                InCarSearchSuggestionListItem inCarSearchSuggestionListItem =
                        (InCarSearchSuggestionListItem) convertView;

                inCarSearchSuggestionListItem.setText((String) object);
                inCarSearchSuggestionListItem.setHighlightString(getHighlightString());
            } else {
                convertView = convertView instanceof TextSuggestionListItem
                        ? convertView
                        : m_inflater.inflate(TEXT_LAYOUT_RESOURCE_ID, parent, false);

                TextSuggestionListItem textSuggestionItem = (TextSuggestionListItem) convertView;

                textSuggestionItem.setSuggestionText((String) object);
                textSuggestionItem.setHighlightText(getHighlightString());
            }

            return convertView;
        } else if (object instanceof LocationPlaceLink) {
            // The display mode is fixed for the adapter's lifetime, so any reused PlaceListItem
            // was inflated from the same layout chosen here.
            int layoutId = m_displayMode == DisplayMode.IN_CAR ?
                    IN_CAR_PLACELINK_LAYOUT_RESOURCE_ID : PLACELINK_LAYOUT_RESOURCE_ID;

            convertView = convertView instanceof PlaceListItem
                    ? convertView : m_inflater.inflate(layoutId, parent, false);

            // The setter applies the link, the icon usage for the mode and the highlight, and its
            // result is the row returned to the list.
            return PlaceListItem.PropertySetter.with((LocationPlaceLink) object)
                    .with(m_displayMode == DisplayMode.IN_CAR ?
                            PlaceIconStorage.Usage.LIST_INCAR :
                            PlaceIconStorage.Usage.LIST)
                    .withHighlightString(getHighlightString())
                    .apply((PlaceListItem) convertView);
        } else {
            // A null item from an out-of-range position also ends up here.
            throw new IllegalStateException("couldn't handle " + object);
        }
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    public String getHighlightString() {
        return m_highlightString == null ? "" : m_highlightString;
    }

    /**
     * Sets the search data for this adapter to show.
     */
    public void setData(@NonNull SearchResultSet searchResultSet) {
        // Only the result set's place links are shown, and they replace any suggestions listed
        // before.
        setItems(searchResultSet.getPlaceLinks());
    }

    public void setHighlightString(String highlightString) {
        m_highlightString = highlightString;
    }

    public void setSuggestionData(@NonNull List<?> suggestions) {
        setItems(suggestions);
    }

    private void setItems(@NonNull List<?> newItems) {
        // Clearing and then calling addAll copies the elements, so later changes to the caller's
        // list do not affect the adapter.
        m_items.clear();
        m_items.addAll(newItems);
        notifyDataSetChanged();
    }

    /**
     * Text suggestions and place links use different item views.
     */
    @Override
    public int getViewTypeCount() {
        return 2;
    }
}
