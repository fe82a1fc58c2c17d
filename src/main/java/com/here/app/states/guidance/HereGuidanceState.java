/*
 * Guidance state that does the inherited show steps and then hands the drive presenter an
 * analytics service and the core context, each time the state is shown.
 */
package com.here.app.states.guidance;

import com.here.components.core.CoreContext;
import com.here.components.data.LocationPlaceLink;
import com.here.components.routing.Route;
import com.here.components.services.AnalyticsService;
import com.here.components.services.Service;
import com.here.components.states.BaseState;
import com.here.components.widget.AnimationStyle;
import com.here.experience.ServiceLocator;
import com.here.guidance.DrivePresenter;
import com.here.guidance.drive.guidance.GuidanceState;
import com.here.guidance.drive.guidance.listeners.GuidanceListener;
import com.here.mapcanvas.view.MapCanvasView;
import com.here.mapcanvas.states.MapStateActivity;

public class HereGuidanceState extends GuidanceState {
    public HereGuidanceState(MapStateActivity activity, GuidanceListener listener, MapCanvasView mapCanvasView,
                             DrivePresenter realDrivePresenter, Route route, LocationPlaceLink destination,
                             boolean goingToNextWaypoint) {
        super(activity, listener, mapCanvasView, realDrivePresenter, route, destination, goingToNextWaypoint);
    }

    @Override
    protected void onDoShow(AnimationStyle animated, Class<? extends BaseState> previousState) {
        // The base show runs first, so the presenter init below happens after all inherited show
        // steps.
        super.onDoShow(animated, previousState);

        // init the presenter with the analytics service
        Service analyticsServ = ServiceLocator.getInstance().getService(AnalyticsService.class);
        // The lookup can return null or a Service of another type. Because instanceof is false for
        // null and for other types, init is skipped in both cases rather than failing on the cast.
        if (analyticsServ != null && analyticsServ instanceof AnalyticsService) {
            getPresenter().init((AnalyticsService) analyticsServ, CoreContext.getInstance());
        }
    }

}
