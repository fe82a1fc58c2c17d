/*
 * Hosts a horizontal list of traffic event detail pages in a drawer, and keeps the drawer's scroll
 * handling aimed at the current page. onFinishInflate wraps the list in a scroll adapter and
 * watches for children being added and removed. bindScrollView relies on that adapter already
 * existing: it refreshes the adapter and hands it to the drawer.
 */
package com.here.components.traffic;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.here.components.widget.HereDrawerContentView;
import com.here.components.widget.HorizontalListView;

import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerListViewScrollAdapter;
import com.here.maps.components.R;
import com.here.utils.Preconditions;

public class TrafficEventsDrawerContentView extends HereDrawerContentView {

    public HereDrawerListViewScrollAdapter adapter;

    public TrafficEventsDrawerContentView(Context androidContext, AttributeSet attrs) {
        super(androidContext, attrs);
    }

    @Override
    public void bindScrollView(@NonNull HereDrawer drawer) {
        super.bindScrollView(drawer);
        // Refreshes before installing, so the drawer starts with the current page.
        adapter.updateCurrentAdapter();
        setScrollAdapter(adapter);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        final HorizontalListView listView = findViewById(R.id.trafficEventsListView);
        Preconditions.checkNotNull(listView);
        // Created once per inflation. Both the hierarchy listener and bindScrollView use this
        // instance.
        adapter = new HereDrawerListViewScrollAdapter(listView);

        listView.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
            @Override
            public void onChildViewAdded(View parent, View child) {

                // The adapter's current page is refreshed whenever a page view is added.
                adapter.updateCurrentAdapter();

                if (child != null && child instanceof TrafficEventDetailsView) {
                    TrafficEventDetailsView eventDetailsView = (TrafficEventDetailsView) child;
                    // When no drawer is set yet, the added page is not attached to a drawer
                    // header.
                    HereDrawer drawer = getDrawer();
                    if (drawer != null) {
                        eventDetailsView.onDrawerShown(drawer);
                    }
                }
            }

            @Override
            public void onChildViewRemoved(View parent, View child) {

                if (child != null && child instanceof TrafficEventDetailsView) {
                    TrafficEventDetailsView eventDetailsView = (TrafficEventDetailsView) child;
                    HereDrawer drawer = getDrawer();
                    if (drawer != null) {
                        eventDetailsView.onDrawerHidden(drawer);
                    }
                }

                // The refresh is posted to the main looper, so it runs after the current removal
                // callback has returned rather than during it.
                new Handler(Looper.getMainLooper()).post(() -> {

                    if (adapter != null) {
                        adapter.updateCurrentAdapter();
                    }
                });
            }
        });
    }

}
