/*
 * Supplies the click handlers for the tracking drive dashboard's buttons, and hides the route
 * recording button unless the static flag allows it. The base class asks hasClickHandler and
 * getClickHandler for each button ID. Both go through getButtonHandlerMapping, which builds a map
 * from view ID to action on the first lookup and returns the cached map after that.
 * onFinishInflate runs once the layout is inflated and sets the route recording button's
 * visibility from the flag.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.core.CoreServices;
import com.here.components.network.NetworkMonitor;
import com.here.guidance.DashboardButton;
import com.here.guidance.traffic.TrafficInfoSource;
import com.here.guidance.widget.action.LaunchIntentAction;
import com.here.guidance.widget.action.OpenPreferencesAction;
import com.here.guidance.widget.action.RouteRecordingAction;
import com.here.guidance.widget.action.TrafficAction;
import com.here.mapcanvas.guidance.GuidanceController;

import java.util.HashMap;
import java.util.Map;

/**
 * View for the Tracking Drive Dashboard.
 */
public class TrackingDriveDashboardContentView extends DriveDashboardContentView {
    /**
     * Static, so one value is shared by every instance of the view. It is read only in
     * onFinishInflate, so a change affects only views inflated afterwards, and it is false until
     * something sets it.
     */
    private static boolean s_routeRecordingEnabled;
    /**
     * Null until the first handler lookup. After that it holds the seven button actions keyed by
     * view ID and is reused for every later lookup.
     */
    private Map<Integer, View.OnClickListener> m_buttonHandlers;

    public TrackingDriveDashboardContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TrackingDriveDashboardContentView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * Returns false for any button ID that was not put in the map, which lets the base class tell
     * which buttons this view handles.
     */
    @Override
    protected final boolean hasClickHandler(int buttonId) {
        return getButtonHandlerMapping().containsKey(buttonId);
    }

    /**
     * HashMap.get returns null for an unmapped ID, so callers should check hasClickHandler first.
     */
    @Override
    protected final View.OnClickListener getClickHandler(int buttonId) {
        return getButtonHandlerMapping().get(buttonId);
    }

    /**
     * Returns the mapping between dashboard buttons and button actions. Creates the click
     * handlers on first call.
     *
     * @return mapping of button-to-action
     */
    private Map<Integer, View.OnClickListener> getButtonHandlerMapping() {
        // The early return keeps the actions created on the first call, so every later call gets
        // the same listener objects.
        if (m_buttonHandlers != null) {
            return m_buttonHandlers;
        }

        // The view's context must be a FragmentActivity, or this cast throws ClassCastException on
        // the first lookup.
        FragmentActivity activity = (FragmentActivity) getContext();
        m_buttonHandlers = new HashMap<Integer, View.OnClickListener>();

        // Keys are view IDs from DashboardButton. If two buttons shared an ID, the later put would
        // replace the earlier action.
        m_buttonHandlers.put(DashboardButton.SET_DESTINATION.getViewId(),
                new LaunchIntentAction(activity, "com.here.intent.action.DRIVE_SEARCH"));
        m_buttonHandlers.put(DashboardButton.RECENTS.getViewId(),
                new LaunchIntentAction(activity, "com.here.intent.action.DRIVE_SELECT_LAST_DESTINATION"));
        m_buttonHandlers.put(DashboardButton.DRIVE_SETTINGS.getViewId(),
                new OpenPreferencesAction(activity, "com.here.intent.preferences.category.DRIVE"));
        m_buttonHandlers.put(DashboardButton.TRAFFIC.getViewId(),
                new TrafficAction(activity,
                        GuidanceController.getInstance(),
                        CoreServices.getInstance(),
                        new TrafficInfoSource(),
                        NetworkMonitor.getInstance()));
        m_buttonHandlers.put(DashboardButton.ROUTE_PLAYBACK.getViewId(),
                new LaunchIntentAction(activity, "com.here.intent.actions.GUIDANCE_GPS_PLAYBACK"));
        // Route recording gets an action even when onFinishInflate has hidden its button.
        m_buttonHandlers.put(DashboardButton.ROUTE_RECORDING.getViewId(),
                new RouteRecordingAction(activity));
        m_buttonHandlers.put(DashboardButton.DASHBOARD_SETTINGS.getViewId(),
                new LaunchIntentAction(activity, "com.here.intent.action.ACTION_DASHBOARD_PREFERENCES"));
        return m_buttonHandlers;
    }

    @Override
    protected void onFinishInflate() {
        // The layout must contain the route recording view, or findViewById returns null and
        // setVisibility throws. GONE also removes the button's space from the layout, not just its
        // drawing.
        super.onFinishInflate();
        // Route recording stays hidden unless it is enabled
        findViewById(DashboardButton.ROUTE_RECORDING.getViewId())
                .setVisibility(s_routeRecordingEnabled ? View.VISIBLE : View.GONE);
    }
}
