/*
 * Supplies list views for a route's maneuvers and chooses one of five card layouts for each item.
 * A transit section picks its layout by its transit action, and any other maneuver gets the
 * general route card. A recycled view is reused only when its tag matches the chosen layout id;
 * otherwise a new card is inflated and tagged. Each returned view is then filled through setData.
 */
package com.here.routeplanner.routemaneuverview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.here.components.routeplanner.R;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRouteSection;
import com.here.routeplanner.AbstractManeuverListAdapter;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.widget.ManeuverView;

public class RouteManeuverCardAdapter extends AbstractManeuverListAdapter {
    public static final int LAYOUT_ID_MANEUVER_CARD =
        R.layout.route_maneuver_card;
    public static final int LAYOUT_ID_TRANSIT_MANEUVER_CARD =
        R.layout.transit_maneuver_card;
    public static final int LAYOUT_ID_TRANSIT_WALK_MANEUVER_CARD =
        R.layout.transit_walk_maneuver_card;
    public static final int LAYOUT_ID_TRANSIT_CHANGE_MANEUVER_CARD =
        R.layout.transit_change_maneuver_card;
    public static final int LAYOUT_ID_TRANSIT_STOPOVER_MANEUVER_CARD =
        R.layout.transit_stopover_maneuver_card;

    /**
     * Null until setRouteManeuverViewListener is called, and replaced by each later call.
     */
    public RouteManeuverCard.RouteManeuverViewListener m_routeManeuverViewListener;

    public RouteManeuverCardAdapter(final Context context) {
        super(context);
    }

    public void setRouteManeuverViewListener(RouteManeuverCard.RouteManeuverViewListener listener) {
        m_routeManeuverViewListener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View maneuverCard = convertView;
        ManeuverItemData maneuverItemData = getManeuverItemData(position);
        int layoutId;
        // TRANSIT, WALK and STOPOVER each have their own card. Any other action falls through to
        // the change card.
        if (maneuverItemData.getManeuver() instanceof TransitRouteSection) {
            TransitRouteSection transitRouteSection = (TransitRouteSection) maneuverItemData.getManeuver();
            if (transitRouteSection.getTransitAction() == TransitManeuverAction.TRANSIT) {
                layoutId = LAYOUT_ID_TRANSIT_MANEUVER_CARD;
            } else if (transitRouteSection.getTransitAction() == TransitManeuverAction.WALK) {
                layoutId = LAYOUT_ID_TRANSIT_WALK_MANEUVER_CARD;
            } else if (transitRouteSection.getTransitAction() == TransitManeuverAction.STOPOVER) {
                layoutId = LAYOUT_ID_TRANSIT_STOPOVER_MANEUVER_CARD;
            } else {
                layoutId = LAYOUT_ID_TRANSIT_CHANGE_MANEUVER_CARD;
            }
        } else {
            layoutId = LAYOUT_ID_MANEUVER_CARD;
        }

        // The tag holds the id of the layout the view was inflated from. A recycled view with no
        // tag, or one built from a different layout, is replaced, so a walk card is never handed
        // transit data.
        if (convertView == null
            || convertView.getTag() == null
            || !convertView.getTag().equals(layoutId)) {
            maneuverCard = getLayoutInflater().inflate(layoutId, parent, false);
            maneuverCard.setTag(layoutId);
        }
        ((ManeuverView) maneuverCard).setData(maneuverItemData);
        return maneuverCard;
    }

    @Override
    public int getViewTypeCount() {
        // One view type for each of the five layouts above.
        return 5;
    }
}
