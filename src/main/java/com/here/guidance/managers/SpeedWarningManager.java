/*
 * Bridges the navigation SDK's speed-warning callbacks and the user's speed-limit alert
 * preferences. The constructor registers with the SDK through a weak reference and with four
 * preference values, so any change to them re-applies the SDK options through
 * setSpeedWarningOptions(). destroy() undoes all of these registrations. The current warning is
 * set when the SDK reports the limit exceeded and cleared when it reports the end, and each change
 * is passed to listeners, where null means no warning.
 */
package com.here.guidance.managers;

import androidx.annotation.NonNull;

import com.here.android.mpa.guidance.NavigationManager;
import com.here.experience.incar.GuidancePersistentValueGroup;
import com.here.components.preferences.PersistentValueChangeListener;

import java.lang.ref.WeakReference;
import java.util.EnumSet;
import java.util.concurrent.CopyOnWriteArrayList;

public class SpeedWarningManager extends NavigationManager.SpeedWarningListener {

    public static final String LOG_TAG = "SpeedWarningManager";

    /** Value to accept delta between SDK high speed boundary and settings value.
     *  1km/h
     */
    public static final float HIGH_SPEED_BOUNDARY_DELTA_MS = 0.2777778f;

    public CopyOnWriteArrayList<SpeedWarningListener> m_listeners =
            new CopyOnWriteArrayList<SpeedWarningListener>();

    /**
     * The active warning, or null. It is read and written under this instance's lock.
     */
    public SpeedWarning m_speedWarning;

    @NonNull
    public final NavigationManager m_navigationManager;

    @NonNull
    public final GuidancePersistentValueGroup m_guidancePreferences;

    /**
     * Kept in fields so destroy() can remove the very same listener objects. One float listener is
     * shared by three preferences.
     */
    public PersistentValueChangeListener<Boolean> m_preferenceBoolListener;
    public PersistentValueChangeListener<Float> m_preferenceFloatListener;

    public static class SpeedWarning {
        public final String roadName;
        public final float speedLimit;

        public SpeedWarning(final String roadName, final float speedLimit) {
            this.roadName = roadName;
            this.speedLimit = speedLimit;
        }
    }

    public interface SpeedWarningListener {
        void onSpeedWarning(final SpeedWarning speedWarning);
    }

    public SpeedWarningManager(@NonNull final NavigationManager navigationManager,
            @NonNull final GuidancePersistentValueGroup guidancePreferences) {
        m_navigationManager = navigationManager;
        m_guidancePreferences = guidancePreferences;
        m_navigationManager.addSpeedWarningListener(new WeakReference<NavigationManager.SpeedWarningListener>(this));
        m_preferenceBoolListener = new PersistentValueChangeListener<Boolean>(){
            @Override
            public void onPreferenceValueChanged(Boolean newValue) {
                setSpeedWarningOptions();
            }
        };
        m_preferenceFloatListener = new PersistentValueChangeListener<Float>(){
            @Override
            public void onPreferenceValueChanged(Float newValue) {
                setSpeedWarningOptions();
            }
        };
        GuidancePersistentValueGroup preferences = m_guidancePreferences;
        preferences.SpeedLimitAlertEnabled.addListener(m_preferenceBoolListener);
        preferences.SpeedLimitAlertHighBoundaryMs.addListener(m_preferenceFloatListener);
        preferences.SpeedLimitAlertLowMs.addListener(m_preferenceFloatListener);
        preferences.SpeedLimitAlertHighMs.addListener(m_preferenceFloatListener);
        // Applied once here, so the SDK matches the stored preferences before any preference
        // changes.
        setSpeedWarningOptions();
    }

    public void addListener(@NonNull final SpeedWarningListener listener) {
        // addIfAbsent keeps a listener from being registered twice.
        m_listeners.addIfAbsent(listener);
    }

    public void destroy() {
        m_listeners.clear();
        m_navigationManager.removeSpeedWarningListener(this);
        GuidancePersistentValueGroup preferences = m_guidancePreferences;
        preferences.SpeedLimitAlertEnabled.removeListener(m_preferenceBoolListener);
        preferences.SpeedLimitAlertHighBoundaryMs.removeListener(m_preferenceFloatListener);
        preferences.SpeedLimitAlertLowMs.removeListener(m_preferenceFloatListener);
        preferences.SpeedLimitAlertHighMs.removeListener(m_preferenceFloatListener);
    }

