/*
 * Shows each place link in a list as a PlaceDetailsCard, with the link's name as the title and its
 * vicinity as the subtitle, and reuses recycled card views.
 */
package com.here.placedetails.maplings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import com.here.components.data.ItemLocationPlaceLink;
import com.here.components.placedetails.R;
import com.here.placedetails.PlaceDetailsCard;

public class MaplingsCardAdapter extends ArrayAdapter<ItemLocationPlaceLink> {
    private static final int LAYOUT_ID = R.layout.place_details_card;
    private final LayoutInflater m_layoutInflater;

    public MaplingsCardAdapter(final Context context) {
        // Passing 0 as the text-field id is harmless because getView below binds the card itself
        // and never calls the superclass version.
        super(context, LAYOUT_ID, 0);
        m_layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public View getView(final int position, View view, final ViewGroup parent) {
        final ItemLocationPlaceLink placeLink = getItem(position);

        PlaceDetailsCard card;

        // A recycled view is reused only if it is already a card. Otherwise a new card is inflated
        // with attachToRoot false, leaving attachment to the list.
        if (view instanceof PlaceDetailsCard) {
            card = (PlaceDetailsCard) view;
        } else {
            card = (PlaceDetailsCard) m_layoutInflater.inflate(LAYOUT_ID, parent, false);
        }

        card.setTitle(placeLink.getName());
        card.setSubtitle(placeLink.getVicinity());

        return card;
    }
}
