/*
 * Transit tab view with a route list, a time selection bar, an error view and two progress
 * displays: a plain indicator and an overlay that carries a subtitle. Showing either display hides
 * the other, but hiding one leaves the other as it is. onFinishInflate must run first because all
 * other methods use the views it looks up. The time selection bar is exposed so callers can work
 * with it directly.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.here.components.routeplanner.R;
import com.here.routeplanner.planner.RoutingTimeSelectionBarView;

public class TransitRouteResultsView extends RouteResultsView {

    private ListView m_listView;
    private View m_progressOverlay;
    private View m_progressIndicator;
    private RoutingTimeSelectionBarView m_timeSelectionBar;

    @SuppressWarnings("UnusedDeclaration")
    public TransitRouteResultsView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        m_listView = (ListView) findViewById(R.id.routeList);
        // The list is forced visible when the view is inflated.
        m_listView.setVisibility(VISIBLE);
        m_progressIndicator = findViewById(R.id.transitTabProgressIndicator);
        m_progressOverlay = findViewById(R.id.transitProgressIndicatorOverlay);
        m_timeSelectionBar = (RoutingTimeSelectionBarView) findViewById(R.id.transitTimeSelectionBar);
        // The inherited error view field is pointed at this layout's transit-specific error view.
        m_errorView = (RoutingErrorView) findViewById(R.id.transitErrorView);
        m_progressOverlay.setEnabled(false);
    }

    @Override
    public void setActiveAdapter(BaseAdapter adapter) {
        super.setActiveAdapter(adapter);
        m_listView.setAdapter(adapter);
    }

    @Override
    public void setProgressVisibility(int visible, BaseAdapter adapter) {
        // Showing the indicator hides the overlay, while hiding it never brings the overlay back.
        // The adapter argument is ignored.
        if (visible == VISIBLE) {
            m_progressOverlay.setVisibility(GONE);
        }
        m_progressIndicator.setVisibility(visible);
    }

    @Override
    public void setProgressOverlayVisibility(int visible) {
        if (visible == VISIBLE) {
            m_progressIndicator.setVisibility(GONE);
        }
        // The subtitle follows the overlay's visibility, so hiding the overlay also hides the
        // subtitle.
        setProgressSubtitleVisibility(visible);
        m_progressOverlay.setVisibility(visible);
    }

    @Override
    public void setProgressSubtitleVisibility(int visible) {
        m_progressOverlay
                .findViewById(R.id.transitIndicatorSubtitle)
                .setVisibility(visible);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        m_listView.setOnItemClickListener(onItemClickListener);
    }

    public RoutingTimeSelectionBarView getTimeSelectionBar() {
        return m_timeSelectionBar;
    }
}
