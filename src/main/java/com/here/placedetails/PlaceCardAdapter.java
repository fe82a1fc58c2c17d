/*
 * Shows place cards from DisplayablePlaceLinks and keeps each card registered with a HereDrawer. A
 * card is attached to the drawer when getView binds it to a place and detached when the adapter is
 * cleared. updateDistance recomputes all distances and redraws.
 */
package com.here.placedetails;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;

import com.here.components.data.DisplayableMapObject;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.placedetails.R;
import com.here.components.widget.HereDrawer;

public class PlaceCardAdapter extends ArrayAdapter<DisplayablePlaceLink> {

    public static final int LAYOUT_ID = R.layout.place_details_card;

    @NonNull
    public final HereDrawer m_drawer;
    @NonNull
    public final PlaceDetailsCardView m_cardView;
    @NonNull
    public final LayoutInflater m_layoutInflater;

    public PlaceCardAdapter(
            @NonNull Context context,
            @NonNull HereDrawer drawer,
            @NonNull PlaceDetailsCardView pdcCardView) {

        // The text view resource id 0 is never used because getView is overridden.
        super(context, LAYOUT_ID, 0);
        m_cardView = pdcCardView;
        m_layoutInflater = LayoutInflater.from(context);
        m_drawer = drawer;
    }

    @Override
    public void clear() {
        // Walks the children of the card view, not the adapter's items, and detaches only cards
        // still attached so the drawer drops them before the data goes away.
        for (int pos = 0; pos < m_cardView.getChildCount(); pos++) {
            View view = m_cardView.getChildAt(pos);
            if (view instanceof PlaceDetailsCard) {
                PlaceDetailsCard card = (PlaceDetailsCard) view;
                if (card.isAttached()) {
                    card.onDetachedFromDrawer(m_drawer);
                }
            }
        }

        super.clear();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final DisplayablePlaceLink place = getItem(position);
        PlaceDetailsCard card;
        if (convertView instanceof PlaceDetailsCard) {
            card = (PlaceDetailsCard) convertView;
        } else {
            card = (PlaceDetailsCard) m_layoutInflater.inflate(LAYOUT_ID, parent, false);
        }

        card.setContents(place);

        // A recycled card may still be attached from its previous place; detaching first keeps it
        // from being attached twice.
        if (card.isAttached()) {
            card.onDetachedFromDrawer(m_drawer);
        }

        card.onAttachedToDrawer(m_drawer);

        return card;
    }

    public void updateDistance(@NonNull Context context) {
        // Each item recomputes its distance from the current position; one notifyDataSetChanged
        // afterwards redraws all rows.
        for (int i = 0; i < this.getCount(); i++) {
            this.getItem(i).updateDistance(
                    context, DisplayableMapObject.DistanceUpdateType.USE_CURRENT_POSITION);
        }
        notifyDataSetChanged();
    }
}
