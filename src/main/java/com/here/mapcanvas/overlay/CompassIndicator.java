/*
 * A compass icon over the map that rotates with the map's orientation, switches to a calibration
 * skin while the compass manager reports that calibration is needed, and handles clicks. setMap
 * takes the map, compass manager and heading rotator from a MapCanvasView. registerListeners then
 * attaches a render listener whose onPreDraw feeds rotateTo, along with scheme, rotation and
 * calibration listeners; pause and reset remove them. Skin, rotation and teaser changes are posted
 * to the UI thread through the Activity that the context is cast to.
 */
package com.here.mapcanvas.overlay;

import android.app.Activity;
import android.content.Context;
import android.os.Vibrator;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.Map;
import com.here.android.mpa.mapping.OnMapRenderListener;
import com.here.mapcanvas.MapCanvasView;

import com.here.components.utils.MathUtils;
import com.here.components.widget.TransitionStyle;
import com.here.mapcanvas.CompassCalibrationManager;
import com.here.mapcanvas.CompassHeadingMapRotator;
import com.here.mapcanvas.CompassManager;
import com.here.mapcanvas.HereMap;
import com.here.mapcanvas.MapScheme;

public class CompassIndicator extends MapModeImageView
        implements View.OnClickListener, CompassManager.CompassCalibrationListener,
        CompassHeadingMapRotator.RotationListener {

    /**
     * Holds the latest map orientation and applies it to the indicator when run on the UI
     * thread.
     */
    public class RotationRunnable implements Runnable {
        /**
         * Written by rotateTo and read by run on the UI thread, so both accessors are
         * synchronized.
         */
        private float angle;

        public synchronized float getAngle() {
            return angle;
        }

        public synchronized void setAngle(float angle) {
            this.angle = angle;
        }

        @Override
        public void run() {
            // Goes through the overridden setRotation, which adds the -45 degree icon offset.
            setRotation(getAngle());
        }

    }

    /**
     * Each skin names the drawable that SkinApplier puts on the icon; MAPS and DRIVE share the
     * same icon.
     */
    public enum Skin {
        MAPS(R.drawable.compass_indicator_icon),
        DRIVE(R.drawable.compass_indicator_icon),
        COMPASS_CALIBRATION(R.drawable.compass_indicator_calibration_icon);

        public final int drawableRes;

        Skin(int drawableRes) {
            this.drawableRes = drawableRes;
        }
    }

    public static final Skin DEFAULT_SKIN = Skin.MAPS;
    public static final String TAG = CompassIndicator.class.getSimpleName();

    public CompassCalibrationTeaserView calibrationTeaserView;
    public CompassManager compassManager;
    public CompassHeadingMapRotator compassRotator;
    public View.OnClickListener clickListener;
    public CompassCalibrationManager dialogHolder;
    public Skin skin;

    /**
     * Set by the teaser click handler and cleared, with an analytics report, when calibration
     * succeeds or is aborted.
     */
    public boolean northUpOnClickEnabled;
    public boolean calibrating;

    public MapCanvasView mapCanvasView;
    public HereMap map;
    public final RotationRunnable rotationRunnable = new RotationRunnable();
    /**
     * Kept in a field so unregisterListeners can remove this same instance.
     */
    public final Map.OnSchemeChangedListener schemeChangedListener = (scheme) -> updateSkinFromScheme();

    public CompassIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Registers itself through super, because the override below only stores an outside
        // listener that onClick calls afterwards.
        super.setOnClickListener(this);

        // The default skin is only loaded when the layout gave no drawable; otherwise the skin
        // field stays null.
        if (getDrawable() == null) {
            new StringBuilder().append("no drawable set in xml, load drawable for default skin (").append(DEFAULT_SKIN).append(")")
                    .toString();
            setSkin(DEFAULT_SKIN);
        }
        setNorthUpOnClickEnabled(false);
    }

    /**
     * Unlike the success path, this stops listening for calibration events and hides the teaser at
     * once instead of fading it.
     */
    public void onCalibrationAborted() {
        setSkin(DEFAULT_SKIN);
        if (compassManager != null) {
            compassManager.unregisterCalibrationListener(this);
        }
        Activity activity = (Activity)getContext();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (calibrationTeaserView != null) {
                    calibrationTeaserView.setVisibility(GONE);
                }
                if (dialogHolder != null) {
                    dialogHolder.calibrationDialogHide();
                }
            });
        }
        // Only a calibration started from a teaser click is reported, and clearing the flag stops
        // a second report.
        if (calibrating && compassRotator != null) {
            compassRotator.getAnalytics().onCalibrateFail();
            calibrating = false;
        }
    }

    @Override
    public void onCompassCalibrationNoLongerNeeded() {
        setSkin(DEFAULT_SKIN);
        if (calibrating && compassRotator != null) {
            compassRotator.getAnalytics().onCalibrateSucceed();
            calibrating = false;
        }
        Activity activity = (Activity)getContext();
        if (activity != null) {
            activity.runOnUiThread(() -> {
                if (calibrationTeaserView != null) {
                    calibrationTeaserView.fadeOut();
                }
                if (dialogHolder != null) {
                    dialogHolder.calibrationDialogHide();
                }
            });
        }
        // Vibrates for 500 ms when the icon is not at the north up rotation (-45) at completion.
        if (!MathUtils.fuzzyEquals(getRotation(), -45.0)) {
            Vibrator vibrator = (Vibrator)getContext().getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null) {
                vibrator.vibrate(500);
            }
        }
    }

    /**
     * Turns map orientation into the icon angle: orientation 90 gives 270, and orientation 0 gives
     * 360 % 360 = 0; without a map it returns 0.
     */
    private float getMapOrientationAngle() {
        if (map != null) {
            float angle = 360.0f - map.getOrientation();
            return angle % 360.0f;
        }
        return 0.0f;
    }

    /**
     * Each removal is skipped when its reference is null, so calling this before setMap does
     * nothing.
     */
    public final void unregisterListeners() {
        if (mapCanvasView != null) {
            mapCanvasView.removeRenderListener(renderListener);
        }
        if (map != null) {
            map.removeSchemeChangedListener(schemeChangedListener);
        }
        if (compassRotator != null) {
            compassRotator.unregisterRotationListener(this);
        }
        if (compassManager != null) {
            compassManager.unregisterCalibrationListener(this);
        }
    }

    public final synchronized void rotateTo(float angleDegrees) {
        int expectedMapDegreeOffset = -45;
        // Adds the same -45 offset as setRotation so the comparison matches the stored view
        // rotation; angle 270 gives 225. The raw angle is stored below because setRotation applies
        // the offset itself.
        float degree = (expectedMapDegreeOffset + angleDegrees) % 360;
        if (!MathUtils.fuzzyEquals(degree, getRotation())) {
            // The shared runnable holds only the latest angle, so posts still queued all apply the
            // newest value.
            rotationRunnable.setAngle(angleDegrees);
            Activity activity = (Activity)getContext();
            activity.runOnUiThread(rotationRunnable);
        }
    }

    @Override
    public void onCompassCalibrationNeeded() {
        if (compassRotator == null || !compassRotator.isCompassOn()) {
            return;
        }
        setSkin(Skin.COMPASS_CALIBRATION);
        // The skin changes even when no teaser view has been set.
        if (calibrationTeaserView == null) {
            return;
        }
        Activity activity = (Activity)getContext();
        activity.runOnUiThread(() -> {
            if (calibrationTeaserView != null) {
                calibrationTeaserView.fadeIn();
            }
        });
    }

    @Override
    public void onCompassHeadingRotationStart() {
        if (compassManager == null) {
            return;
        }

        // Calibration events are only listened for once heading rotation starts; registerListeners
        // also calls this when the compass is already on.
        compassManager.registerCalibrationListener(this, 2);
    }

    @Override
    public void onCompassHeadingRotationStop() {
    }

    public void pause() {
        unregisterListeners();
    }

    /**
     * Unregisters first, while the references are still set, and then drops them so setMap can
     * attach a new map.
     */
    public void reset() {
        unregisterListeners();
        mapCanvasView = null;
        map = null;
        compassManager = null;
        compassRotator = null;
    }

    // OnClickListener

    @Override
    public void onClick(View v) {
        if (skin == Skin.COMPASS_CALIBRATION) {
            teaserClickListener.onClick(v);
        } else if (northUpOnClickEnabled) {
            // An active compass mode is turned off; otherwise the map is recentred on its current
            // center with orientation 360 and tilt 0, which points it north.
            if (compassRotator != null && compassRotator.isCompassOn()) {
                compassRotator.turnCompassOff(TransitionStyle.ANIMATED,
                        CompassHeadingMapRotator.ExitReason.COMPASS_ICON);
            } else if (map != null) {
                GeoCoordinate geoCoordinate = map.getCenter();
                if (geoCoordinate != null) {
                    map.setCenter(geoCoordinate, Map.Animation.BOW, -1.0, 360f, 0.0f);
                }
            }
        }
        // Delegate.
        if (clickListener != null) {
            // The outside listener is called after the built-in handling, whichever branch ran.
            clickListener.onClick(v);
        }
    }

    public void registerListeners() {
        if (mapCanvasView != null) {
            mapCanvasView.addRenderListener(renderListener);
        }
        if (map != null) {
            map.addSchemeChangedListener(schemeChangedListener);
            setRotation(getMapOrientationAngle());
        }
        if (compassRotator != null) {
            compassRotator.registerRotationListener(this);
            // Starts calibration listening right away when compass mode is already on at
            // registration time.
            if (compassRotator.isCompassOn()) {
                onCompassHeadingRotationStart();
            }
        }
    }

    // OnMapRenderListener
    public final OnMapRenderListener renderListener = new OnMapRenderListener.OnMapRenderListenerAdapter() {
        @Override
        public void onPreDraw() {
            if (map != null) {
                // Runs before each frame so the icon follows the map, and rotateTo skips frames
                // where the angle has not changed.
                rotateTo(getMapOrientationAngle());
            }
        }
    };

    /**
     * The click handler of the calibration teaser and of the indicator while it shows the
     * calibration skin. It shows the compass calibration dialog and marks the calibration as
     * started. See {@link #setCalibrationTeaserView(CompassCalibrationTeaserView)}.
     */
    public final View.OnClickListener teaserClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The dialog holder is created on the first click unless one is already set.
            if (dialogHolder == null) {
                dialogHolder = new CompassCalibrationManager();
            }
            dialogHolder.compassModeCalibrationShow(getContext());

            calibrating = true;
        }
    };

    public void setCalibrationTeaserView(CompassCalibrationTeaserView calibrationTeaserView) {
        this.calibrationTeaserView = calibrationTeaserView;
        // The teaser shares the click handler the icon uses in the calibration skin; the view
        // passed in must not be null.
        this.calibrationTeaserView.setOnClickListener(teaserClickListener);
    }

    /**
     * Attaches the indicator to the given map view. Any previous map is released via
     * {@link #reset()} first.
     *
     * @param mapCanvasView
     *            The {@link MapCanvasView} instance to use, or <code>null</code> to
     *            only release the previous one.
     */
    public void setMap(MapCanvasView mapCanvasView) {
        // Rebinds when the view differs or the same view now holds a different map; otherwise the
        // call changes nothing.
        if ((this.mapCanvasView != mapCanvasView) || (mapCanvasView != null && map != mapCanvasView
                .getMap())) {

            // This does not register the new listeners; registerListeners has to be called
            // afterwards to attach them to the new map.
            reset();
            if (mapCanvasView == null) {
                return;
            }
            this.mapCanvasView = mapCanvasView;
            map = mapCanvasView.getMap();

            compassManager = this.mapCanvasView.getCompassManager();
            compassRotator = this.mapCanvasView.getCompassMapRotator();
            updateSkinFromScheme();
        }
    }

    public void setNorthUpOnClickEnabled(boolean enabled) {
        this.northUpOnClickEnabled = enabled;
    }

    @Override
    public void setOnClickListener(View.OnClickListener l) {
        // Stores the listener instead of setting it on the view, so the view's own listener stays
        // onClick, which then delegates to it.
        clickListener = l;
    }

    @Override
    public void setRotation(float rotation) {
        // Every rotation is shifted by -45 degrees for the icon: 0 becomes -45 and 90 becomes 45,
        // and Java's % keeps the sign of a negative result.
        int mapCorrectionDegrees = -45;
        super.setRotation((rotation + mapCorrectionDegrees) % 360);
    }

    /**
     * Stores the skin and exchanges the icon on the UI thread.
     * @param newSkin The skin to apply.
     */
    public void setSkin(@NonNull Skin newSkin) {
        // The field updates at once while the drawable swap is queued on the UI thread, so onClick
        // sees the new skin before the icon changes.
        skin = newSkin;
        Activity activity = (Activity)getContext();
        activity.runOnUiThread(new SkinApplier(newSkin));
    }

    /**
     * The runnable used by {@link #setSkin(com.here.mapcanvas.overlay.CompassIndicator.Skin)} to
     * apply a new skin to the icon by exchanging its drawable asynchronously.
     */
    public class SkinApplier implements Runnable {

        @NonNull
        public final Skin skin;

        public SkinApplier(@NonNull Skin skin) {
            this.skin = skin;
        }

        @Override
        public synchronized void run() {
            setImageDrawable(getContext().getDrawable(skin.drawableRes));
        }
    }

    /**
     * Updates the night and satellite modes from the scheme of the current map.
     */
    public final void updateSkinFromScheme() {
        if (map != null) {
            // Only the night light mode and the satellite flag are read from the scheme; setNight
            // and setSatellite are inherited from the superclass.
            MapScheme mapOverlayTypes = MapScheme.create(map.getMapScheme());
            setNight(mapOverlayTypes.getLightMode() == MapScheme.LightMode.NIGHT);
            setSatellite(mapOverlayTypes.isSatellite());
        }
    }
}
