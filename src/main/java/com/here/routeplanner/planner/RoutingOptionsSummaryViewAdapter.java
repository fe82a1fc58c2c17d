/*
 * Supplies list rows that summarise routing options, one row per entry of m_routingOptions. Each
 * row is inflated from an in-palm or in-car layout, depending on the display mode. A supplied view
 * that is already a RoutingOptionsSummaryItem is reused. Each row is filled by handing it the
 * option together with the current display mode.
 */
package com.here.routeplanner.planner;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import com.here.components.routeplanner.R;
import com.here.components.routing.RouteOptions;
import com.here.routeplanner.DisplayMode;

import java.util.List;

public class RoutingOptionsSummaryViewAdapter extends BaseAdapter {
    public final @NonNull Context m_context;
    public LayoutInflater m_layoutInflater;
    public List<RouteOptions.RoutingOptions> m_routingOptions;
    public DisplayMode m_displayMode;

    public RoutingOptionsSummaryViewAdapter(@NonNull Context context) {
        m_context = context;
        // In-palm is the default until setDisplayMode is called.
        m_displayMode = DisplayMode.IN_PALM;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        RoutingOptionsSummaryItem summaryItem;

        // A reused row keeps the layout it was inflated with. A display-mode change therefore only
        // changes the layout of newly inflated rows, although every filled row receives the new
        // mode.
        if (convertView instanceof RoutingOptionsSummaryItem) {
            summaryItem = (RoutingOptionsSummaryItem) convertView;
        } else {
            // The inflater is created the first time a row must be inflated and reused after that.
            if (m_layoutInflater == null) {
                m_layoutInflater = LayoutInflater.from(m_context);
            }

            int resource = m_displayMode == DisplayMode.IN_PALM ?
                    R.layout.routing_options_summary_item :
                    R.layout.incar_routing_options_summary_item;

            summaryItem =
                    (RoutingOptionsSummaryItem)
                            m_layoutInflater.inflate(resource, parent, false);
        }

        RouteOptions.RoutingOptions routingOptions = getRoutingOption(position);

        // An out-of-range position or a missing list leaves the row unfilled instead of failing.
        if (routingOptions != null) {
            summaryItem.setRoutingOption(routingOptions, m_displayMode);
        }

        return summaryItem;
    }

    private @Nullable RouteOptions.RoutingOptions getRoutingOption(int position) {
        if (m_routingOptions != null
                && position >= 0
                && position < m_routingOptions.size()) {
            return m_routingOptions.get(position);
        }

        return null;
    }

    public void setData(@NonNull List<RouteOptions.RoutingOptions> data) {
        // If the new list is equal by List.equals, element by element, both the assignment and
        // notifyDataSetChanged are skipped.
        if (!data.equals(m_routingOptions)) {
            m_routingOptions = data;
            notifyDataSetChanged();
        }
    }

    public void setDisplayMode(DisplayMode displayMode) {
        // No refresh is triggered here. The new mode takes effect at the next getView call.
        m_displayMode = displayMode;
    }

    @Override
    public int getCount() {
        // Before setData is first called there is no list, so the adapter reports zero rows.
        return m_routingOptions == null ? 0 : m_routingOptions.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public Object getItem(int position) {
        return getRoutingOption(position);
    }

    @VisibleForTesting
    public DisplayMode getDisplayMode() {
        return m_displayMode;
    }
}
