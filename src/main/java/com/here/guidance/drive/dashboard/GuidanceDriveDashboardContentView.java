/*
 * Dashboard content for active guidance that takes its expanded offset from a guidance dimension
 * and resolves menu button ids to click handlers. The id-to-handler map is built on the first
 * getListener call and reused afterwards, so the handlers keep the activity and drawer seen at
 * that moment. The context has to be a StatefulActivity.
 */
package com.here.guidance.drive.dashboard;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.guidance.R;
import com.here.components.network.NetworkManager;
import com.here.components.states.StatefulActivity;

/**
 * Drive dashboard in turn by turn drive active guidance.
 */

public class GuidanceDriveDashboardContentView extends DriveDashboardContentView {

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
     * An id without an entry yields null from the SparseArray.
     */
    @Override
    public OnClickListener getListener(int viewId) {
        return getButtonHandlerMapping().get(viewId);
    }

    private SparseArray<OnClickListener> getButtonHandlerMapping() {
        if (buttonHandlerMap != null) {
            return buttonHandlerMap;
        }
        // A context that is not a StatefulActivity fails this cast.
        StatefulActivity activity = (StatefulActivity) getContext();
        buttonHandlerMap = new SparseArray<>();
        // Guidance adds stop and edit route to the settings and traffic buttons it shares with
        // tracking.
        buttonHandlerMap.put(DriveDashboardMenuOption.DRIVE_SETTINGS.getButtonId(),
                new PreferencesIntentDriveDrawerButtonHandler(activity, "com.here.intent.preferences.category.DRIVE"));
        buttonHandlerMap.put(DriveDashboardMenuOption.TRAFFIC.getButtonId(),
                new TrafficDriveDrawerButtonHandler(activity, GeneralPersistentValueGroup.getInstance(),
                        NetworkManager.getInstance()));
        // getDrawer() is read only once here, so the stop handler holds the drawer present at
        // first use.
        buttonHandlerMap.put(DriveDashboardMenuOption.STOP.getButtonId(),
                new StopGuidanceDriveDrawerButtonHandler(activity, getDrawer()));
        buttonHandlerMap.put(DriveDashboardMenuOption.EDIT_ROUTE.getButtonId(),
                new EditRouteButtonHandler(activity));
        buttonHandlerMap.put(DriveDashboardMenuOption.DASHBOARD_SETTINGS.getButtonId(),
                new DriveDrawerButtonHandler(activity, "com.here.intent.action.ACTION_DASHBOARD_PREFERENCES"));
        return buttonHandlerMap;
    }
}
