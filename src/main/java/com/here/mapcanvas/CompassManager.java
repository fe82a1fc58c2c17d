package com.here.mapcanvas;

import android.content.Context;
import android.hardware.GeomagneticField;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.hardware.display.DisplayManager;
import android.os.Build;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.Display;
import android.view.Surface;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.concurrent.NamedExecutors;
import com.here.components.positioning.PositioningManagerAdapter;
import com.here.utils.Preconditions;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * CompassManager provides compass information for Map.
 *
 * There are two kinds of sensor data that can be combined to get the orientation of a device.
 * First: Earth's magnetic field. Second: The accelerometer. Gravity also exerts its force on
 * a resting device. Both data together can be used to get the orientation of the device in relation
 * to the north.
 *
 * However the combination of both produces noisy results. For more stable results
 * of the device orientation, the rotation vector sensor data is used when available.
 * The specific algorithm depends on the available sensor data on the device.
 * Unfortunately some of these sensors can produce wrong accuracy values.
 */

public class CompassManager implements SensorEventListener {

    /**
     * Tag for log output and the name given to each per-listener scheduler thread.
     */
    public static final String LOG_TAG = CompassManager.class.getSimpleName();
    /**
     * Passed as the sampling period in microseconds: 1,000,000 µs requests about one event per
     * second. It is used only for the accuracy-watching registration made in onResume.
     */
    public static final int SENSOR_SLEEP_RATE = 1000000; // sleep microsecond before refresh sensor output
    /**
     * Nanoseconds per second. It turns a System.nanoTime difference into seconds: 12,600,000,000
     * ns / 1e9 = 12.6, which rounds to 13.
     */
    public static final int BILLION = 1000000000;

    /**
     * Zero delay, so each listener gets its first orientation push as soon as it is scheduled.
     */
    public static final long ORIENTATION_TASK_START_DELAY = 0;

    /**
     * 10 ms interval for sensor listeners to get notified
     */
    public static final long LISTENER_UPDATE_INTERVAL = 10;

    public static final String LENOVO_K900 = "Lenovo K900";
    /**
     * On this model the manager registers itself on the rotation vector sensor instead of the
     * magnetic sensor in onResume.
     */
    public static final boolean USE_ROTATION_SENSOR_ACCURACY = Build.MODEL.equals(LENOVO_K900);

    public static final String SONY_XPERIA_Z1 = "C6903";
    /**
     * On this model, calibration-needed callbacks are suppressed and getCompassAccuracy always
     * reports HIGH. Calibration-no-longer-needed callbacks still fire.
     */
    public static final boolean DEVICE_MISREPORTS_ACCURACY = Build.MODEL.equals(SONY_XPERIA_Z1);

    /**
     * gimbal lock threshold(in rad) for pitch angle. Used to avoid unreliable results
     * in case when device is almost vertical
     */
    public static final float GIMBAL_LOCK_THRESHOLD = 0.17453292F; // 10 degrees

    public static final String SAMSUNG_GS4 = "GT-I95";

    /**
     * Baseline for the seconds reported in the first-calibration analytics event.
     */
    public final long m_compassCreationTime;
    /**
     * Set once that event is logged, so it is logged at most once per instance.
     */
    public boolean m_firstTimeCalibrated = false;

    /**
     * Functional mode of compass depending on the availability of sensors.
     */
    public enum CompassFunctionMode {
        /** Compass managers basic functionality is not available. */
        COMPASS_NOT_SUPPORTED,
        /** Only magnetic field with accelerometer or gravity sensor is available. */
        MAGNETIC_ACC_COMPASS,
        /**
         * We have all sensors: magnetic field with accelerometer or gravity +
         * rotation vector.
         */
        GYRO_FUSED_COMPASS
    }

    public CompassFunctionMode m_functionMode;

    /**
     * Sensor manager instance.
     */
    @NonNull
    public final SensorManager m_sensorManager;

    /**
     * Sensor for acquiring Earth's magnetic field data.
     */
    @Nullable
    public final Sensor m_magneticSensor;

