/*
 * A list adapter that shows DisplayableRoute entries. It hands each row to one shared
 * RouteResultItemBuilder, set up with the row's route, the recycled view and a bar scale. Scales
 * are recomputed from the whole route list on every notifyDataSetChanged, so all row bars are
 * drawn against one common scale. Placeholder null entries are reported as disabled, so they
 * cannot be selected.
 */
package com.here.routeplanner.routeresults;

import android.view.View;
import android.view.ViewGroup;

import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.utils.NullDisplayableRoute;
import com.here.routeplanner.utils.RouteBarScaleProvider;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;

public class ConsolidatedRouteResultsListAdapter extends RouteResultListAdapter {

    private final RouteResultItemBuilder m_builder;
    private List<DisplayableRoute> m_routes;
    private Map<DisplayableRoute, Float> m_scales;

    public ConsolidatedRouteResultsListAdapter(RouteResultItemBuilder builder) {
        m_builder = builder;
        m_routes = new ArrayList<DisplayableRoute>();
    }

    @Override
    public int getCount() {
        return m_routes.size();
    }

    @Override
    public DisplayableRoute getItem(int position) {
        DisplayableRoute result = null;

        // A position out of range returns null instead of throwing.
        if (position >= 0 && position < m_routes.size()) {
            result = m_routes.get(position);
        }

        return result;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public boolean isEnabled(int position) {
        DisplayableRoute dispRoute = getItem(position);
        return !(dispRoute instanceof NullDisplayableRoute);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DisplayableRoute route = getItem(position);

        // The builder resets its route, convert view and scale after each build, so all three are
        // set again for every row.
        View view = m_builder.setRoute(route.getRoute()).setConvertView(convertView)
                .setScale(getScale(route)).build();

        return view;
    }

    @Override
    public void setRoutes(List<DisplayableRoute> routes) {
        // equals compares list contents, so an equal list keeps the old reference and skips the
        // scale recomputation. A new list is stored by reference, and clearRoutes later empties
        // that same caller-owned list.
        if (!routes.equals(m_routes)) {
            m_routes = routes;
            notifyDataSetChanged();
        }
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Scales must be updated every time before view is rendered.
        m_scales = calculateScales(m_routes);
    }

    /**
     * Protected so subclasses can supply their own scale map.
     */
    protected Map<DisplayableRoute, Float> calculateScales(Collection<DisplayableRoute> routes) {
        return RouteBarScaleProvider.scaleRoutes(routes);
    }

    @Override
    public void clearRoutes() {
        // An empty list skips the refresh entirely.
        if (m_routes.size() > 0) {
            m_routes.clear();
            notifyDataSetChanged();
        }
    }

    private float getScale(DisplayableRoute route) {
        // Fallback used when no scales have been computed yet or the route has no entry in the
        // map.
        float scale = 0.75F;
        if (m_scales != null && m_scales.containsKey(route)) {
            scale = m_scales.get(route);
        }
        return scale;
    }
}
