/*
 * A free-map state used during guidance, wired to a GuidanceStatePresenter that receives the
 * route, departure, map view, persistent groups and marker and route factories. Resume and pause
 * are forwarded to that presenter. Back presses first hide a visible volume view; otherwise back,
 * the position button and any map tap pop this state. The presenter's host is a presentable whose
 * methods do nothing.
 */
package com.here.guidance.drive.guidance;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.FreeMapState;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.navigation.RouteMapMarkerFactory;
import com.here.components.preferences.RoutePersistentValueGroup;
import com.here.components.routing.Route;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.guidance.MapRouteFactory;
import com.here.guidance.VolumeViewManager;
import com.here.guidance.managers.GuidanceManager;
import com.here.mapcanvas.layer.MapRouteLayer;

public class GuidanceFreeMapState extends FreeMapState<DriveMapOverlayView> {

    public @NonNull final GuidanceStatePresenter resumePauseHandler;

    public @NonNull final VolumeViewManager volumeController;

    public GuidanceFreeMapState(
            @NonNull MapStateActivity activity,
            @NonNull GuidanceManager preferences,
            @NonNull GuidanceStatePresenter.FinishGuidanceListener routeMode,
            @NonNull MapRouteLayer mapRouteLayer,
            @NonNull VolumeViewManager volumeController,
            @NonNull Route route,
            @NonNull LocationPlaceLink departure,
            boolean hasDestinationChanged) {
        super(activity);
        this.volumeController = volumeController;
        // fragmentHost is a field initializer, so it is already set when this runs. Java runs
        // field initializers right after super returns, before the constructor body.
        resumePauseHandler = new GuidanceStatePresenter(
                fragmentHost,
                routeMode,
                preferences,
                route,
                departure,
                mapCanvasView,
                RoutePersistentValueGroup.getInstance(),
                GuidancePersistentValueGroup.getInstance(),
                GeneralPersistentValueGroup.getInstance(),
                new RouteMapMarkerFactory(activity.getDisplayMetrics(), activity),
                new MapRouteFactory(),
                mapRouteLayer,
                hasDestinationChanged);
    }

    @Override
    public boolean onBackPressed() {
        if (volumeController.isVisible()) {
            volumeController.hide();
        } else {
            m_activity.popState();
        }
        // Returns true in both branches, so this state always consumes the back press.
        return true;
    }

    @Override
    public void onDoResume() {
        showMapControls();
        resetHideTimer();
        resumePauseHandler.resume();
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Any tap pops the state wherever it lands, and the tap is consumed.
        m_activity.popState();
        return true;
    }

    @NonNull
    public final View.OnClickListener positionButtonClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View view) {
            onBackPressed();
        }
    };

    @Override
    public View.OnClickListener getPositionButtonClickHandler() {
        return positionButtonClickListener;
    }

    @Override
    public @NonNull
    AbstractGuidanceState<DriveMapOverlayView>.StateConfiguration getStateConfiguration() {
        // A new configuration object is returned on every call.
        return new AbstractGuidanceState.DriveStateConfiguration();
    }

    @Override
    public void onDoPause() {
        super.onDoPause();
        resumePauseHandler.pause();
    }

    @NonNull
    public final GuidanceStatePresentable fragmentHost = new GuidanceStatePresentable() {
        @Override
        public void showDialogFragment(int requestCode) {
            // no-op
        }

        @Override
        public void clearIntent() {
            // no-op
        }
    };
}