    /**
     * Sensor that provides data from the accelerometer along with the effects of
     * gravity. Main purpose is to determine the direction of gravity.
     */
    @Nullable
    public final Sensor m_gravitySensor;

    /**
     * Rotation vectors in the form {@code [x * sin(θ/2), y * sin(θ/2), z *
     * sin(θ/2), cos(θ/2)]}.
     */
    @Nullable
    public final Sensor m_rotationSensor;

    /**
     * The accelerometer sensor. Used only if {@link #m_gravitySensor} is not
     * available.
     */
    @Nullable
    public final Sensor m_accelerometer;

    /**
     * Map for stopping registered sensor listeners.
     */
    @NonNull
    public final WeakHashMap<CompassListener, SensorEventListener> m_sensorsMap;

    /**
     * Map for shutting down task threads with sensor output frequency.
     */
    @NonNull
    public final WeakHashMap<CompassListener, ScheduledExecutorService> m_schedulersMap;

    /**
     * Recent gyro-based orientation. Measured in radians.
     */
    public volatile float m_gyroOrientation;

    /**
     * Recent orientation based on magnetic data. Measured in radians.
     */
    public volatile float m_orientation;

    /**
     * Comparisons rely on the SENSOR_STATUS_* constants rising with accuracy, from UNRELIABLE up
     * to HIGH. Because it starts at HIGH, the first-calibration event can only follow a drop and a
     * later rise.
     */
    public int m_lastAccuracy;

    /**
     * Each listener gets its own filter and last value, so one listener's history never smooths
     * another's output.
     */
    public class OrientationTaskBase {
        public float m_lastOrientation;

        public final CompassListener m_listener;

        public final AngleLowpassFilter m_lowpassFilter;

        public OrientationTaskBase(@NonNull final CompassListener listener) {
            // -1 lies outside the [0, 360) range that getAzimuthDegree returns, so the first
            // reading always notifies.
            m_lastOrientation = -1f;
            m_listener = listener;
            m_lowpassFilter = new AngleLowpassFilter();
        }

        /**
         * The filter returns (-π, π]. Declination is added after filtering, and the double modulo
         * folds negatives into [0, 360). Example: -5° + 2° = -3°, then -3 % 360 = -3, + 360 = 357,
         * and 357 % 360 = 357.
         */
        private float getAzimuthDegree(final float value) {
            final double degrees = Math.toDegrees(m_lowpassFilter.filter(value));
            return (float) (((degrees + m_magneticDeclination) % 360 + 360) % 360);
        }

        /**
         * Runs on the listener's scheduler thread. The callback fires only when the degree value
         * differs from the last one sent.
         */
        public void execute(final float value) {
            final float degree = getAzimuthDegree(value);
            if (Float.compare(m_lastOrientation, degree) != 0) {
                m_lastOrientation = degree;
                m_listener.onCompassOrientationChanged(m_lastOrientation);
            }
        }

    }

    /**
     * Executed to update listeners with recent orientation based on magnetic
     * data.
     */
    public class MagneticOrientationTask extends OrientationTaskBase implements Runnable {
        public MagneticOrientationTask(final CompassListener listener) {
            super(listener);
        }

        @Override
        public void run() {
            // Reads the volatile value written on the sensor handler thread. A value held between
            // sensor events is still fed to the filter every 10 ms, so the output settles on it.
            execute(m_orientation);
        }
    }

    /**
     * Executed to update listeners with recent rotation vector based orientation.
     */
    public class FusedOrientationTask extends OrientationTaskBase implements Runnable {
        public FusedOrientationTask(final CompassListener listener) {
            super(listener);
        }

        @Override
        public void run() {
            execute(m_gyroOrientation);
        }
    }

    /**
     * You need a lowpass filter for angle data because they wraparound from 2*PI to 0.
     * This means that the normal averaging can't be used.
     * Simple and efficient way of doing this is to average sine and cosine values,
     * and then reconstruct the angle.
     */
    public static final class AngleLowpassFilter {
        /**
         * Ten samples; at the 10 ms schedule this spans about 100 ms.
         */
        public static final int FILTER_LENGTH = 10;

