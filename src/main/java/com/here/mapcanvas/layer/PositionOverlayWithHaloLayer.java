/*
 * Adds an accuracy halo under the position marker and animates its radius as the reported accuracy
 * changes. The constructor removes the marker, creates the Halo and re-adds the marker, so the
 * halo is added first and lies beneath it. A HaloAnimationManager then drives the halo's two
 * views. updateHalo either hides or resizes. Low or no accuracy, a forced hide or a missing map
 * center shrinks a visible halo. Otherwise it animates only when the radius change covers more
 * than MIN_ANIMATION_PIXELS on screen. Moving the marker moves the halo, and hiding the layer
 * hides it.
 */
package com.here.mapcanvas.layer;

import android.content.Context;
import android.graphics.PointF;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.mapping.MapOverlayType;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapViewportManager;
import com.here.mapcanvas.animation.MapGlobalCamera;
import com.here.sdk.utils.MapUtils;

public class PositionOverlayWithHaloLayer extends PositionOverlayLayer {

    /**
     * This is the pixel difference beyond which we animate the change from the current accuracy
     */
    @VisibleForTesting
    public static final double MIN_ANIMATION_PIXELS = 10;

    // An accuracy of exactly this value represents no accuracy, in which case the halo
    // is hidden
    private static final double MIN_ACCURACY_HALO_VISIBLE = 1.073741824E9;
    // Radius of the halo when it is hidden
    private static final double DEFAULT_HALO_RADIUS = 1.0;
    public static final double MIN_ACCURACY_METER = 20.0; // 20 meters

    @NonNull public final Halo m_halo;
    @NonNull public final HaloAnimationManager m_haloAnimationManager;
    @NonNull public final HereMap m_map;

    public PositionOverlayWithHaloLayer(@NonNull Context context,
                                        @NonNull HereMap map,
                                        @NonNull MapViewportManager viewportManager,
                                        @NonNull MapGlobalCamera animationIntervalManager,
                                        @NonNull PositionModelBuilder modelBuilder,
                                        @NonNull MapOverlayType overlayType,
                                        boolean isSemiTransparentMarker) {
        super(map, viewportManager, animationIntervalManager, modelBuilder,
                overlayType, isSemiTransparentMarker);
        m_map = map;

        // Remove the position marker so that we can then add the halo first
        remove(getPositionMarker());

        // Placed at the marker's current anchor; the Halo is given this layer.
        m_halo = new Halo(context, this, getPositionMarkerAnchor());

        // Add the position marker again so that the halo is under it
        add(getPositionMarker());
        m_haloAnimationManager = new HaloAnimationManager(m_halo.getHaloView(),
                m_halo.getHaloRippleView());
    }

    @VisibleForTesting
    public double calculatePixelDifferenceBetweenOldAndNewHaloRadius(double newRadius,
                                                              GeoCoordinate center) {
        // Converts the metre change in radius to screen pixels. It takes the pixel row through the
        // center, turns that row's left and right screen edges into coordinates, and lets MapUtils
        // scale the metres across the map width. If the center cannot be projected, row 0 is used.
        // Example: going from 50 m to 80 m converts 30 m along that row.
        int pixels = m_map.getWidth();

        PointF centerPointf = m_map.geoToPixel(center);
        if (centerPointf == null) {
            centerPointf = new PointF(0f, 0f);
        }
        GeoCoordinate geoLeft = m_map.pixelToGeo(new PointF(0, centerPointf.y));
        GeoCoordinate geoRight = m_map.pixelToGeo(new PointF(pixels, centerPointf.y));

        return MapUtils.metersToPixels(Math.abs(m_halo.getRadius() - newRadius), pixels,
                geoLeft, geoRight);
    }

    @NonNull
    @VisibleForTesting
    public Halo getHalo() {
        return m_halo;
    }

    @VisibleForTesting
    @NonNull public HaloAnimationManager getHaloAnimationManager() {
        return m_haloAnimationManager;
    }

    /**
     * Hide the halo from the map.
     */
    public void hideHalo() {
        stopHaloAnimation();
        m_halo.setVisible(false);
        // Resets the radius so the next resize animation starts from DEFAULT_HALO_RADIUS and not
        // from the last accuracy.
        m_halo.setRadius(DEFAULT_HALO_RADIUS);
    }

    @VisibleForTesting
    public void playAnimationUpToAccuracy(double accuracy) {
        // Animates from the halo's current radius to the accuracy in metres that updateHalo passes
        // in.
        getHaloAnimationManager().startAnimation(
                HaloAnimationManager.HaloAnimationType.NORMAL,
                new HaloAnimationManager.AnimationContext(m_halo.getRadius(), accuracy));
    }

    @VisibleForTesting
    public void playHidingAnimation() {
        // Shrinks to DEFAULT_HALO_RADIUS with a NORMAL animation instead of hiding at once.
        getHaloAnimationManager().startAnimation(
                HaloAnimationManager.HaloAnimationType.NORMAL,
                new HaloAnimationManager.AnimationContext(m_halo.getRadius(), DEFAULT_HALO_RADIUS));
    }

    @Override
    public void setPositionMarkerPosition(@NonNull GeoCoordinate position) {
        super.setPositionMarkerPosition(position);
        // Keeps the halo centred on the marker.
        m_halo.setPosition(position);
    }

    @Override
    public void setVisible(boolean visible) {
        super.setVisible(visible);
        // This override acts on the halo only when hiding; setVisible(true) leaves the halo as it
        // is.
        if (!visible) {
            hideHalo();
        }
    }

    /**
     * Starts the position ripple animation.
     */
    public void startRippleAnimation() {
        // RIPPLE is started with a null animation context.
        m_haloAnimationManager.startAnimation(
                HaloAnimationManager.HaloAnimationType.RIPPLE, null);
    }

    public void stopHaloAnimation() {
        m_haloAnimationManager.stopAnimation();
    }

    /**
     * Updates the render of the position halo with the provided accuracy.
     *
     * @param geoPosition               The geoPosition
     * @param forceHide                 set true to force the halo to hide
     */
    public void updateHalo(@NonNull GeoPosition geoPosition, boolean forceHide) {
        // Latitude accuracy alone is used as the halo radius in metres. Example: 15 m is below
        // MIN_ACCURACY_METER and hides the halo. An accuracy of 60 m against a current 40 m radius
        // animates only if those 20 m span more than 10 pixels.
        double accuracy = geoPosition.getLatitudeAccuracy();
        GeoCoordinate center = m_map.getCenter();
        if (accuracy < MIN_ACCURACY_METER || forceHide || center == null
                || accuracy == MIN_ACCURACY_HALO_VISIBLE) {
            if (m_halo.isVisible()) {
                playHidingAnimation();
            }
            return;
        }

        double pixels = calculatePixelDifferenceBetweenOldAndNewHaloRadius(
                accuracy, center);
        if (pixels > MIN_ANIMATION_PIXELS) {
            playAnimationUpToAccuracy(accuracy);
        }
    }
}
