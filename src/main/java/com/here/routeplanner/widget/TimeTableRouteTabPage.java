/*
 * Shows a list of routes in a TransitBarView through an ArrayAdapter, together with a progress
 * indicator and a time selection bar. The base class drives the page through showProgress,
 * hideProgress, setRoutes and isEmpty, while onUpdated shows the time bar only when the first
 * route of the model is scheduled. Swipe-to-refresh follows the list's vertical offset, so it is
 * allowed only while the list sits at its top.
 */
package com.here.routeplanner.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import com.here.components.routeplanner.R;
import com.here.components.routing.Route;
import com.here.components.routing.RouteOptions;
import com.here.components.routing.TransitRoute;
import com.here.routeplanner.DisplayableRoute;
import com.here.routeplanner.planner.RoutingTimeSelectionBarView;
import com.here.routeplanner.planner.TransitRouteOptions;
import com.here.routeplanner.routeresults.RouteTabPageModel;
import com.here.routeplanner.routeresults.TransitBarView;

import java.util.List;

public class TimeTableRouteTabPage extends RouteTabPage {

    protected TransitBarView m_barView;

    private final ArrayAdapter<DisplayableRoute> m_adapter;
    private View m_progressIndicator;
    private RoutingTimeSelectionBarView m_timeSelectionBar;
    /**
     * Only stored here; it is attached to the time bar each time the bar is shown, so a listener
     * set after the last onUpdated takes effect on the next one.
     */
    private View.OnClickListener m_timeSelectorListener;

    public TimeTableRouteTabPage(Context context, AttributeSet attrs) {
        super(context, attrs);
        m_adapter = new ArrayAdapter<>(getContext(), 0);
    }

    public void setTimeSelectorListener(View.OnClickListener listener) {
        m_timeSelectorListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // These lookups need the inflated children, which is why they run here rather than in the
        // constructor.
        m_barView = (TransitBarView) findViewById(R.id.routeList);
        m_barView.getAdapterView().setAdapter(m_adapter);

        m_progressIndicator = findViewById(R.id.progressIndicator);

        m_timeSelectionBar = (RoutingTimeSelectionBarView) findViewById(R.id.timeSelectionBar);

        m_barView.setOnScrollListener(new VirtualizedScrollView.OnScrollListener() {
            @Override
            public void onScroll(int x, int y) {
                // The list clamps its offsets to zero or below, so zero means the top edge of the
                // content is showing.
                if (y == 0) {
                    enableSwipeToRefresh();
                } else {
                    disableSwipeToRefresh();
                }
            }
        });
    }

    private void setProgressVisibility(int visibility) {
        m_progressIndicator.setVisibility(visibility);
    }

    @Override
    protected void showProgress() {
        setProgressVisibility(VISIBLE);
    }

    @Override
    protected void hideProgress() {
        setProgressVisibility(GONE);
    }

    @Override
    protected void setRoutes(List<DisplayableRoute> routes) {
        // Clearing with notification off, then turning it back on before addAll, makes the adapter
        // notify once, after the new routes are in; an empty list still notifies and leaves the
        // view empty.
        m_adapter.setNotifyOnChange(false);
        m_adapter.clear();
        m_adapter.setNotifyOnChange(true);
        m_adapter.addAll(routes);
    }

    @Override
    protected boolean isEmpty() {
        return m_adapter.isEmpty();
    }

    @Override
    public void setRouteClickListener(AdapterView.OnItemClickListener listener) {
        m_barView.setOnItemClickListener(listener);
    }

    @Override
    public void onUpdated(RouteTabPageModel model) {
        super.onUpdated(model);
        List<Route> routes = model.getRoutes();
        // The first route is cast to TransitRoute, so this page expects transit routes; an empty
        // model hides the bar.
        if (routes.size() > 0 && ((TransitRoute) routes.get(0)).isScheduled()) {
            showTimePicker();
        } else {
            hideTimePicker();
        }
    }

    private void showTimePicker() {
        m_timeSelectionBar.setVisibility(View.VISIBLE);
        m_timeSelectionBar.setTimeSelectionClickListener(m_timeSelectorListener);
        // Without stored options the bar is reset rather than set.
        RouteOptions options = TransitRouteOptions.getInstance().getOptions();
        if (options != null) {
            m_timeSelectionBar.set(options);
        } else {
            m_timeSelectionBar.reset();
        }
    }

    private void hideTimePicker() {
        m_timeSelectionBar.setVisibility(View.GONE);
    }
}
