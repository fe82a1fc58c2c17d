/*
 * Supplies one route card view per route and leaves view creation and recycling entirely to the
 * presenter factory, which receives the current listener on every getView call.
 */
package com.here.routeplanner.routeview;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.annotation.NonNull;

import com.here.components.routing.Route;
import com.here.routeplanner.routeview.presenters.RouteCardPresenterFactory;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class RouteCardAdapter extends BaseAdapter {

    @NonNull
    public final Context m_context;

    /**
     * Read only when getView runs; setListener does not notify the adapter, so existing views are
     * not rebuilt by it.
     */
    public RouteCardListener m_listener;

    @NonNull
    public final RouteCardPresenterFactory m_presenterFactory;

    @NonNull
    public List<Route> m_routes = new ArrayList<>();

    public RouteCardAdapter(@NonNull Context context,
            @NonNull RouteCardPresenterFactory presenterFactory) {
        m_context = context;
        m_presenterFactory = presenterFactory;
    }

    @NonNull
    private Route getRoute(int position) {
        return m_routes.get(position);
    }

    @Override
    public int getCount() {
        return m_routes.size();
    }

    @Override
    public Object getItem(int position) {
        return getRoute(position);
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they are not stable when the route list is replaced.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return m_presenterFactory.getPresenter(m_context, convertView, parent, getRoute(position), m_listener).getView();
    }

    public void setListener(final RouteCardListener listener) {
        m_listener = listener;
    }

    public void setRoutes(@NonNull List<Route> routes) {
        // An empty list is rejected; the caller's list is kept as is, not copied, and observers
        // are told to refresh.
        Preconditions.checkArgument(routes.size() > 0);
        m_routes = routes;
        notifyDataSetChanged();
    }

}
