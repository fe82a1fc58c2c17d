/*
 * Turns a compass icon into a map heading indicator. It reflects the bearing, light and satellite
 * mode, and calibration state in its rotation, drawable state and skin. setMap takes the map,
 * compass manager and compass map rotator from a MapCanvasView and drops any earlier ones. attach
 * registers listeners on these sources and on the canvas view, and detach or release removes them,
 * so attach must follow setMap. View changes are posted through runOnUiThread, and every drawn
 * rotation is shifted by -45 degrees. Clicks either act as teaser clicks or turn the map back to
 * north, and then reach an external listener.
 */
package com.here.mapcanvas.widget;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.ag;
import com.here.components.res.R;
import com.here.components.utils.AngleUtils;
import com.here.components.widget.AnimationMode;
import com.here.mapcanvas.CompassManager;
import com.here.mapcanvas.MapCanvasHolder;
import com.here.mapcanvas.MapScheme;
import com.here.mapcanvas.compass.CompassMapRotator;

public class CompassIndicator extends MapModeImageView implements View.OnClickListener,
        CompassManager.CompassListener, CompassMapRotator.CompassRotationListener {

    public enum SkinType {
        /**
         * MAPS and DRIVE share one icon; COMPASS_CALIBRATION has its own icon and also changes
         * what onClick does.
         */
        MAPS(R.drawable.compass_indicator_icon),
        DRIVE(R.drawable.compass_indicator_icon),
        COMPASS_CALIBRATION(R.drawable.compass_indicator_calibration_icon);

        private final int iconResId;

        private SkinType(int iconResId) {
            this.iconResId = iconResId;
        }

        final int getIconResId() {
            return iconResId;
        }
    }

    private static final String TAG = CompassIndicator.class.getSimpleName();

    static final SkinType DEFAULT_SKIN = SkinType.MAPS;

    private SkinType skin;
    private boolean northUpOnClickEnabled;
    private CompassManager compassManager;
    Map map;
    private MapCanvasView mapCanvasView;
    private CompassMapRotator compassMapRotator;
    private View.OnClickListener clickListener;
    CompassCalibrationTeaserView calibrationTeaserView;
    /**
     * When true, the next compass stop or calibration completion increments the matching counter
     * in the rotator's calibration statistics and then clears this flag.
     */
    boolean pendingCalibration;
    CompassCalibrationState compassState;

    /**
     * One shared runnable, so several updates queued before it runs collapse into setRotation
     * calls that all read the latest bearing.
     */
    private final RotationRunnable rotationRunnable = new RotationRunnable();
    private final Map.c_2 mapListener = new MapTransformListener(this);
    private final ag mapTransformListener = new MapCanvasRotationListener(this);
    private final OnClickListener teaserClickListener = new TeaserClickListener(this);

    /**
     * Applies the icon of a skin on the UI thread.
     */
    private final class SkinRunnable implements Runnable {
        private final SkinType skinType;

        public SkinRunnable(SkinType skinType) {
            this.skinType = skinType;
        }

        @Override
        public synchronized final void run() {
            setImageDrawable(getContext().getResources().getDrawable(skinType.getIconResId()));
        }
    }

    /**
     * Applies the pending rotation on the UI thread.
     */
    private final class RotationRunnable implements Runnable {
        /**
         * Synchronized access, because the bearing is written on the caller's thread and read when
         * the runnable runs on the UI thread.
         */
        private float rotation;

        private synchronized float currentRotation() {
            return rotation;
        }

        public synchronized final void setPendingRotation(float rotation) {
            this.rotation = rotation;
        }

        @Override
        public final void run() {
            setRotation(currentRotation());
        }
    }

    public CompassIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers this view itself through super, because the overridden setOnClickListener only
        // stores an external listener that onClick calls last.
        super.setOnClickListener(this);
        // A drawable given by the XML attributes takes precedence over the default skin.
        if (getDrawable() == null) {
            setSkin(DEFAULT_SKIN);
        }
        setNorthUpOnClickEnabled(false);
    }

    /**
     * Does nothing when the bearing already gives the current rotation, which saves a post to the
     * UI thread.
     */
    final synchronized void updateRotation(float bearing) {
        // Compares in the drawn frame: bearing 90 becomes (90 - 45) % 360 = 45, so nothing is
        // posted if the view already shows 45. Java's % keeps the sign, so bearing 10 gives -35,
        // matching setRotation.
        if (!AngleUtils.isEqual((bearing - 45) % 360, getRotation())) {
            rotationRunnable.setPendingRotation(bearing);
            ((Activity) getContext()).runOnUiThread(rotationRunnable);
        }
    }

    final void updateMapMode() {
        if (map != null) {
            MapScheme mapScheme = new MapScheme();
            // Feeds the map's k() value into a MapScheme and takes the night and satellite flags
            // from it.
            mapScheme.setScheme(map.k());
            setNight(mapScheme.getLightMode() == MapScheme.LightMode.NIGHT);
            setSatellite(mapScheme.isSatellite());
        }
    }

    @Override
    public final void onCompassModeStarted() {
        if (compassManager != null) {
            // Subscribes only while compass mode runs; onCompassModeStopped removes the
            // subscription again.
            compassManager.addListener(this, 2);
        }
    }

    @Override
    public final void onCompassModeStopped() {
        // Resets the skin first so the calibration skin is dropped when compass mode ends.
        setSkin(DEFAULT_SKIN);
        if (compassManager != null) {
            compassManager.removeListener(this);
        }

        Activity activity = (Activity) getContext();
        if (activity != null) {
            activity.runOnUiThread(new CompassModeStoppedRunnable(this));
        }

        // A calibration still pending when compass mode stops counts as cancelled.
        if (pendingCalibration && compassMapRotator != null) {
            compassMapRotator.getCalibrationStatistics().cancelledCount++;
            pendingCalibration = false;
        }
    }

    @Override
    public final void onCompassModeUpdated() {
        // Nothing to do for the indicator.
    }

    @Override
    public final void onCalibrationRequired() {
        // Acts only while the rotator is active; the calibration skin also routes later clicks to
        // the teaser listener.
        if (compassMapRotator != null && compassMapRotator.isActive()) {
            setSkin(SkinType.COMPASS_CALIBRATION);
            if (calibrationTeaserView != null) {
                ((Activity) getContext()).runOnUiThread(new CalibrationRequiredRunnable(this));
            }
        }
    }

    @Override
    public final void onCalibrationCompleted() {
        setSkin(DEFAULT_SKIN);
        if (pendingCalibration && compassMapRotator != null) {
            // A pending calibration that finishes counts as completed.
            compassMapRotator.getCalibrationStatistics().completedCount++;
            pendingCalibration = false;
        }

        Activity activity = (Activity) getContext();
        if (activity != null) {
            activity.runOnUiThread(new CalibrationCompletedRunnable(this));
        }

        // Vibrates for 500 ms only when the icon is not already at the north up rotation.
        if (!AngleUtils.isEqual(getRotation(), -45.0)) {
            //Vibrate if Compass got Updated and is not completely North Up
            Vibrator v = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Guards against a null service lookup. The -45 in the check above is the drawn
            // rotation for bearing 0, since (0 - 45) % 360 = -45.
            if (v != null) {
                v.vibrate(500);
            }
        }
    }

    public final void detach() {
        if (mapCanvasView != null) {
            // Undoes each registration made in attach. Every source is null-checked, so this can
            // run before setMap or more than once.
            mapCanvasView.removeRenderListener(mapTransformListener);
        }
        if (map != null) {
            map.b(mapListener);
        }
        if (compassMapRotator != null) {
            compassMapRotator.removeListener(this);
        }
        if (compassManager != null) {
            compassManager.removeListener(this);
        }
    }

    public final void attach() {
        if (mapCanvasView != null) {
            mapCanvasView.addRenderListener(mapTransformListener);
        }
        if (map != null) {
            map.a(mapListener);
        }
        if (compassMapRotator != null) {
            compassMapRotator.addListener(this);
            // If compass mode started before this view attached, its start callback was missed, so
            // it is replayed here to subscribe to the compass manager.
            if (compassMapRotator.isActive()) {
                onCompassModeStarted();
            }
        }
    }

    public void setMap(MapCanvasView mapCanvasView) {
        // Detaches and clears the previous sources first. The new ones are not attached, so
        // callers still need to call attach afterwards; null leaves the indicator detached.
        release();

        if (mapCanvasView != null) {
            this.mapCanvasView = mapCanvasView;
            map = mapCanvasView.getMap();
            compassManager = mapCanvasView.getCompassManager();
            compassMapRotator = mapCanvasView.getCompassMapRotator();
            // Applies the current night and satellite state right away.
            updateMapMode();
        } // No else case, previous map instance already set to null.
    }

    public final void release() {
        detach();
        mapCanvasView = null;
        map = null;
        compassManager = null;
        compassMapRotator = null;
    }

    public void setCalibrationTeaserView(CompassCalibrationTeaserView calibrationTeaserView) {
        this.calibrationTeaserView = calibrationTeaserView;
        // Needs a non-null teaser, because the click listener is set on it immediately.
        this.calibrationTeaserView.setOnClickListener(teaserClickListener);
    }

    public void setSkin(SkinType skinType) {
        // The skin field changes at once so onClick sees it, while the drawable swap is posted to
        // the UI thread.
        skin = skinType;
        ((Activity) getContext()).runOnUiThread(new SkinRunnable(skinType));
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        clickListener = onClickListener;
    }

    /**
     * Sets the north up rotation on click enabled.
     * The default value is disabled (false).
     */
    public void setNorthUpOnClickEnabled(boolean northUpOnClickEnabled) {
        this.northUpOnClickEnabled = northUpOnClickEnabled;
    }

    @Override
    public void onClick(View v) {
        // While the calibration skin is shown, a click behaves like a teaser click and skips the
        // north-up handling.
        if (skin == SkinType.COMPASS_CALIBRATION) {
            teaserClickListener.onClick(v);
        } else if (northUpOnClickEnabled) {
            // Set orientation indicator to north
            if (compassMapRotator != null && compassMapRotator.isActive()) {
                // With compass rotation active, turning the rotator off animates the map back to
                // north.
                compassMapRotator.deactivate(AnimationMode.ANIMATED,
                        CompassMapRotator.CompassIconType.COMPASS_ICON);
            } else if (map != null) {
                // Otherwise the map is animated through setCenter around its l() value, and
                // heading 0 is recorded in MapCanvasHolder's shared map state.
                map.setCenter(map.l(), Map.Animation.BOW, -1.0, 360.0F, 0.0F);

                MapCanvasHolder.getInstance().mapState.setHeading(0.0F);
            }
        }

        // The external listener runs after the built-in handling, whatever the skin or north-up
        // setting.
        if (clickListener != null) {
            clickListener.onClick(v);
        }
    }


    @Override
    public void setRotation(float rotation) {
        // Every rotation is shifted by -45, including those from animations and from
        // RotationRunnable; 0 becomes -45 and 400 becomes 355. getRotation therefore returns
        // values in this shifted frame.
        super.setRotation((rotation - 45) % 360);
    }
}
