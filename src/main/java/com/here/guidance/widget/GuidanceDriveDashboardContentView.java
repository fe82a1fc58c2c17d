/*
 * Supplies dashboard button click handlers by view id, answering the base content view's
 * hasButtonHandler and getButtonHandler from a single map. The map is built on the first lookup
 * and reused afterwards. It pairs six buttons with listeners for drive preferences, traffic, GPS
 * playback, stopping guidance, route editing and dashboard preferences.
 */
package com.here.guidance.widget;

import android.content.Context;
import android.support.v4.app.FragmentActivity;
import android.util.AttributeSet;
import android.view.View;

import com.here.components.core.AppEventBus;
import com.here.components.positioning.PositioningManager;
import com.here.guidance.DashboardButton;
import com.here.guidance.traffic.TrafficInfoSource;
import com.here.guidance.widget.actions.EditRouteClickListener;
import com.here.guidance.widget.actions.IntentActionClickListener;
import com.here.guidance.widget.actions.PreferencesClickListener;
import com.here.guidance.widget.actions.StopGuidanceClickListener;
import com.here.guidance.widget.actions.TrafficClickListener;
import com.here.mapcanvas.guidance.MapGuidanceManager;

import java.util.HashMap;
import java.util.Map;

/**
 * Guidance implementation of the DriveDashboardContentView.
 */
public class GuidanceDriveDashboardContentView extends DriveDashboardContentView {

    /**
     * Null until the first lookup builds it.
     */
    private Map<Integer, View.OnClickListener> buttonHandlers;

    public GuidanceDriveDashboardContentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public GuidanceDriveDashboardContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Building on the first call means the context and drawer are read only when a handler is
     * first needed. The context must be a FragmentActivity, or the cast throws ClassCastException.
     * If two buttons shared a view id, the later put would replace the earlier handler.
     */
    private Map<Integer, View.OnClickListener> getButtonHandlerMapping() {
        if (buttonHandlers != null) {
            return buttonHandlers;
        }

        final FragmentActivity context = (FragmentActivity) getContext();
        buttonHandlers = new HashMap<>();
        buttonHandlers
                .put(DashboardButton.DRIVE_SETTINGS.getViewId(),
                        new PreferencesClickListener(context,
                                "com.here.intent.preferences.category.DRIVE"));

        buttonHandlers.put(DashboardButton.TRAFFIC.getViewId(),
                new TrafficClickListener(context, MapGuidanceManager.getInstance(), AppEventBus.getInstance(),
                        new TrafficInfoSource(), PositioningManager.getInstance()));

        buttonHandlers
                .put(DashboardButton.ROUTE_PLAYBACK.getViewId(),
                        new IntentActionClickListener(context,
                                "com.here.intent.actions.GUIDANCE_GPS_PLAYBACK"));
        buttonHandlers
                .put(DashboardButton.STOP.getViewId(),
                        new StopGuidanceClickListener(context, getDrawer()));
        buttonHandlers.put(
                DashboardButton.EDIT_ROUTE.getViewId(),
                new EditRouteClickListener(context));
        buttonHandlers
                .put(DashboardButton.DASHBOARD_SETTINGS.getViewId(),
                        new IntentActionClickListener(context,
                                "com.here.intent.action.ACTION_DASHBOARD_PREFERENCES"));
        return buttonHandlers;
    }

    @Override
    protected final boolean hasButtonHandler(final int viewId) {
        return getButtonHandlerMapping().containsKey(viewId);
    }

    @Override
    protected final View.OnClickListener getButtonHandler(final int viewId) {
        // Returns null for an id without a handler, and hasButtonHandler lets callers check that
        // first.
        return getButtonHandlerMapping().get(viewId);
    }
}
