/*
 * A first-run state that shows KeyFeaturesOverlay over the map, centers the map on the device
 * position and logs analytics for the overlay buttons. On first entry it centers right away when a
 * position is known and the location status is not OUT_OF_SERVICE. Otherwise it sets awaitingFix
 * and registers a listener that centers on the first AVAILABLE fix that comes with a non-null
 * position. The listener is removed in onPause and added again in onResume while awaitingFix
 * holds. The overlay is attached in onStart and detached in onStop, shown in doEnterState and
 * hidden in onPause; tapping OK logs the elapsed seconds and calls proceedToApp.
 */
package com.here.app.states;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.android.mpa.mapping.Map;
import com.here.app.ftu.widget.KeyFeaturesOverlay;
import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.components.states.ActivityState;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.states.MapStateActivity;

import java.lang.ref.WeakReference;

/**
 * Initial state that shows the key features overlay over the map.
 */
public class WelcomeState extends AppInitialState {
    /**
     * The app root view, found in onCreate; onStart and onStop add the overlay to it and remove
     * it.
     */
    private ViewGroup rootContainer;
    /**
     * Inflated without being attached, so it only joins the view tree in onStart.
     */
    private KeyFeaturesOverlay overlay;
    /**
     * Kept as a final field because PositioningManager only receives a WeakReference to it;
     * without this strong reference the listener could be garbage collected.
     */
    private final PositioningManager.OnPositionChangedListener positionListener;
    private final KeyFeaturesOverlay.OverlayListener overlayListener;

    private long startTime; // Time the state was shown.
    private boolean awaitingFix; // True until the map has been centred after waiting for a fix.

    public WelcomeState(final MapStateActivity activity) {
        super(activity);
        // Plain position updates are ignored; only changes in fix status matter here.
        positionListener = new PositioningManager.OnPositionChangedListener() {
            @Override
            public void onPositionUpdated(final PositioningManager.LocationMethod method,
                    final GeoPosition position,
                    final boolean isMapMatched) {
            }

            @Override
            public void onPositionFixChanged(final PositioningManager.LocationMethod method,
                    final PositioningManager.LocationStatus status) {
                // Statuses other than AVAILABLE are ignored, and the state goes on waiting.
                if (status == PositioningManager.LocationStatus.AVAILABLE) {
                    GeoCoordinate position = PositioningManagerAdapter.getPosition(m_activity);
                    if (position != null) {
                        // Clearing the flag stops onResume from registering the listener again.
                        awaitingFix = false;
                        centerMap(position);
                    }
                }
            }
        };

        overlayListener = new KeyFeaturesOverlay.OverlayListener() {
            @Override
            public void onOkClicked() {
                // Seconds since onShow, truncated by integer division; for example, 12,500 ms
                // gives 12.
                int friendlySeconds =
                        (int) ((System.currentTimeMillis() - startTime) / 1000L);
                Analytics.log(new AnalyticsEvent.KeyFeaturesOkTapped(friendlySeconds));
                // The overlay is hidden before the state moves on into the app.
                overlay.hideOverlay();
                proceedToApp();
            }

            @Override
            public void onPublicTransitClicked() {
                Analytics.log(new AnalyticsEvent.KeyFeaturesTransitTapped());
            }

            @Override
            public void onDriveClicked() {
                Analytics.log(new AnalyticsEvent.KeyFeaturesDriveTapped());
            }

            @Override
            public void onOfflineClicked() {
                Analytics.log(new AnalyticsEvent.KeyFeaturesOfflineTapped());
            }
        };
    }

    @Override
    public void onCreate() {
        super.onCreate();

        LayoutInflater inflater = LayoutInflater.from(m_activity);
        rootContainer = (ViewGroup) findViewById(R.id.appRootView);
        // Passing rootContainer with attachToRoot false gives the overlay layout params without
        // adding it; onStart adds it.
        overlay = (KeyFeaturesOverlay) inflater.inflate(R.layout.welcome_state_key_features_overlay, rootContainer, false);
        // Set before the overlay is shown so that no button tap is dropped.
        overlay.setOverlayListener(overlayListener);
        setMapOverlayId(R.layout.map_overlay_buttons);
    }

    private void centerMap(GeoCoordinate coordinate) {
        HereMap mapAdapter = getMapCanvasView().getMap();
        // Centers at once, then zooms to level 16 with the BOW animation.
        mapAdapter.setCenter(coordinate, Map.Animation.NONE);
        mapAdapter.setZoomLevel(16.0, Map.Animation.BOW);
    }

    @Override
    public void doEnterState(boolean firstTime) {
        // The position is only checked on the first entry; later entries only show the overlay
        // again.
        if (firstTime) {
            GeoCoordinate position = PositioningManagerAdapter.getPosition(m_activity);
            PositioningManager positioningManager = PositioningManager.getInstance();
            PositioningManager.LocationStatus status =
                    positioningManager.getLocationStatus(PositioningManager.LocationMethod.GPS_NETWORK);

            // For example, a known position with status OUT_OF_SERVICE still goes to the waiting
            // branch.
            if (position != null && status != PositioningManager.LocationStatus.OUT_OF_SERVICE) {
                centerMap(position);
            } else {
                awaitingFix = true;
                positioningManager.addListener(
                        new WeakReference<PositioningManager.OnPositionChangedListener>(positionListener));
            }
        }
        overlay.showOverlay();
    }

    @Override
    public void onShow(
            final TransitionStyle kind, final Class<? extends ActivityState> prev) {
        super.onShow(kind, prev);
        Analytics.log(new AnalyticsEvent.KeyFeaturesShown());
        // Reset on every show, so the time logged by onOkClicked counts from the most recent show.
        startTime = System.currentTimeMillis();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Brought to the front so that it draws above the other children of the root view.
        rootContainer.addView(overlay);
        rootContainer.bringChildToFront(overlay);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Paired with addView in onStart; a view can only have one parent, so adding it again
        // without this removal would fail.
        rootContainer.removeView(overlay);
    }

    @Override
    public void onResume() {
        super.onResume();
        if (awaitingFix) {
            // Still waiting for a fix; the listener was removed in onPause().
            PositioningManager.getInstance().addListener(
                    new WeakReference<PositioningManager.OnPositionChangedListener>(positionListener));
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Removed whether or not a fix is still awaited; onResume adds it back only while
        // awaitingFix is true.
        PositioningManager.getInstance().removeListener(positionListener);
        // Hidden on pause; doEnterState shows it again.
        overlay.hideOverlay();
    }
}
