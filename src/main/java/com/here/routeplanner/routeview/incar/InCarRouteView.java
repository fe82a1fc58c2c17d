/*
 * Shows routes in the in-car layout and adds a progress panel for GPS waiting and route
 * calculation. The card adapter is built with in-car card presenters. The panel and its text view
 * are looked up once the layout is inflated. setProgressState then hides the panel for IDLE, or
 * shows it with the message for the given state.
 */
package com.here.routeplanner.routeview.incar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.here.components.routeplanner.R;
import com.here.routeplanner.routeview.RouteCardAdapter;
import com.here.routeplanner.routeview.RouteView;
import com.here.routeplanner.routeview.presenters.RouteCardPresenterFactory;

/**
 * Layout for displaying route calculation progress in in-car states
 */
public class InCarRouteView extends RouteView {

    /**
     * State of the route progress layout
     */
    public enum RouteProgressState {
        IDLE,
        WAITING_FOR_GPS,
        CALCULATING_ROUTE
    }

    public RelativeLayout progressLayout;
    public TextView progressText;

    public InCarRouteView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public RouteCardAdapter createRouteCardAdapter(Context context) {
        return new RouteCardAdapter(context, new RouteCardPresenterFactory.InCar());
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
        // Both fields stay null until inflation finishes, so setProgressState must not be called
        // before onFinishInflate.
        progressText = findViewById(R.id.incar_route_progress_text);
        progressLayout = findViewById(R.id.incar_route_progress_layout);
    }

    /**
     * Shows or hides the route progress layout and sets its text for the given state
     */
    public void setProgressState(RouteProgressState progressState) {
        progressLayout.setVisibility(
                progressState == RouteProgressState.IDLE ? View.GONE : View.VISIBLE);

        // IDLE leaves the text as it was, since the panel is hidden anyway.
        if (progressState == RouteProgressState.CALCULATING_ROUTE) {
            progressText.setText(getContext().getString(R.string.rp_incar_calculating_route_03p));
        } else if (progressState == RouteProgressState.WAITING_FOR_GPS) {
            progressText.setText(getContext().getString(R.string.rp_incar_waiting_for_gps));
        }
    }
}