        public float m_sumSin;
        public float m_sumCos;

        @NonNull
        public final ArrayDeque<Float> m_anglesQueue;

        private AngleLowpassFilter() {
            m_anglesQueue = new ArrayDeque<>();
        }

        /**
         * Averaging sin and cos keeps wraparound correct: 359° and 1° average to 0°, where a plain
         * mean would give 180°. The sample is added before dividing, so the queue size is never
         * zero here.
         */
        public float filter(final float angle) {
            m_sumSin += (float) Math.sin(angle);
            m_sumCos += (float) Math.cos(angle);

            m_anglesQueue.add(angle);
            // Once more than FILTER_LENGTH samples are held, the oldest is removed from both the
            // queue and the sums.
            if (m_anglesQueue.size() > FILTER_LENGTH) {
                final float oldAngle = m_anglesQueue.poll();
                m_sumSin = (float) (m_sumSin - Math.sin(oldAngle));
                m_sumCos = (float) (m_sumCos - Math.cos(oldAngle));
            }
            final float angleSin = m_sumSin / m_anglesQueue.size();
            final float angleCos = m_sumCos / m_anglesQueue.size();
            // Dividing by the size does not change the angle atan2 returns. Angles that cancel
            // out, such as 0° and 180° in equal numbers, leave both sums near zero and the result
            // unstable.
            return (float) Math.atan2(angleSin, angleCos);
        }
    }

    /** Holds compass listeners. */
    @NonNull
    public final ArrayList<CompassListener> m_compassListeners;

    /**
     * Probed once at construction. It decides whether rotation vectors are cut to four values.
     */
    public final boolean m_samsungBugPresent;

    /**
     * Indicates whether the compass manager is resumed.
     */
    public boolean m_isResumed;

    /**
     * Whether the magnetic compass should be running.
     *
     * If compass is not allowed to play, it's not resumed on next {@link #onResume()} call.
     */
    public boolean m_compassAllowed;
    
    /**
     * Current display rotation.
     */
    public int m_displayRotation;

    public final Display m_display;
    /**
     * Held as Object and cast when used. It is non-null only after the first onResume.
     */
    public Object m_displayListenerObject;

    /**
     * Application context. */
    @NonNull
    public Context m_context;

    /** Holds compass calibration listeners. */
    @NonNull
    public final ConcurrentMap<CompassCalibrationListener, Integer> m_calibrationListeners;

    /**
     * Latest values from the gravity sensor or the accelerometer.
     */
    @NonNull
    public final float[] m_gravityValues;

    /**
     * In degrees, added to every reported azimuth. It stays 0 until a valid position is known.
     */
    public float m_magneticDeclination;

    public Handler m_sensorEventHandler;
    /**
     * A new thread is created on each onResume; the field is set to null on onPause.
     */
    public HandlerThread m_sensorListenerThread;

    /**
     * Called when GPS has position data.
     */
    @NonNull
    public final PositioningManager.OnPositionChangedListener m_magneticDeclinationUpdater =
            new PositioningManager.OnPositionChangedListener() {
        @Override
        public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                GeoPosition geoPosition, boolean b) {
            // Only the first valid coordinate is used. The listener then removes itself, so the
            // declination is set once per registration.
            if (geoPosition != null && geoPosition.isValid()) {
                final GeoCoordinate position = geoPosition.getCoordinate();
                if (position != null && position.isValid()) {
                    updateMagneticDeclination(position);
                    PositioningManager.getInstance().removeListener(m_magneticDeclinationUpdater);
                }
            }
        }

