/*
 * Binds a list of DisplayablePlaceLink items to PlaceListItem rows, reusing recycled rows where it
 * can. Every row gets the current info-button flag.
 */
package com.here.app.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.app.maps.R;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.widget.PlaceListItem;

public class PlaceLinkListAdapter extends ArrayAdapter<Object> {

    @NonNull
    public final LayoutInflater m_layoutInflater;
    public boolean m_infoButtonVisible;

    public PlaceLinkListAdapter(Context context) {
        super(context, 0);
        m_layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    private View getPlaceListItem(@Nullable final View convertView,
                                  @NonNull final ViewGroup parent,
                                  @NonNull DisplayablePlaceLink item) {
        PlaceListItem view;
        // A recycled view of any other type, or none at all, gets a fresh row inflated from the
        // layout. A PlaceListItem is reused as it is, and the property setter overwrites its
        // contents.
        if (!(convertView instanceof PlaceListItem)) {
            view = (PlaceListItem) m_layoutInflater.inflate(R.layout.common_place_list_item, parent, false);
        } else {
            view = (PlaceListItem) convertView;
        }

        return PlaceListItem.PropertySetter.with(item)
                .withInfoButtonVisible(m_infoButtonVisible)
                .apply(view);
    }

    @Override
    @NonNull
    public View getView(int position, View convertView, ViewGroup parent) {
        // The adapter is typed to Object, but every item must be a DisplayablePlaceLink, or this
        // cast throws.
        return getPlaceListItem(convertView, parent, (DisplayablePlaceLink) getItem(position));
    }

    /**
     * Only stores the flag. Rows already on screen change only when they are rebound through
     * getView.
     */
    public void setInfoButtonVisible(boolean infoButtonVisible) {
        m_infoButtonVisible = infoButtonVisible;
    }
}
