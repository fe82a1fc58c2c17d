package com.here.app.states.routeplanner;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.core.HereIntent;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.FreeMapState;
import com.here.mapcanvas.states.MapStateActivity;

import base.common.components.states.State;
import com.here.components.states.StateBundle;
import base.common.components.widget.StateHost;
import base.common.mapcanvas.MapViewEventDispatcher;
import base.common.mapcanvas.MapViewEvents;
import com.here.mapcanvas.overlay.MapOverlayView;
import base.common.routeplanner.RouteOverviewController;
import base.common.routeplanner.RouteOverviewViewListener;
import base.common.routeplanner.RouteSource;

/**
 * Free-map route overview. Back, any map tap and the position button all pop this state.
 */
public class HereRouteOverviewFreeMapState extends FreeMapState<MapOverlayView> {

    @NonNull
    public final RouteOverviewController overviewController;

    @NonNull
    public final MapViewEvents.Listener viewListener = new RouteOverviewViewListener();

    @NonNull
    public final View.OnClickListener positionButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            // The position button behaves exactly like back.
            onBackPressed();
        }
    };

    /**
     * @param activity {@link MapStateActivity} object
     */
    public HereRouteOverviewFreeMapState(@NonNull MapStateActivity activity) {
        super(activity);
        overviewController = new RouteOverviewController(activity, null);
        // The overview starts with position following off.
        followPosition = false;
    }

    @Override
    public boolean onBackPressed() {
        m_activity.popState();
        return true;
    }

    @Override
    public void onDoDestroy() {
        // Detaches the listeners the controller registered. The route source may be null, while
        // the data source is always unregistered.
        RouteOverviewController overviewController = this.overviewController;
        RouteSource routeSource = overviewController.routeSource;
        if (routeSource != null) {
            routeSource.removeListener(overviewController.routeSourceListener);
        }
        overviewController.dataSource.unregister(overviewController.dataListener);
    }

    @Override
    public void onDoPause() {
        super.onDoPause();
        // Clears the dispatcher listener set in onDoResume, so map view events stop reaching the
        // overview while paused.
        MapViewEventDispatcher.instance.setListener((MapViewEvents.Listener) null);
    }

    @Override
    public void onDoResume() {
        MapViewEventDispatcher.instance.setListener(viewListener);
    }

    @Override
    public void onDoShow(@NonNull StateHost previousStateHost,
                            @Nullable Class<? extends State> previousStateClass) {
        super.onDoShow(previousStateHost, previousStateClass);
        // The overview is shown only on the first show, or when no show info exists. Later shows
        // keep the current map view.
        if (showInfo == null || showInfo.isInitial) {
            overviewController.showOverview();
        }
    }

    @Override
    public boolean onTapEvent(PointF pointF) {
        // provide backward / close action on map tap.
        m_activity.popState();
        return true;
    }

    @Override
    public View.OnClickListener getPositionButtonClickHandler() {
        return positionButtonClickListener;
    }

    @Override
    @NonNull
    public AbstractGuidanceState<MapOverlayView>.StateConfiguration getStateConfiguration() {
        // A new configuration object is built on every call.
        return new RouteOverviewMapConfiguration(this);
    }

    @Override
    public void onDoCreate() {
        // The state intent is wrapped to read the place link that the overview is initialized
        // with.
        HereIntent stateIntent = new HereIntent(getIntent());
        overviewController.initialize(null, stateIntent.getPlaceLink());
    }

    @Override
    public void onRestoreInstanceState(@NonNull final StateBundle state) {
        // The controller restores before super, in the same order as in onSaveInstanceState.
        overviewController.restoreState(state);
        super.onRestoreInstanceState(state);
    }

    @Override
    public void onSaveInstanceState(@NonNull StateBundle state) {
        overviewController.saveState(state);
        super.onSaveInstanceState(state);
    }
}