    public synchronized SpeedWarning getSpeedWarning() {
        return m_speedWarning;
    }

    /**
     * Clears the warning without notifying listeners, unlike resetSpeedWarning().
     */
    public synchronized void nullifySpeedWarning() {
        m_speedWarning = null;
    }

    @Override
    public synchronized void onSpeedExceeded(final String roadName, final float speedLimit) {
        // Listeners are called while this instance's lock is held, so other synchronized calls
        // from other threads wait until the loop ends.
        m_speedWarning = new SpeedWarning(roadName, speedLimit);

        for (SpeedWarningListener listener : m_listeners) {
            listener.onSpeedWarning(m_speedWarning);
        }
    }

    @Override
    public synchronized void onSpeedExceededEnd(final String roadName, final float speedLimit) {
        m_speedWarning = null;

        for (SpeedWarningListener listener : m_listeners) {
            listener.onSpeedWarning(null);
        }
    }

    public void removeListener(@NonNull final SpeedWarningListener listener) {
        m_listeners.remove(listener);
    }

    public synchronized void resetSpeedWarning() {
        // Notifies only when a warning is active, so resetting with no warning produces no
        // callbacks.
        if (m_speedWarning != null) {
            onSpeedExceededEnd(m_speedWarning.roadName, m_speedWarning.speedLimit);
        }
    }

    public synchronized void setSpeedWarningAudioEnabled(final boolean enable) {

        // Only the two speed-related events are changed, and the rest of the enabled set is passed
        // back as it was read.
        EnumSet<NavigationManager.AudioEvent> audioEventsSet = m_navigationManager.getEnabledAudioEvents();

        if (enable) {
            audioEventsSet.add(NavigationManager.AudioEvent.SPEED_LIMIT);
            audioEventsSet.add(NavigationManager.AudioEvent.SAFETY_SPOT);
        } else {
            audioEventsSet.remove(NavigationManager.AudioEvent.SPEED_LIMIT);
            audioEventsSet.remove(NavigationManager.AudioEvent.SAFETY_SPOT);
        }

        m_navigationManager.setEnabledAudioEvents(audioEventsSet);
    }

    public synchronized void setSpeedWarningOptions() {
        if (m_guidancePreferences.SpeedLimitAlertEnabled.get()) {
            final float lowSpeedOffset =
                    m_guidancePreferences.SpeedLimitAlertLowMs.get();
            final float highSpeedOffset =
                    m_guidancePreferences.SpeedLimitAlertHighMs.get();
            // SpeedLimitAlertHighBoundaryMs is separation speed between low and high speed
            // offsets. Offsets are applied in separate overlapping scales for low and high speed.
            // Those two scales - low and high - are overlapping with
            // (HighBoundary - OtherScale.HighBoundary)
            // . Using simple linear region inside the SDK, we can replicate behavior of the two
            // scales of our preferences. Therefore when both scales are overlapping the both
            // offsets must be applied over the current speed limit. If it's outside overlapping
            // region only one offset can be applied.
            final float highSpeedBoundary =
                    m_guidancePreferences.SpeedLimitAlertHighBoundaryMs.get()
                    - HIGH_SPEED_BOUNDARY_DELTA_MS;

            m_navigationManager.setSpeedWarningEnabled(true);

            m_navigationManager.setSpeedWarningOptions(
                    lowSpeedOffset, highSpeedOffset, highSpeedBoundary);

            // SpeedLimitSoundAlertEnabled is not one of the four watched preferences, so it is
            // read again only when this method runs.
            setSpeedWarningAudioEnabled(m_guidancePreferences.SpeedLimitSoundAlertEnabled.get());

            return;
        }

        // When alerts are off, any active warning is ended and listeners receive null before the
        // SDK warning is switched off.
        resetSpeedWarning();
        m_navigationManager.setSpeedWarningEnabled(false);
    }
}
