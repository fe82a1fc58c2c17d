/*
 * Wraps a RouteListItemAdapter of DisplayableRoute items behind a plain BaseAdapter, passing
 * count, item, id and view lookups straight to it. setRoutes feeds the same list to two places:
 * the inner adapter gets it as is, and a shared RouteBarScaleProvider gets it as bare Route
 * objects. The section bar converters built in the constructor read that provider, so every row's
 * bar is scaled against the whole route set.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.here.components.routing.Route;
import com.here.components.widget.RouteListItemAdapter;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.converters.RouteListItemModelConverterFactory;
import com.here.routeplanner.converters.SectionBarModelConverterFactory;
import com.here.routeplanner.utils.RouteBarScaleProvider;

import java.util.ArrayList;
import java.util.List;

public class ConsolidatedRouteListItemAdapter extends BaseAdapter {
    @NonNull
    public final RouteListItemAdapter<DisplayableRoute> m_adapter;
    @NonNull
    public final RouteBarScaleProvider m_scaleConverter = new RouteBarScaleProvider();

    public ConsolidatedRouteListItemAdapter(@NonNull Context context) {
        final RouteListItemModelConverterFactory factory =
                new RouteListItemModelConverterFactory(context,
                        new SectionBarModelConverterFactory(context, m_scaleConverter));

        // Each row model is built from the wrapped Route alone, through the converter factory
        // chain.
        m_adapter = new RouteListItemAdapter<>(LayoutInflater.from(context),
                displayableRoute -> factory.convert(displayableRoute.getRoute()));
    }

    @NonNull
    private List<Route> transform(@NonNull final List<DisplayableRoute> displayableRoutes) {
        final List<Route> routes = new ArrayList<>();
        for (final DisplayableRoute displayableRoute : displayableRoutes) {
            routes.add(displayableRoute.getRoute());
        }
        return routes;
    }

    public void clearRoutes() {
        // Only the inner adapter is emptied. The scale provider keeps the routes from the last
        // setRoutes call.
        m_adapter.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return m_adapter.getCount();
    }

    @Override
    public Object getItem(final int position) {
        return m_adapter.getItem(position);
    }

    @Override
    public long getItemId(int position) {
        return m_adapter.getItemId(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return m_adapter.getView(position, convertView, parent);
    }

    public void setRoutes(@NonNull final List<DisplayableRoute> displayableRoutes) {
        // The inner adapter gets its data before the scale provider is updated. This outer adapter
        // notifies its observers last, once both are in place.
        m_adapter.setData(displayableRoutes);
        m_scaleConverter.setRoutes(transform(displayableRoutes));
        notifyDataSetChanged();
    }
}
