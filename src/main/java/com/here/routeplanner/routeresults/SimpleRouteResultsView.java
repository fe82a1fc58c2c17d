/*
 * Shows routes in a ListView, with the progress indicator as a separate view from the layout
 * rather than a list footer. Progress is toggled by visibility alone, and the overlay and subtitle
 * requests do nothing here.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.here.components.routeplanner.R;

/**
 * Simple list view without transit time selection bar i.e. most transport tabs.
 */
public class SimpleRouteResultsView extends RouteResultsView {

    private ListView m_listView;
    private View m_listViewProgress;

    @SuppressWarnings("UnusedDeclaration")
    public SimpleRouteResultsView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        m_listView = (ListView) findViewById(R.id.routeList);
        // This indicator sits outside the list, so toggling progress never requires setting the
        // adapter again.
        m_listViewProgress = findViewById(R.id.tabProgressIndicator);
        m_listView.setFooterDividersEnabled(false);
    }

    @Override
    public void setActiveAdapter(BaseAdapter adapter) {
        super.setActiveAdapter(adapter);
        // The list always shows whichever adapter is active, including null.
        m_listView.setAdapter(adapter);
    }

    @Override
    public void setProgressVisibility(int visible, BaseAdapter adapter) {
        // The adapter argument is ignored, so any caller can toggle the indicator, not only the
        // active adapter.
        m_listViewProgress.setVisibility(visible);
    }

    @Override
    public void setProgressOverlayVisibility(int visible) {
        // Not supported by this view.
    }

    @Override
    public void setProgressSubtitleVisibility(int visibility) {
        // Not supported by this view.
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        m_listView.setOnItemClickListener(onItemClickListener);
    }
}
