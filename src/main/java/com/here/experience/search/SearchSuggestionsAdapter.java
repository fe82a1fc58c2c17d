/*
 * Turns a list of SearchSuggestion items into list rows of three kinds, chosen from each item's
 * place link: no link gives a plain text row, a MyLocationDisplayablePlaceLink gives a my-location
 * row, and any other link gives a place row. getItemViewType and getView make the same choice, so
 * the list hands a recycled row only to an item of its own kind, and getView still checks the
 * recycled view's class before reusing it. The shared highlight string is pushed into every row
 * built. setData edits the items with notifications off and sends one change notice at the end.
 */
package com.here.experience.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.here.components.data.DisplayablePlaceLink;
import com.here.components.data.MyLocationDisplayablePlaceLink;
import com.here.components.search.SearchSuggestion;
import com.here.components.widget.PlaceListItem;
import com.here.experience.R;

import java.util.Collection;

/**
 * Adapter for search suggestions.
 */
public class SearchSuggestionsAdapter extends ArrayAdapter<SearchSuggestion> {

    /**
     * Row kinds returned by getItemViewType; the list uses them as indices, so they must stay in
     * the range 0 to VIEW_TYPE_COUNT minus one, here 0, 1 and 2.
     */
    public static final int ITEM_TYPE_TEXT = 0;
    public static final int ITEM_TYPE_PLACELINK = 1;
    public static final int ITEM_TYPE_MY_LOCATION = 2;
    public static final int VIEW_TYPE_COUNT = 3;

    /**
     * Each constant is the layout inflated for the matching row kind in getView.
     */
    public static final int TEXT_LAYOUT_RESOURCE_ID = R.layout.common_text_suggestion_list_item;
    public static final int PLACELINK_LAYOUT_RESOURCE_ID = R.layout.common_place_list_item;
    public static final int MY_LOCATION_LAYOUT_RESOURCE_ID =
            R.layout.my_location_suggestion_list_item;

    /**
     * Text to highlight in each row; null until setHighlightString is called, and read on every
     * getView, so a change shows only as rows are rebound.
     */
    public String m_highlightString;

    public LayoutInflater m_inflater;

    public SearchSuggestionsAdapter(Context context) {
        super(context, TEXT_LAYOUT_RESOURCE_ID);

        // Off so that clear and addAll in setData do not each refresh the list; setData sends the
        // single notice itself.
        setNotifyOnChange(false);
        m_inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemViewType(int position) {
        // A null link means a text-only suggestion. The my-location test must come before the
        // final else, which takes every other non-null link.
        DisplayablePlaceLink placeLink = getItem(position).getPlaceLink();

        int viewType;
        if (placeLink == null) {
            viewType = ITEM_TYPE_TEXT;
        } else if (placeLink instanceof MyLocationDisplayablePlaceLink) {
            viewType = ITEM_TYPE_MY_LOCATION;
        } else {
            viewType = ITEM_TYPE_PLACELINK;
        }

        return viewType;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SearchSuggestion suggestion = getItem(position);
        DisplayablePlaceLink placeLink = suggestion.getPlaceLink();
        View listItem;
        SuggestionListItem suggestionListItem;

        if (placeLink != null) {
            if (placeLink instanceof MyLocationDisplayablePlaceLink) {
                MyLocationSuggestionListItem myLocationListItem;
                // Reuse the recycled view only if it is already a my-location row; otherwise
                // inflate a new one without attaching it, since the list adds the returned view
                // itself.
                if (convertView instanceof MyLocationSuggestionListItem) {
                    myLocationListItem = (MyLocationSuggestionListItem) convertView;
                } else {
                    myLocationListItem = (MyLocationSuggestionListItem)
                            m_inflater.inflate(MY_LOCATION_LAYOUT_RESOURCE_ID,
                                    parent,
                                    false);
                }
                listItem = myLocationListItem;
                suggestionListItem = myLocationListItem;
                myLocationListItem.setDisplayablePlaceLink(
                        (MyLocationDisplayablePlaceLink) placeLink);
            } else {
                PlaceListItem placeLinkListItem;
                if (convertView instanceof PlaceListItem) {
                    placeLinkListItem = (PlaceListItem) convertView;
                } else {
                    placeLinkListItem = (PlaceListItem) m_inflater
                            .inflate(PLACELINK_LAYOUT_RESOURCE_ID, parent, false);
                }
                // Place rows return here and skip the shared highlight step below; the highlight
                // goes through the property setter instead, with the info button hidden.
                return PlaceListItem.PropertySetter.with(placeLink)
                        .withHighlightString(m_highlightString).withInfoButtonVisible(false)
                        .apply(placeLinkListItem);
            }
        } else {
            TextSuggestionListItem textSuggestionListItem;
            if (convertView instanceof TextSuggestionListItem) {
                textSuggestionListItem = (TextSuggestionListItem) convertView;
            } else {
                textSuggestionListItem = (TextSuggestionListItem) m_inflater
                        .inflate(TEXT_LAYOUT_RESOURCE_ID, parent, false);
            }
            listItem = textSuggestionListItem;
            suggestionListItem = textSuggestionListItem;
            textSuggestionListItem.setSuggestionText(suggestion.getText());
        }

        // Text and my-location rows both implement SuggestionListItem, so one call sets the
        // highlight for either.
        suggestionListItem.setHighlightText(m_highlightString);

        return listItem;
    }

    @Override
    public int getViewTypeCount() {
        return VIEW_TYPE_COUNT;
    }

    /**
     * With append false the old items are cleared first, so an empty collection empties the list;
     * with append true the results follow the existing items in the collection's order. Notifying
     * is turned back on only after the edits, followed by one explicit notice.
     */
    public void setData(Collection<SearchSuggestion> results, boolean append) {
        setNotifyOnChange(false);

        if (!append) {
            clear();
        }

        addAll(results);

        setNotifyOnChange(true);
        notifyDataSetChanged();
    }

    public void setHighlightString(String highlightString) {
        m_highlightString = highlightString;
    }
}
