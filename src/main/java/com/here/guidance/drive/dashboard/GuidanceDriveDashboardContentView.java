package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.here.components.states.StatefulActivity;

import app.shared.components.settings.AppSettings;
import com.here.components.guidance.R;
import app.shared.components.network.ConnectionState;
import app.shared.features.drive.dashboard.DashboardButton;
import app.shared.features.drive.dashboard.DashboardContentView;
import app.shared.features.drive.dashboard.EditRouteHandler;
import app.shared.features.drive.dashboard.LaunchActionHandler;
import app.shared.features.drive.dashboard.OpenPreferenceCategory;
import app.shared.features.drive.dashboard.ShareEtaHandler;
import app.shared.features.drive.dashboard.StopHandler;
import app.shared.features.drive.dashboard.TrafficHandler;

/**
 * Drive dashboard in turn by turn drive active guidance.
 */

public class GuidanceDriveDashboardContentView extends DashboardContentView {

    /**
     * Built lazily on the first handler lookup and kept for the life of this view.
     */
    public SparseArray<OnClickListener> buttonHandlerMap;

    public GuidanceDriveDashboardContentView(Context context,
                                             AttributeSet attrs) {
        super(context, attrs);
    }

    public GuidanceDriveDashboardContentView(Context context,
                                             AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public void onFinishInflate() {
        super.onFinishInflate();
    }

    @Override
    public int getExpandedOffsetHeight() {
        return this.getResources().
                getDimensionPixelSize(R.dimen.guidance_drive_drawer_expanded_offset);
    }

    /**
     * Returns null for a button id that has no entry in the map.
     */
    @Override
    public OnClickListener getButtonHandler(int dashboardButtonId) {
        return getButtonHandlerMapping().get(dashboardButtonId);
    }

    private SparseArray<OnClickListener> getButtonHandlerMapping() {
        if (buttonHandlerMap != null) {
            return buttonHandlerMap;
        }
        // The context must be a StatefulActivity; any other context fails this cast. Handlers keep
        // the activity and the drawer as they are at the first lookup.
        StatefulActivity activity = (StatefulActivity) getContext();
        buttonHandlerMap = new SparseArray<>();
        // Guidance adds stop, edit route and share ETA to the settings and traffic buttons it
        // shares with tracking.
        buttonHandlerMap.put(DashboardButton.DRIVE_SETTINGS.id,
                new OpenPreferenceCategory(activity, "com.here.intent.preferences.category.DRIVE"));
        buttonHandlerMap.put(DashboardButton.TRAFFIC.id,
                new TrafficHandler(activity, AppSettings.getInstance(), ConnectionState.TRAFFIC));
        buttonHandlerMap.put(DashboardButton.STOP.id,
                new StopHandler(activity, getDrawer()));
        buttonHandlerMap.put(DashboardButton.EDIT_ROUTE.id,
                new EditRouteHandler(activity));
        buttonHandlerMap.put(DashboardButton.DASHBOARD_SETTINGS.id,
                new LaunchActionHandler(activity, "com.here.intent.action.ACTION_DASHBOARD_PREFERENCES"));
        buttonHandlerMap.put(DashboardButton.SHARE_ETA.id, new ShareEtaHandler(activity));
        return buttonHandlerMap;
    }
}
