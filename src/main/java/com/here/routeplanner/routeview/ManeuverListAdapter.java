/*
 * Builds list rows for a route's maneuvers, leaving out transit sections whose action is CHANGE,
 * and inflates one of three row layouts per item, chosen by the item's transport mode and the
 * display mode. Each row's tag holds its layout id, so a recycled view is reused only for the same
 * layout. Every row gets the single click listener set through setOnItemClickListener.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.here.components.routeplanner.R;
import com.here.components.routing.Maneuver;
import com.here.components.routing.Route;
import com.here.components.routing.TransitManeuverAction;
import com.here.components.routing.TransitRouteSection;
import com.here.components.routing.TransportMode;
import com.here.routeplanner.AbstractManeuverListAdapter;
import com.here.routeplanner.DisplayMode;
import com.here.routeplanner.ManeuverItemData;
import com.here.routeplanner.widget.ManeuverView;

import java.util.ArrayList;
import java.util.List;

public class ManeuverListAdapter extends AbstractManeuverListAdapter {

    public View.OnClickListener m_viewClickListener;
    /**
     * Null with the one-argument constructor, which makes non-transit rows use the default layout.
     */
    public DisplayMode m_displayMode;

    public ManeuverListAdapter(Context context) {
        super(context);
    }

    public ManeuverListAdapter(Context context, DisplayMode displayMode) {
        super(context);
        m_displayMode = displayMode;
    }

    @Override
    public List<ManeuverItemData> createManeuverItemData(Context ctx, Route route) {
        if (route == null) {
            // A null route yields null rather than an empty list.
            return null;
        }
        ArrayList<ManeuverItemData> items = new ArrayList<>();
        List<Maneuver> maneuvers = route.getManeuvers();
        for (int i = 0; i < maneuvers.size(); i++) {
            Maneuver m = maneuvers.get(i);
            if (!(m instanceof TransitRouteSection)
                    || ((TransitRouteSection) m).getTransitAction() != TransitManeuverAction.CHANGE) {
                // Items keep the maneuver index i, so once CHANGE sections are skipped, adapter
                // positions and maneuver indices differ: maneuvers walk, change, bus give items
                // for indices 0 and 2.
                items.add(new ManeuverItemData(ctx, route, i));
            }
        }
        return items;
    }

    public ManeuverItemData getLastItem() {
        if (getCount() == 0) {
            return null;
        } else {
            return getManeuverItemData(getCount() - 1);
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ManeuverItemData item = getManeuverItemData(position);
        int layout = R.layout.maneuver_list_item;
        // Public transport takes the transit layout even in car mode.
        if (item.getTransportMode() == TransportMode.PUBLIC_TRANSPORT) {
            layout = R.layout.transit_maneuver_list_item;
        } else if (m_displayMode == DisplayMode.IN_CAR) {
            layout = R.layout.incar_maneuver_list_item;
        }

        if (convertView == null || convertView.getTag() == null
                || !convertView.getTag().equals(layout)) {
            convertView = getLayoutInflater().inflate(layout, parent, false);
            convertView.setTag(layout);
        }

        // Each of the three layouts must have a ManeuverView root for this cast to hold.
        ManeuverView itemView = (ManeuverView) convertView;
        itemView.setData(item);
        itemView.setOnClickListener(m_viewClickListener);
        return convertView;
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        m_viewClickListener = listener;
    }

}
