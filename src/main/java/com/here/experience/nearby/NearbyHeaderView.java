/*
 * Drawer header for nearby cards that switches between a loader and an icon, shows one of several
 * status messages, and reports drawer state changes as analytics events. attachToDrawer wires a
 * tap handler and the state listener to the given drawer, and detachFromDrawer removes both again,
 * so the two calls are meant to be paired per drawer. The child views are looked up only after
 * inflation finishes, so the show and hide methods work only after onFinishInflate.
 */
package com.here.experience.nearby;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.analytics.AnalyticsEvent;
import com.here.components.analytics.NearbyDrawerExpandedEvent;
import com.here.components.analytics.NearbyDrawerFullscreenEvent;
import com.here.components.analytics.NearbyDrawerPeekEvent;
import com.here.components.drawer.Drawer;
import com.here.components.drawer.DrawerListener;
import com.here.components.drawer.DrawerListenerAdapter;
import com.here.components.drawer.DrawerState;
import com.here.components.drawer.DrawerStateTransition;
import com.here.components.widget.HereDrawerHeaderView;
import com.here.components.widget.HereTextView;
import com.here.experience.R;

import e.a.b.b.g.h_2;

/**
 * Header for Nearby cards drawer.
 *
 * Besides the usual header items it shows a simple scan state indicator (icon or loader)
 * and a status text. Tapping on this header switches to the full screen state, or back
 * from it.
 */
public class NearbyHeaderView extends HereDrawerHeaderView {

    public HereTextView statusView;
    public View iconView;
    public View loaderView;

    @NonNull
    public final DrawerListener stateListener = new DrawerListenerAdapter() {
        @Override
        public void onDrawerStateChanged(@NonNull Drawer drawer, @NonNull DrawerStateTransition state) {
            // ignore unchanged states and transitions out of the hidden state
            if (state.from.equals(state.to) || state.from.equals(DrawerState.HIDDEN)) {
                return;
            }

            AnalyticsEvent event;

            // The target state's ordinal picks the event: 1 gives the peek event, 2 the fullscreen
            // event and 3 the expanded event. Any other ordinal returns without sending anything,
            // as does a change out of HIDDEN even into one of these states.
            switch (state.to.ordinal()) {
                case 1:
                    event = new NearbyDrawerPeekEvent();
                    break;
                case 2:
                    event = new NearbyDrawerFullscreenEvent();
                    break;
                case 3:
                    event = new NearbyDrawerExpandedEvent();
                    break;
                default:
                    return;
            }

            h_2.a(event);
        }
    };

    public NearbyHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
    }

    public NearbyHeaderView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();

        // The header contents are inflated into this view after its own XML children are done, and
        // only then can the three child views be found.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_header_nearby, this);

        iconView = findViewById(R.id.icon_nearbyHeader);
        loaderView = findViewById(R.id.loader_nearbyHeader);
        statusView = (HereTextView) findViewById(R.id.status_nearbyHeader);
    }

    /**
     * The loader hides the status text too, while showIcon leaves the status as it is. Each status
     * method below makes the status visible again.
     */
    public void showLoader() {
        loaderView.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
        statusView.setVisibility(GONE);
    }

    public void showIcon() {
        iconView.setVisibility(VISIBLE);
        loaderView.setVisibility(GONE);
    }

    public void showOffline() {
        statusView.setText(getContext().getString(R.string.experience_gettingaround_header_status_offline));
        statusView.setVisibility(VISIBLE);
    }

    public void showOfflineLastUpdated(String date) {
        statusView.setText(getContext().getString(R.string.experience_gettingaround_header_status_offlinelastupdate, date));
        statusView.setVisibility(VISIBLE);
    }

    public void hideStatus() {
        statusView.setVisibility(GONE);
    }

    public void showLastUpdated(String date) {
        statusView.setText(getContext().getString(R.string.experience_gettingaround_header_status_lastupdate, date));
        statusView.setVisibility(VISIBLE);
    }

    public void showNoData() {
        statusView.setText(getContext().getString(R.string.experience_gettingaround_header_nodata));
        statusView.setVisibility(VISIBLE);
    }

    @Override
    public void attachToDrawer(@NonNull final Drawer drawer) {
        super.attachToDrawer(drawer);

        // A tap toggles fullscreen: from fullscreen it asks the drawer to restore its earlier
        // state, and from any other state it goes fullscreen.
        setOnClickListener(view -> {
            if (drawer.getState() == DrawerState.FULLSCREEN) {
                drawer.restoreState();
            } else {
                drawer.setState(DrawerState.FULLSCREEN);
            }
        });

        // The listener is one final instance, so detachFromDrawer removes exactly the object added
        // here.
        drawer.addListener(stateListener);
    }

    @Override
    public void detachFromDrawer(@NonNull Drawer drawer) {
        // Undoes attachToDrawer by removing the listeners and the tap handler, which leaves the
        // header inert until it is attached again.
        attached = false;
        drawer.removeListener(stateCallback);
        setOnClickListener(null);
        drawer.removeListener(stateListener);
    }
}
