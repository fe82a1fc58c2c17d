/*
 * Builds route rows for the consolidated list. A placeholder null route becomes a "no drive
 * routes" row whose options link calls the stored listener. Real routes are built by the base
 * builder with car details turned off.
 */
package com.here.routeplanner.routeresults;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import com.here.utils.Preconditions;
import com.here.routeplanner.routeresults.states.ConsolidatedRouteState;
import com.here.routeplanner.utils.NullDisplayableRoute;

public class ConsolidatedRouteResultItemBuilder extends RouteResultItemBuilder {

    private View.OnClickListener m_driveOptionsSelectedListener;

    public ConsolidatedRouteResultItemBuilder(ConsolidatedRouteState state) {
        super(state.getApplicationContext(), state.getLayoutInflater());
    }

    public ConsolidatedRouteResultItemBuilder(Context context, LayoutInflater inflater) {
        super(context, inflater);
    }

    public ConsolidatedRouteResultItemBuilder setDriveOptionsSelectedListener(
            View.OnClickListener listener) {
        m_driveOptionsSelectedListener = listener;
        return this;
    }

    @Override
    public View build() {
        Preconditions.checkNotNull(m_route);

        View view;
        // The placeholder bypasses the base build, which would throw for a mode it cannot handle.
        if (m_route instanceof NullDisplayableRoute.NullRoute) {
            NoDriveRoutesResultItem item = inflate(NoDriveRoutesResultItem.class,
                    NoDriveRoutesResultItem.LAYOUT_ID);
            view = build(item);
            // The base build, which normally resets, is skipped here, so the route and convert
            // view are cleared explicitly.
            reset();
        } else {
            // Set on every real build. Nothing in this class turns car details back on.
            setCarDetailsEnabled(false);
            view = super.build();
        }

        return view;
    }

    private NoDriveRoutesResultItem build(NoDriveRoutesResultItem item) {
        item.setOnOptionsClickListener(m_driveOptionsSelectedListener);
        return item;
    }
}
