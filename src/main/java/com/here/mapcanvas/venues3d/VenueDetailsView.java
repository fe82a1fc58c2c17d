/*
 * Drawer content that wraps a VenueDetailsCard. After inflation it takes the card's scroll adapter
 * and reapplies it on every drawer state change. Data and search-mode calls are forwarded to the
 * card.
 */
package com.here.mapcanvas.venues3d;

import android.content.Context;
import android.util.AttributeSet;

import com.here.android.mpa.venues3d.VenueController;
import com.here.components.resources.R;
import com.here.components.widget.DrawerScrollAdapter;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawerContentView;

/**
 * Content of Venue Details detail panel.
 */
public class VenueDetailsView extends HereDrawerContentView {

    protected VenueDetailsCard detailsCard;
    protected DrawerScrollAdapter scrollAdapter;

    public VenueDetailsView(final Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public VenueDetailsView(
            final Context context, final AttributeSet attributeSet, final int defStyleAttr) {
        super(context, attributeSet, defStyleAttr);
    }

    @Override
    public final void onDrawerStateChanged(DrawerState drawerState) {
        super.onDrawerStateChanged(drawerState);

        setScrollAdapter(scrollAdapter);
    }

    public boolean getSearchMode() {
        // Reports false while no card has been found.
        return null != detailsCard ? detailsCard.getSearchMode() : false;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        detailsCard = (VenueDetailsCard) findViewById(R.id.venueDetailsCard);
        // The layout must contain venueDetailsCard, because the card is used here without a null
        // check.
        scrollAdapter = detailsCard.getDrawerScrollAdapter();
    }

    public void setData(final VenueController venueCtrlr) {
        // Unlike the search-mode methods, this call has no null check, so it needs the card to be
        // present.
        detailsCard.setData(venueCtrlr);
    }

    public void setSearchMode(boolean searching) {
        if (null != detailsCard) {
            detailsCard.setSearchMode(searching);
        }
    }
}
