/*
 * Dashboard content for tracking mode with its own expanded offset and a lazily built map of four
 * menu buttons: recents, drive settings, traffic and dashboard settings. The map is created on the
 * first getListener call and kept in buttonHandlerMap for every later call.
 */
package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.network.NetworkManager;
import com.here.components.states.StatefulActivity;
import com.here.utils.Preconditions;

/**
 * Drive dashboard shown in tracking mode.
 */

public class TrackingDriveDashboardContentView extends DriveDashboardContentView {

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
     * Returns null for ids with no entry, including the stop and edit route buttons
     * that only guidance maps.
     */
    @Override
    public OnClickListener getListener(int viewId) {
        return getButtonHandlerMapping().get(viewId);
    }

    private SparseArray<OnClickListener> getButtonHandlerMapping() {
        if (buttonHandlerMap != null) {
            return buttonHandlerMap;
        }
        // A null context passes the cast, so the null check after it is what catches that case; a
        // non-null context of another type fails the cast itself.
        StatefulActivity activity = (StatefulActivity) getContext();
        Preconditions.checkNotNull(activity);
        buttonHandlerMap = new SparseArray<>();
        // Only tracking maps a recents button; guidance has no entry for it.
        buttonHandlerMap.put(DriveDashboardMenuOption.RECENTS.getButtonId(),
                new DriveDrawerButtonHandler(activity, "com.here.intent.action.DRIVE_SELECT_LAST_DESTINATION"));
        buttonHandlerMap.put(DriveDashboardMenuOption.DRIVE_SETTINGS.getButtonId(),
                new PreferencesIntentDriveDrawerButtonHandler(activity, "com.here.intent.preferences.category.DRIVE"));
        buttonHandlerMap.put(DriveDashboardMenuOption.TRAFFIC.getButtonId(),
                new TrafficDriveDrawerButtonHandler(activity, GeneralPersistentValueGroup.getInstance(),
                        NetworkManager.getInstance()));
        // Uses the same dashboard settings action as the guidance map.
        buttonHandlerMap.put(DriveDashboardMenuOption.DASHBOARD_SETTINGS.getButtonId(),
                new DriveDrawerButtonHandler(activity, "com.here.intent.action.ACTION_DASHBOARD_PREFERENCES"));
        return buttonHandlerMap;
    }
}
