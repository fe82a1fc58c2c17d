package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.here.components.states.StatefulActivity;

import app.shared.components.settings.AppSettings;
import app.shared.components.util.Preconditions;
import com.here.components.guidance.R;
import app.shared.components.network.ConnectionState;
import app.shared.features.drive.dashboard.DashboardButton;
import app.shared.features.drive.dashboard.DashboardContentView;
import app.shared.features.drive.dashboard.LaunchActionHandler;
import app.shared.features.drive.dashboard.OpenPreferenceCategory;
import app.shared.features.drive.dashboard.TrafficHandler;

/**
 * Drive dashboard shown in tracking mode.
 */

public class TrackingDriveDashboardContentView extends DashboardContentView {

    /**
     * Built lazily on the first handler lookup and kept for the life of this view.
     */
    public SparseArray<OnClickListener> buttonHandlerMap;

    public TrackingDriveDashboardContentView(Context context,
                                             AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackingDriveDashboardContentView(Context context,
                                             AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public int getExpandedOffsetHeight() {
        return this.getResources().
                getDimensionPixelSize(R.dimen.tracking_drive_drawer_expanded_offset);
    }

    /**
     * Returns null for ids with no entry, including the stop, edit route and share ETA buttons
     * that only guidance maps.
     */
    @Override
    public OnClickListener getButtonHandler(int dashboardButtonId) {
        return getButtonHandlerMapping().get(dashboardButtonId);
    }

    private SparseArray<OnClickListener> getButtonHandlerMapping() {
        if (buttonHandlerMap != null) {
            return buttonHandlerMap;
        }
        // checkNotNull only catches a null context, since a context of the wrong type already
        // fails the cast.
        StatefulActivity activity = (StatefulActivity) getContext();
        Preconditions.checkNotNull((Object) activity);
        buttonHandlerMap = new SparseArray<>();
        // Tracking adds a recents button to the settings and traffic buttons it shares with
        // guidance.
        buttonHandlerMap.put(DashboardButton.RECENTS.id,
                new LaunchActionHandler(activity, "com.here.intent.action.DRIVE_SELECT_LAST_DESTINATION"));
        buttonHandlerMap.put(DashboardButton.DRIVE_SETTINGS.id,
                new OpenPreferenceCategory(activity, "com.here.intent.preferences.category.DRIVE"));
        buttonHandlerMap.put(DashboardButton.TRAFFIC.id,
                new TrafficHandler(activity, AppSettings.getInstance(), ConnectionState.TRAFFIC));
        buttonHandlerMap.put(DashboardButton.DASHBOARD_SETTINGS.id,
                new LaunchActionHandler(activity, "com.here.intent.action.ACTION_DASHBOARD_PREFERENCES"));
        return buttonHandlerMap;
    }
}
