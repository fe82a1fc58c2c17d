package com.here.guidance.drive.guidance;

import android.graphics.PointF;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.components.data.LocationPlaceLink;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.FreeMapState;
import com.here.mapcanvas.overlay.DriveMapOverlayView;
import com.here.mapcanvas.states.MapStateActivity;

import app.shared.common.core.AppSettings;
import app.shared.common.display.DisplayInfo;
import app.shared.common.routing.Route;
import app.shared.common.settings.SettingsRegistry;
import app.shared.data.services.ServiceRegistry;
import app.shared.guidance.GuidanceUtils;
import com.here.app.volume.VolumeController;
import app.shared.guidance.session.GuidancePreferences;
import app.shared.guidance.views.freemap.FragmentHost;
import app.shared.guidance.views.freemap.FreeMapHandler;
import app.shared.guidance.views.freemap.FreeMapPresenter;
import com.here.mapcanvas.layer.MapRouteLayer;

public class GuidanceFreeMapState extends FreeMapState<DriveMapOverlayView> {

    public @NonNull final FreeMapHandler resumePauseHandler;

    public @NonNull final VolumeController volumeController;

    public GuidanceFreeMapState(
            @NonNull MapStateActivity activity,
            @NonNull GuidancePreferences preferences,
            @NonNull FreeMapHandler.RouteMode routeMode,
            @NonNull MapRouteLayer mapRouteLayer,
            @NonNull VolumeController volumeController,
            @NonNull Route route,
            @NonNull LocationPlaceLink departure,
            boolean hasDestinationChanged) {
        super(activity);
        this.volumeController = volumeController;
        // fragmentHost is declared below but is a field initializer, so it is already assigned
        // when this constructor body runs.
        resumePauseHandler = new FreeMapPresenter(this,
                fragmentHost,
                routeMode,
                preferences,
                route,
                departure,
                mapCanvasView,
                SettingsRegistry.getInstance(),
                ServiceRegistry.getInstance(),
                AppSettings.getInstance(),
                new DisplayInfo(activity.getDisplayMetrics(), activity),
                new GuidanceUtils(),
                mapRouteLayer,
                hasDestinationChanged);
    }

    /**
     * The first back press only hides an open volume panel, and a later one leaves the state. It
     * always consumes the event.
     */
    @Override
    public boolean onBackPressed() {
        if (volumeController.isShowing()) {
            volumeController.panel.hide();
        } else {
            m_activity.popState();
        }
        return true;
    }

    @Override
    public void onDoResume() {
        showMapControls();
        resetHideTimer();
        resumePauseHandler.onResume();
    }

    @Override
    public boolean onTapEvent(PointF point) {
        // Any tap on the map leaves the free map state.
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
        return new AbstractGuidanceState.DriveStateConfiguration();
    }

    @Override
    public void onDoPause() {
        super.onDoPause();
        resumePauseHandler.onPause();
    }

    @NonNull
    public final FragmentHost fragmentHost = new FragmentHost() {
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
