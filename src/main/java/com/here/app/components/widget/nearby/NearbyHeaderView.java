/*
 * Attaches the nearby header's own layout and switches between a loader and an icon, plus a status
 * line with one of four messages. Once attached to a drawer, a click on the header toggles the
 * drawer between fullscreen and collapsed. A drawer listener logs an analytics event whenever the
 * drawer moves to a different collapsed, expanded or fullscreen state. The listener is removed
 * again on detach.
 */
package com.here.app.components.widget.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.widget.DrawerState;
import com.here.components.widget.HereDrawer;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereDrawerListener;
import com.here.components.widget.HereDrawerStateTransition;
import com.here.components.widget.HereTextView;
import com.here.components.widget.SimpleHereDrawerListener;

/**
 * Drawer header of the nearby drawer, showing a loader and a status text.
 */
public class NearbyHeaderView extends HereDrawerHeaderView {

    private View m_icon;
    private View m_loader;
    private HereTextView m_statusTextView;

    public NearbyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NearbyHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();

        // The child views exist only after this inflation, so the show and hide methods must not
        // be called before onFinishInflate.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_header_nearby, this);

        m_icon = findViewById(R.id.icon_nearbyHeader);
        m_loader = findViewById(R.id.loader_nearbyHeader);
        m_statusTextView = (HereTextView) findViewById(R.id.status_nearbyHeader);
    }

    /**
     * Also hides the status text. hideLoader does not bring it back, so it stays hidden until a
     * status method runs.
     */
    public void showLoader() {
        m_loader.setVisibility(VISIBLE);
        m_icon.setVisibility(GONE);
        m_statusTextView.setVisibility(GONE);
    }

    public void hideLoader() {
        m_icon.setVisibility(VISIBLE);
        m_loader.setVisibility(GONE);
    }

    /**
     * Hides the status text until one of the status methods runs again.
     */
    public void hideStatus() {
        m_statusTextView.setVisibility(GONE);
    }

    public void showNoDataAvailable() {
        m_statusTextView.setText(getContext().getString(R.string.experience_gettingaround_header_nodata));
        m_statusTextView.setVisibility(VISIBLE);
    }

    /**
     * The date text is formatted into the "offline, last update" message.
     * showDeviceOfflineCachedData uses the plain "last update" message instead.
     */
    public void showApplicationOfflineCachedData(String dateText) {
        m_statusTextView.setText(getContext().getString(R.string
                .experience_gettingaround_header_status_offlinelastupdate, dateText));
        m_statusTextView.setVisibility(VISIBLE);
    }

    public void showDeviceOfflineCachedData(String dateText) {
        m_statusTextView.setText(getContext().getString(R.string
                .experience_gettingaround_header_status_lastupdate, dateText));
        m_statusTextView.setVisibility(VISIBLE);
    }

    public void showOffline() {
        m_statusTextView.setText(getContext().getString(R.string
                .experience_gettingaround_header_status_offline));
        m_statusTextView.setVisibility(VISIBLE);
    }

    /**
     * Kept in a field so that onDetachedFromDrawer removes the same instance that
     * onAttachedToDrawer added.
     */
    private final HereDrawerListener m_drawerListener = new SimpleHereDrawerListener() {
        @Override
        public void onDrawerStateChanged(HereDrawer drawer, HereDrawerStateTransition transition) {
            // Events are logged only on a real state change; any target state other than the three
            // listed logs nothing.
            if (transition.getFromState().compareTo(transition.getTargetState()) != 0) {
                switch (transition.getTargetState()) {
                    case COLLAPSED:
                        Analytics.log(new AnalyticsEvent.NearbyDrawerCollapsed());
                        break;
                    case EXPANDED:
                        Analytics.log(new AnalyticsEvent.NearbyDrawerExpanded());
                        break;
                    case FULLSCREEN:
                        Analytics.log(new AnalyticsEvent.NearbyDrawerFullscreen());
                        break;
                }
            }
        }
    };

    @Override
    public void onAttachedToDrawer(final HereDrawer parentDrawer) {
        super.onAttachedToDrawer(parentDrawer);

        this.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                // From collapsed or expanded, a click goes straight to fullscreen; from fullscreen
                // it collapses.
                if(parentDrawer.getState() == DrawerState.FULLSCREEN){
                    parentDrawer.collapse();
                } else {
                    parentDrawer.setState(DrawerState.FULLSCREEN);
                }
            }
        });

        parentDrawer.addDrawerListener(m_drawerListener);
    }

    @Override
    public void onDetachedFromDrawer(HereDrawer drawer) {
        super.onDetachedFromDrawer(drawer);

        // Without this removal the detached drawer would keep logging analytics through this
        // header.
        drawer.removeDrawerListener(m_drawerListener);
    }
}
