/*
 * List adapter for transit departures that reuses the parent's view creation. It fills each
 * DeparturesItemView with line name, color, icon and a formatted destination, fixes the item
 * layout, and makes rows without a planned time unselectable.
 */
package com.here.placedetails;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.here.components.placedetails.R;
import com.here.components.transit.TransitStationDeparture;
import com.here.utils.Preconditions;

/**
 * Fills list with item layouts for arrivals or departures
 */
public class DeparturesActivityAdapter extends LineDeparturesAdapter {
    public static final int LAYOUT_RESOURCE_ID = R.layout.departures_item_layout;

    public final String m_destinationFormatString;

    public DeparturesActivityAdapter(Context context) {
        super(context);
        Resources resources = context.getResources();
        m_destinationFormatString = resources.getString(R.string.pd_departures_to);
    }

    @Override
    public int getLayoutId() {
        return LAYOUT_RESOURCE_ID;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // The cast relies on the parent's getView producing the layout from getLayoutId as a
        // DeparturesItemView.
        DeparturesItemView itemView =
                (DeparturesItemView) super.getView(position, convertView, parent);
        TransitStationDeparture departure = Preconditions.checkNotNull(getItem(position));

        // Stays empty when direction is null or empty; otherwise direction is inserted into the
        // pd_departures_to format string.
        String destinationString = "";
        if (!TextUtils.isEmpty(departure.direction)) {
            destinationString = String.format(m_destinationFormatString, departure.direction);
        }
        itemView.setTitleText(departure.lineName);
        itemView.setLineColor(departure.color);
        itemView.setIcon(departure.iconResId);
        itemView.setDestinationText(destinationString);

        return itemView;
    }

    @Override
    public boolean isEnabled(int position) {
        // departures without a time are not selectable
        TransitStationDeparture transitStationDeparture = getItem(position);
        // Only plannedTime is checked, so a departure that has only actualTime is still disabled.
        return transitStationDeparture.plannedTime != null;
    }
}
