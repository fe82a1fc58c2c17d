/*
 * Shows every route in one ListView and uses an inflated row as the progress indicator, added to
 * the list as a non-selectable footer so it scrolls with the results. onFinishInflate sets up the
 * list and the footer, and every later method relies on both. Progress requests are applied only
 * for the active adapter.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.here.components.routeplanner.R;

/**
 * View which displays a consolidated list of routes.
 */
public class ConsolidatedRouteResultsView extends RouteResultsView {

    protected ListView m_listView;
    protected View m_listViewProgress;

    @SuppressWarnings("UnusedDeclaration")
    public ConsolidatedRouteResultsView(Context context, AttributeSet attr) {
        super(context, attr);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        m_listView = (ListView) findViewById(R.id.routeList);
        // Passing the list as parent with attachToRoot false applies the list's layout params
        // without adding the row; it joins the list only as a footer.
        m_listViewProgress = LayoutInflater.from(getContext())
                .inflate(R.layout.progress_route_result_item, m_listView, false);
        m_listView.setFooterDividersEnabled(false);
    }

    @Override
    public void setActiveAdapter(BaseAdapter adapter) {
        super.setActiveAdapter(adapter);

        // Clearing the adapter cancels any queued m_notifyDataSetChanged runnable and resets
        // m_dataSetInvalid, so no pending refresh carries over once the list is emptied.
        if (adapter == null) {
            removeCallbacks(m_notifyDataSetChanged);
            m_dataSetInvalid = false;
        }
        m_listView.setAdapter(adapter);
    }

    @Override
    public void setProgressVisibility(int visible, BaseAdapter adapter) {
        // Requests from an adapter that is no longer active are dropped, so they cannot add or
        // remove the footer on another adapter's list.
        if (m_activeAdapter != adapter) {
            return;
        }
        if (visible == VISIBLE){
            setProgressSubtitleVisibility(visible);
            // The null data and false argument make the footer unselectable.
            m_listView.addFooterView(m_listViewProgress, null, false);
        } else {
            m_listView.removeFooterView(m_listViewProgress);
        }
        // Setting the adapter again makes the ListView wrap it with the current footers, so the
        // added or removed progress row shows up.
        m_listView.setAdapter(adapter);
    }

    @Override
    public void setProgressOverlayVisibility(int visible) {
        // Intentionally left blank.
    }

    @Override
    public void setProgressSubtitleVisibility(int visible) {
        m_listViewProgress.findViewById(R.id.indicatorSubtitle).setVisibility(visible);
    }

    @Override
    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        m_listView.setOnItemClickListener(onItemClickListener);
    }
}