        @SuppressWarnings("PMD.EmptyMethodInAbstractClassShouldBeAbstract")
        @Override
        public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                PositioningManager.LocationStatus locationStatus) {
        }

    };

    @SuppressWarnings("PMD.ExcessiveClassLength")
    public CompassManager(@NonNull Context context) {
        m_calibrationListeners = new ConcurrentHashMap<>();
        m_compassListeners = new ArrayList<>();
        m_gravityValues = new float[3];
        m_sensorsMap = new WeakHashMap<>();
        m_schedulersMap = new WeakHashMap<>();
        m_gyroOrientation = 0.0f;
        m_orientation = 0.0f;
        m_lastAccuracy = SensorManager.SENSOR_STATUS_ACCURACY_HIGH;
        m_compassAllowed = true;
        m_magneticDeclination = 0;
        
        // The application context is kept so the manager does not retain an Activity.
        m_context = context.getApplicationContext();

        m_display = ((WindowManager) m_context.getSystemService(Context.WINDOW_SERVICE))
                .getDefaultDisplay();

        m_sensorManager = (SensorManager) m_context.getSystemService(Context.SENSOR_SERVICE);
        m_magneticSensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD);
        m_gravitySensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_GRAVITY);
        m_rotationSensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        m_accelerometer = m_sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);

        // && binds before ||. The compass is unsupported when there is no magnetometer, or when
        // there is neither a gravity sensor nor an accelerometer. Mode selection happens only
        // here.
        if (m_magneticSensor == null || m_gravitySensor == null && m_accelerometer == null) {
            m_functionMode = CompassFunctionMode.COMPASS_NOT_SUPPORTED;
        } else if (m_rotationSensor == null) { // only magnetic+acc is available
            m_functionMode = CompassFunctionMode.MAGNETIC_ACC_COMPASS;
        } else { // we have all sensors - fusion possible
            m_functionMode = CompassFunctionMode.GYRO_FUSED_COMPASS;
        }

        // check if this device has samsung bug with sensor rotation matrix
        m_samsungBugPresent = checkForSamsungBug();

        m_compassCreationTime = System.nanoTime();
    }

    /**@return a new HandlerThread, ready to be used by CompassManager */
    @NonNull
    public HandlerThread createCompassSensorListenerThread() {
        return new HandlerThread("CompassSensorListenerThread");
    }

    /**
     * Accuracy values are ordered ints. On a rise, listeners whose threshold lies in (old, new]
     * are told calibration is no longer needed. On a drop, every listener whose threshold is above
     * the new value is told it is needed, so successive drops can repeat that call. Example with
     * threshold MEDIUM: HIGH to LOW fires needed, and LOW to HIGH fires no-longer-needed.
     */
    private void checkAccuracy(final int accuracy) {
        final int oldAccuracy = m_lastAccuracy;
        m_lastAccuracy = accuracy;
        if (oldAccuracy < m_lastAccuracy) {
            for (Map.Entry<CompassCalibrationListener, Integer> entry :
                    m_calibrationListeners.entrySet()) {
                final int calibrationAccuracy = entry.getValue();
                if (oldAccuracy < calibrationAccuracy && calibrationAccuracy <= m_lastAccuracy) {
                    entry.getKey().onCompassCalibrationNoLongerNeeded();
                }
            }
            if (!m_firstTimeCalibrated) {
                // Whole seconds from construction to the first accuracy rise, rounded to the
                // nearest second.
                final int calibrationTime = Math.round((System.nanoTime() - m_compassCreationTime)
                        / (float) BILLION);
                Analytics.log(new AnalyticsEvent.CompassCalibrated(calibrationTime));
                m_firstTimeCalibrated = true;
            }
        } else if (m_lastAccuracy < oldAccuracy) {
            for (Map.Entry<CompassCalibrationListener, Integer> entry :
                    m_calibrationListeners.entrySet()) {
                if (m_lastAccuracy < entry.getValue() && !DEVICE_MISREPORTS_ACCURACY) {
                    entry.getKey().onCompassCalibrationNeeded();
                }
            }
        }
    }

    /**
     * Overrides the reported value on the model that misreports accuracy; the stored value is
     * still tracked.
     */
    public int getCompassAccuracy() {
        return DEVICE_MISREPORTS_ACCURACY ? SensorManager.SENSOR_STATUS_ACCURACY_HIGH
                : m_lastAccuracy;
    }

    /**
     * Some samsung galaxy 4 mobiles(and maybe other) have a bug with sensor rotation matrix value
     * and {@link SensorManager#getRotationMatrixFromVector(float[], float[])} call throws {@link IllegalArgumentException}.
     * @return true if this App is running on a problematic device
     */
    private boolean checkForSamsungBug() {
        // Probes with a five-element vector; an IllegalArgumentException marks a device that needs
        // four-element vectors.
        final float[] r = new float[9];
        final float[] values = new float[5];
        try {
            SensorManager.getRotationMatrixFromVector(r, values);
        } catch (IllegalArgumentException e) {
            return true;
        }
        return false;
    }

    @SuppressWarnings({"PMD.NullAssignment", "PMD.AvoidReassigningParameters"})
    private float getOrientation(@NonNull float[] r) {
        float[] orthogonalizedR = null;
        switch (m_displayRotation) {
            case Surface.ROTATION_90:
                orthogonalizedR = new float[9];
                SensorManager.remapCoordinateSystem(r, SensorManager.AXIS_Y,
                        SensorManager.AXIS_MINUS_X, orthogonalizedR);
                break;
            case Surface.ROTATION_270:
                orthogonalizedR = new float[9];
                SensorManager.remapCoordinateSystem(r, SensorManager.AXIS_MINUS_Y,
                        SensorManager.AXIS_X, orthogonalizedR);
        }

        if (orthogonalizedR == null) {
            orthogonalizedR = r.clone();
        }
        final float[] values = new float[3];
        SensorManager.getOrientation(orthogonalizedR, values);

        //make sure gimbal lock doesn't produce unreliable results
        if (Math.asin(orthogonalizedR[8]) < GIMBAL_LOCK_THRESHOLD) {
            return (float) Math.atan2(-orthogonalizedR[2], -orthogonalizedR[5]);
        }
        return values[0];
    }

    /**
     * Handle event from accelerometer or gravity sensor.
     */
    @SuppressWarnings("PMD.UseArrayCopy")
    private void handleGravityEvent(@NonNull final SensorEvent event) {
        // The values are copied because the event object stays owned by the framework. This array
        // is shared by every per-listener sensor callback.
        m_gravityValues[0] = event.values[0];
        m_gravityValues[1] = event.values[1];
        m_gravityValues[2] = event.values[2];
    }

    /**
     * Handle event from magnetic sensor.
     * @param event event object.
     */
    private void handleMagneticFieldEvent(@NonNull final SensorEvent event) {
        // Accuracy is checked before the null guard, so it is tracked even for events without
        // values.
        checkAccuracy(event.accuracy);
        if (event.values == null) {
            return;
        }
        final float[] r = new float[9];
        // getRotationMatrix fails when no usable gravity vector is stored, e.g. before the first
        // gravity event. The previous m_orientation is then kept.
        if (!SensorManager.getRotationMatrix(r, null, m_gravityValues, event.values)) {
            return;
        }
        m_orientation = getOrientation(r);
    }

    /**
     * Handle event from rotation vector sensor.
     */
    private void handleRotationEvent(@NonNull final SensorEvent event) {
        if (event.values == null) {
            return;
        }
        final float[] r = new float[9];
        if (m_samsungBugPresent && event.values.length > 4) {
            // Devices with the samsung bug reject rotation vectors with more than 4 values,
            // so only the first 4 values are passed on.
            final float[] values = new float[4];
            System.arraycopy(event.values, 0, values, 0, values.length);
            SensorManager.getRotationMatrixFromVector(r, values);
        } else {
            SensorManager.getRotationMatrixFromVector(r, event.values);
        }

        m_gyroOrientation = getOrientation(r);
    }

    /**
     * @param listener {@link CompassListener} to be added.
     */
    private void createMagneticCompass(@NonNull final CompassListener listener) {
        // Sensor callbacks run on the handler thread created in onResume, so that thread must
        // exist before this is called.
        if (!isCompassAvailable()) {
            return;
        }
        final SensorEventListener sensorListener = new SensorEventListener() {

            @Override
            public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
                //Nothing to do here
            }

            @Override
            public void onSensorChanged(final SensorEvent event) {
                switch (event.sensor.getType()) {
                    case Sensor.TYPE_GRAVITY:
                    case Sensor.TYPE_ACCELEROMETER:
                        handleGravityEvent(event);
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        handleMagneticFieldEvent(event);
                        break;
                    default:
                        // this shouldn't happen normally
                }
            }
        };
        // Gravity is preferred. The constructor's mode check ensures the accelerometer is present
        // when gravity is missing.
        if (m_gravitySensor != null) {
            m_sensorManager.registerListener(sensorListener, m_gravitySensor,
                    SensorManager.SENSOR_DELAY_GAME, m_sensorEventHandler);
        } else {
            m_sensorManager.registerListener(sensorListener, m_accelerometer,
                    SensorManager.SENSOR_DELAY_GAME, m_sensorEventHandler);
        }
        m_sensorManager.registerListener(sensorListener, m_magneticSensor,
                SensorManager.SENSOR_DELAY_GAME, m_sensorEventHandler);
        m_sensorsMap.put(listener, sensorListener);

        // One scheduler thread per listener; it is shut down in removeCompass.
        final ScheduledExecutorService scheduler =
                NamedExecutors.newSingleThreadScheduledExecutor(LOG_TAG);
        final Runnable task = new MagneticOrientationTask(listener);
        scheduler.scheduleWithFixedDelay(task, ORIENTATION_TASK_START_DELAY,
                LISTENER_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
        m_schedulersMap.put(listener, scheduler);
    }

    /**
     * @param listener {@link CompassListener} to be added.
     */
    private void createGyroFusedCompass(@NonNull final CompassListener listener) {
        if (!isCompassAvailable()) {
            return;
        }
        final SensorEventListener sensorListener = new SensorEventListener() {

            @Override
            public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
                // Nothing to do here.
            }

            @Override
            public void onSensorChanged(final SensorEvent event) {
                switch (event.sensor.getType()) {
                    case Sensor.TYPE_GRAVITY:
                    case Sensor.TYPE_ACCELEROMETER:
                        handleGravityEvent(event);
                        break;
                    case Sensor.TYPE_MAGNETIC_FIELD:
                        handleMagneticFieldEvent(event);
                        break;
                    case Sensor.TYPE_ROTATION_VECTOR:
                        handleRotationEvent(event);
                        break;
                    default:
                        // this shouldn't happen normally
                }
            }
        };
        if (m_gravitySensor != null) {
            m_sensorManager.registerListener(sensorListener, m_gravitySensor,
                    SensorManager.SENSOR_DELAY_GAME, m_sensorEventHandler);
        } else {
            m_sensorManager.registerListener(sensorListener, m_accelerometer,
                    SensorManager.SENSOR_DELAY_GAME, m_sensorEventHandler);
        }
        // Only gravity or the accelerometer and the rotation vector are registered here, so this
        // mode's task reads m_gyroOrientation.
        m_sensorManager.registerListener(sensorListener, m_rotationSensor,
                SensorManager.SENSOR_DELAY_GAME, m_sensorEventHandler);

        final ScheduledExecutorService scheduler =
                NamedExecutors.newSingleThreadScheduledExecutor(LOG_TAG);
        final Runnable task = new FusedOrientationTask(listener);
        scheduler.scheduleWithFixedDelay(task, ORIENTATION_TASK_START_DELAY,
                LISTENER_UPDATE_INTERVAL, TimeUnit.MILLISECONDS);
        m_sensorsMap.put(listener, sensorListener);
        m_schedulersMap.put(listener, scheduler);
    }

    /**
     * Undoes create*Compass. A listener with no sensor entry is ignored.
     */
    private void removeCompass(@NonNull final CompassListener listener) {
        if (!m_sensorsMap.containsKey(listener)) {
            // no compass was created for this listener
            return;
        }
        // Unregistering without a sensor removes this callback from every sensor it was registered
        // on.
        m_sensorManager.unregisterListener(m_sensorsMap.get(listener));
        m_sensorsMap.remove(listener);

        final ScheduledExecutorService scheduler = m_schedulersMap.get(listener);
        if (scheduler != null) {
            // shutdown lets a running task finish but starts no new runs.
            scheduler.shutdown();
            m_schedulersMap.remove(listener);
        }
    }

    public boolean isResumed() {
        return m_isResumed;
    }

    /**
     * @return true if compass service is available for this device.
     */
    public boolean isCompassAvailable() {
        if (m_functionMode == CompassFunctionMode.COMPASS_NOT_SUPPORTED) {
            return false;
        }
        if (!m_compassAllowed) {
            return false;
        }
        return true;
    }

    /**
     * Sets whether the magnetic compass should be running.
     *
     * @param compassAllowed new compass state.
     */
    public void setCompassAllowed(final boolean compassAllowed) {
        m_compassAllowed = compassAllowed;
    }

    /**
     * Tries to add <code>listener</code> to the managed list of {@link CompassListener}s. Must be
     * called AFTER {@link #onResume()} to create the appropriate {@link SensorEventListener} and
     * {@link ScheduledExecutorService} instances.
     * @param listener {@link CompassListener} to be added.
     */
    public synchronized void registerCompassListener(@NonNull CompassListener listener) {
        // Ignored silently when the compass is unavailable or the listener is already added.
        // Before onResume, or after onPause, the precondition fails.
        if (!isCompassAvailable()) {
            return;
        }
        if (m_compassListeners.contains(listener)) {
            return;
        }
        Preconditions.checkNotNull(m_sensorListenerThread,
                "CompassManager needs to be resumed before creating listeners");
        if (m_functionMode == CompassFunctionMode.GYRO_FUSED_COMPASS) {
            createGyroFusedCompass(listener);
        } else {
            createMagneticCompass(listener);
        }
        // The listener is added only after its compass was created, so it keeps the membership
        // check in unregister accurate.
        m_compassListeners.add(listener);
    }

    /**
     * Removes <code>listener</code> from the compass, if it was previously added by
     * {@link #registerCompassListener(CompassListener)}.
     * @param listener {@link CompassListener} to be removed
     */
    public synchronized void unregisterCompassListener(@NonNull CompassListener listener) {
        if (!m_compassListeners.contains(listener)) {
            return;
        }
        removeCompass(listener);
        m_compassListeners.remove(listener);
    }

    /**@see android.app.Activity#onPause()*/
    public void onPause() {
        // Only this manager's own accuracy registration is removed here. Per-listener sensor
        // registrations and schedulers end only through unregisterCompassListener.
        m_isResumed = false;
        m_sensorManager.unregisterListener(this);
        if (m_sensorListenerThread != null) {
            m_sensorListenerThread.quit();
            m_sensorListenerThread = null;
        }

        PositioningManager.getInstance().removeListener(m_magneticDeclinationUpdater);
        if (m_displayListenerObject != null) {
            final DisplayManager dm = (DisplayManager) m_context.getSystemService(Context.DISPLAY_SERVICE);
            dm.unregisterDisplayListener((DisplayManager.DisplayListener) m_displayListenerObject);
        }
    }

    /**
     * @see android.app.Activity#onResume()
     */
    @SuppressWarnings({"PMD.NullAssignment"})
    public void onResume() {
        m_isResumed = true;

        // The declination is updated even when the compass is unavailable.
        final GeoCoordinate currentPosition = PositioningManagerAdapter.getCurrentPosition();
        if (currentPosition != null && currentPosition.isValid()) {
            updateMagneticDeclination(currentPosition);
        } else {
            // Registered through a WeakReference; the final field keeps the updater alive as long
            // as this manager.
            PositioningManager.getInstance().addListener(
                    new WeakReference<PositioningManager.OnPositionChangedListener>(
                            m_magneticDeclinationUpdater));
        }

        if (!isCompassAvailable()) {
            return;
        }

        // Resuming twice without a pause quits the earlier thread before replacing it.
        if (m_sensorListenerThread != null) {
            m_sensorListenerThread.quit();
        }

        m_sensorListenerThread = createCompassSensorListenerThread();
        m_sensorListenerThread.start();
        m_sensorEventHandler = new Handler(m_sensorListenerThread.getLooper());

        if (USE_ROTATION_SENSOR_ACCURACY && m_rotationSensor != null) {
            m_sensorManager.registerListener(this, m_rotationSensor, SENSOR_SLEEP_RATE,
                    m_sensorEventHandler);
        } else {
            m_sensorManager.registerListener(this, m_magneticSensor, SENSOR_SLEEP_RATE,
                    m_sensorEventHandler);
        }

        final DisplayManager dm = (DisplayManager) m_context.getSystemService(Context.DISPLAY_SERVICE);
        if (m_displayListenerObject != null) {
            dm.unregisterDisplayListener((DisplayManager.DisplayListener) m_displayListenerObject);
        }
        // m_displayRotation is read here and then updated on each display-changed event.
        m_displayRotation = m_display.getRotation();
        m_displayListenerObject = new DisplayManager.DisplayListener() {

            @Override
            public void onDisplayAdded(int displayId) {
            }

            @Override
            public void onDisplayChanged(int displayId) {
                m_displayRotation = m_display.getRotation();
            }

            @Override
            public void onDisplayRemoved(int displayId) {
            }
        };
        // new Handler() binds to the calling thread's Looper, so onResume must run on a thread
        // that has one.
        dm.registerDisplayListener((DisplayManager.DisplayListener) m_displayListenerObject, new Handler());
    }

    @Override
    public void onAccuracyChanged(@NonNull final Sensor sensor, final int accuracy) {
        // Only magnetic sensor accuracy feeds calibration tracking.
        switch (sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                checkAccuracy(accuracy);
                break;
            default:
                break;
        }
    }

    @Override
    public void onSensorChanged(@NonNull final SensorEvent event) {
        switch (event.sensor.getType()) {
            case Sensor.TYPE_MAGNETIC_FIELD:
                checkAccuracy(event.accuracy);
                break;
            default:
                break;
        }

    }

    /**
     * Registers listener to listen for accuracy changes.
     *
     * If compass is not available, the <code>listener</code> is not added.
     * @param listener listener to be registered.
     * @param compassCalibrationNeedThreshold minimum acceptable compass accuracy.
     */
    public void registerCalibrationListener(@NonNull CompassCalibrationListener listener,
                                            int compassCalibrationNeedThreshold) {
        if (!isCompassAvailable()) {
            return;
        }
        // An existing threshold is kept on repeat registration, but the immediate needed-check
        // below still runs with the new threshold.
        m_calibrationListeners.putIfAbsent(listener, compassCalibrationNeedThreshold);
        // A new listener learns at once whether calibration is already needed; it gets no callback
        // when accuracy is sufficient.
        if (m_lastAccuracy < compassCalibrationNeedThreshold && !DEVICE_MISREPORTS_ACCURACY) {
            listener.onCompassCalibrationNeeded();
        }
    }

    /**
     * Stop listening for accuracy change.
     * @param listener listener to be removed.
     */
    public void unregisterCalibrationListener(@NonNull CompassCalibrationListener listener) {
        m_calibrationListeners.remove(listener);
    }

    /**
     * The base component performs simple lowpass filtering of raw sensor data.
     * Without that processing results are very noisy.
     */
    public interface CompassListener {
        /**
         * Notification about compass value change.
         * @param degree new compass value.
         */
        void onCompassOrientationChanged(final float degree);
    }

    /**
     * Notification listeners for accuracy change.
     */
    public interface CompassCalibrationListener {
        /**
         * Notification for accuracy decrease.
         */
        void onCompassCalibrationNeeded();

        /**
         * Notification for accuracy increase.
         */
        void onCompassCalibrationNoLongerNeeded();
    }

    private void updateMagneticDeclination(@NonNull final GeoCoordinate position) {
        if (!position.isValid()) {
            return;
        }
        // Altitude is in metres and time in epoch milliseconds. The resulting declination is in
        // degrees, positive east.
        GeomagneticField gmf = new GeomagneticField(
                (float) position.getLatitude(),
                (float) position.getLongitude(),
                (float) position.getAltitude(),
                System.currentTimeMillis());
        m_magneticDeclination = gmf.getDeclination();
    }
}
