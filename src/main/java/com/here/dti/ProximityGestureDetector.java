/*
 * Turns proximity sensor readings into wave gestures: a near reading that lasts between 50 and 500
 * ms and then turns far notifies every registered listener. The sensor is registered only while a
 * proximity sensor exists, at least one listener is present, the hands-free feature flag is on and
 * the motion recognition setting is on; adding or removing a listener and changing the setting
 * re-check this. m_lastValueWasNear and m_nearValueStartTime carry state between readings and are
 * reset whenever the sensor stops.
 */
package com.here.dti;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.here.components.HereComponentsFeatures;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class ProximityGestureDetector {

    private static final String TAG = "ProximityGestureDtr";
    /**
     * Bounds are exclusive and in nanoseconds to match SensorEvent.timestamp.
     */
    private static final long MIN_DURATION_NS = TimeUnit.MILLISECONDS.toNanos(50);
    private static final long MAX_DURATION_NS = TimeUnit.MILLISECONDS.toNanos(500);

    private final Context m_context;
    private final SensorManager m_sensorManager;
    private final Sensor m_proximitySensor;
    private final List<Listener> m_listeners = new ArrayList<>();
    private final float m_farValue;
    private final BooleanPersistentValue m_motionRecognitionEnabled;

    private boolean m_running;
    private long m_nearValueStartTime;
    private boolean m_lastValueWasNear;

    private final SensorEventListener m_sensorListener = new SensorEventListener() {
        @Override
        public void onSensorChanged(SensorEvent sensorEvent) {
            // Any reading below the sensor's maximum range counts as near.
            boolean valueIsNear = sensorEvent.values[0] < m_farValue;
            onValueChanged(valueIsNear, sensorEvent.timestamp);
        }

        @Override
        public void onAccuracyChanged(Sensor sensor, int i) {
        }
    };

    private final PersistentValueChangeListener<Boolean> m_settingListener =
            enabled -> startOrStopIfNeeded();

    public ProximityGestureDetector(Context context) {
        m_context = context.getApplicationContext();
        m_sensorManager = (SensorManager) m_context.getSystemService(Context.SENSOR_SERVICE);
        m_proximitySensor = m_sensorManager.getDefaultSensor(Sensor.TYPE_PROXIMITY);
        // The value 1 is used only when there is no sensor, and then startOrStopIfNeeded never
        // registers, so it is never compared.
        m_farValue = (m_proximitySensor == null) ? 1 : m_proximitySensor.getMaximumRange();
        m_motionRecognitionEnabled =
                DtiPersistentValueGroup.getInstance().motionRecognitionEnabled;

        // Added once here and never removed, so setting changes are followed for the detector's
        // whole life.
        m_motionRecognitionEnabled.addListener(m_settingListener);
    }

    public void addListener(Listener listener) {
        // Duplicates are ignored, so a listener is notified at most once per wave.
        if (!m_listeners.contains(listener)) {
            m_listeners.add(listener);
            startOrStopIfNeeded();
        }
    }

    public void removeListener(Listener listener) {
        if (m_listeners.remove(listener)) {
            startOrStopIfNeeded();
        }
    }

    private void startOrStopIfNeeded() {
        // m_running keeps registration and unregistration paired, so each happens only on a change
        // of state.
        boolean startNeeded = m_proximitySensor != null
                && !m_listeners.isEmpty()
                && HereComponentsFeatures.isDtiHandsFreeEnabled()
                && m_motionRecognitionEnabled.get();
        if (startNeeded && !m_running) {
            m_running = true;
            m_sensorManager.registerListener(
                    m_sensorListener,
                    m_proximitySensor,
                    SensorManager.SENSOR_DELAY_NORMAL);
        } else if (!startNeeded && m_running) {
            m_running = false;
            m_sensorManager.unregisterListener(m_sensorListener);
            // Clearing the state stops a near reading from before the stop pairing with a far
            // reading after a restart.
            m_lastValueWasNear = false;
            m_nearValueStartTime = 0;
        }
    }

    void onValueChanged(boolean isNear, long timestamp) {
        if (isNear) {
            // Repeated near readings keep the first start time, so the duration covers the whole
            // near period.
            if (!m_lastValueWasNear) {
                // 1) a near value followed by a far value is a wave
                m_nearValueStartTime = timestamp;
            }
        } else {
            if (m_lastValueWasNear) {
                // 2) near value must last less than 500ms and more than 50ms to be a wave.
                long nearTimeDuration = timestamp - m_nearValueStartTime;
                // Near at 1,000,000,000 ns then far at 1,200,000,000 ns gives 200,000,000 ns (200
                // ms), inside the bounds, so it is a wave; a far reading 30 ms or 600 ms after the
                // near one is ignored.
                if (MIN_DURATION_NS < nearTimeDuration && nearTimeDuration < MAX_DURATION_NS) {
                    // Valid wave detected!
                    for (int i = 0; i < m_listeners.size(); i++) {
                        m_listeners.get(i).onWaveDetected();
                    }
                }
                m_nearValueStartTime = 0;
            }
        }

        m_lastValueWasNear = isNear;
    }

    public interface Listener {

        void onWaveDetected();
    }
}
