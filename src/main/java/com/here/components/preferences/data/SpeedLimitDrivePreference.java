/*
 * Holds a pair of speed limit values, each backed by its own persistent float, together with a
 * unit, a limit boundary and title and subtitle resources used to show them. The constructor and
 * startListeningOnPreference copy each persistent value into a two-slot array. Per-value listeners
 * then rebuild that array whenever either stored value changes and forward the new pair to the
 * preference listener. onSet records the pending pair and, when requirements allow, writes each
 * changed slot back asynchronously. The fluent setters return this so title, subtitles, unit and
 * boundary can be chained after construction.
 */
package com.here.components.preferences.data;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.units.UnitSystem;
import com.here.components.preferences.EnumPersistentValue;
import com.here.components.preferences.FloatPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.utils.Preconditions;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;

/**
 * Speed limit preference.
 * This preference allows a selecting two inter-dependent speed limit values.
 */
public class SpeedLimitDrivePreference
    extends BasePreference<Float[], FloatPersistentValue[]> {
    public EnumPersistentValue<UnitSystem> m_unit;
    public FloatPersistentValue m_limitBoundary;
    /**
     * Serialises the two change callbacks, so each one reads the other slot and replaces the array
     * without losing an update made at the same moment.
     */
    private final Object m_valueLock = new Object();
    public int m_title = 0;
    /**
     * One string resource per slot; 0 means no subtitle and makes getSubtitle return an empty
     * string.
     */
    public int[] m_subtitles = new int[] { 0, 0 };
    /**
     * Keyed by the persistent value, so each of the two listeners can be found again when it is
     * registered.
     */
    public HashMap<FloatPersistentValue, PersistentValueChangeListener<Float>> m_listenersMap =
            new HashMap<>();

    public SpeedLimitDrivePreference(final FloatPersistentValue[] data) {
        super(data);

        // Fixes the value array at two slots before copying; the index check in setValue measures
        // against this length, so data with more than two entries fails the check.
        setValue(new Float[2]);
        for (int index = 0; index < data.length; index++) {
            setValue(index, data[index].getValue());
        }
    }

    /**
     * Validates index against the length of the current value array, with a message naming the
     * class, the calling method and the index.
     */
    private void checkIndexPreconditions(final int index, @NonNull final String method) {
        Preconditions.checkElementIndex(index, getValue().length,
                SpeedLimitDrivePreference.class.getSimpleName() + "." + method
                        + ": No element with index=" + index);
    }

    private void setValue(final int index, final Float value) {
        checkIndexPreconditions(index, "onSet()");
        // Writes one slot in place rather than replacing the array.
        getValue()[index] = value;
    }

    public Float getLimitBoundary() {
        // m_limitBoundary holds nothing until setLimitBoundary is called.
        return m_limitBoundary.get();
    }

    public String getSubtitle(final Context context, final int index) {
        // The index is checked against the value array, whose length of two matches m_subtitles.
        checkIndexPreconditions(index, "getSubtitle()");
        if (m_subtitles[index] == 0) {
            return "";
        }

        return context.getString(m_subtitles[index]);
    }

    public String getTitle(final Context context) {
        if (m_title == 0) {
            return "";
        }

        return context.getString(m_title);
    }

    public UnitSystem getUnit() {
        return m_unit.get();
    }

    public SpeedLimitDrivePreference setLimitBoundary(
        final FloatPersistentValue persistentValue) {

        m_limitBoundary = persistentValue;
        return this;
    }

    public SpeedLimitDrivePreference setSubtitle(final int index, final int subtitle) {
        checkIndexPreconditions(index, "setSubtitle()");
        m_subtitles[index] = subtitle;
        return this;
    }

    public SpeedLimitDrivePreference setTitle(final int title) {
        m_title = title;
        return this;
    }

    public SpeedLimitDrivePreference setUnit(
        final EnumPersistentValue<UnitSystem> persistentValue) {

        m_unit = persistentValue;
        return this;
    }

    @Override
    public void startListeningOnPreference() {
        // We need a separate listener for each persistent value:
        m_listenersMap.put(getPersistentValue()[0], new PersistentValueChangeListener<Float>() {
            @Override
            public void onPreferenceValueChanged(final Float newValue) {
                synchronized (m_valueLock) {
                    // Built as a new array rather than written in place, with slot 1 taken from
                    // the current value, so only slot 0 changes.
                    final Float[] value = new Float[] { newValue, getValue()[1] };
                    setValue(value);
                    // isNotifyingNeeded is given the fresh pair, and the listener hears of it only
                    // when that check allows.
                    if (isNotifyingNeeded(value) && getListener() != null) {
                        getListener().onPreferenceValueChanged(getValue());
                    }
                }
            }
        });

        m_listenersMap.put(getPersistentValue()[1], new PersistentValueChangeListener<Float>() {
            @Override
            public void onPreferenceValueChanged(final Float newValue) {
                synchronized (m_valueLock) {
                    // The mirror of the first listener: slot 0 is kept and only slot 1 takes the
                    // new value.
                    final Float[] value = new Float[] { getValue()[0], newValue };
                    setValue(value);
                    if (isNotifyingNeeded(value) && getListener() != null) {
                        getListener().onPreferenceValueChanged(value);
                    }
                }
            }
        });

        // Registers each value's listener and reloads its current value, so the array is fresh
        // before any change callback arrives.
        final FloatPersistentValue[] data = getPersistentValue();
        for (int index = 0; index < data.length; index ++) {
            data[index].addListener(m_listenersMap.get(data[index]));
            setValue(index, data[index].getValue());
        }
    }

    @Override
    public void stopListeningOnPreference() {
        m_listenersMap.clear();
    }

    @Override
    public boolean equalsPendingValue(final Float[] value) {
        // With no pending pair or a null argument the result is false; otherwise the pairs are
        // compared slot by slot, so {50.0, 80.0} matches a different array holding the same
        // numbers.
        if (m_pending != null && value != null) {
            return Arrays.equals(m_pending, value);
        }
        return false;
    }

    @Override
    public void onSet(final Float[] value) {
        // Recorded before the requirements check, so equalsPendingValue sees the request even when
        // nothing is written.
        m_pending = value;
        // Passing the last index of value confirms that each slot of value exists in the current
        // pair; a two-element array checks index 1.
        checkIndexPreconditions(value.length - 1, "onSet()");
        // Without a requirements listener the write always proceeds.
        final boolean writeToPersistentDataRequired = getRequirementsListener() != null
                ? getRequirementsListener().checkRequirements()
                : true;
        if (writeToPersistentDataRequired) {
            for (int index = 0; index < value.length; index++) {
                final FloatPersistentValue data = getPersistentValue()[index];
                final Float pendingValue = value[index];
                final Float currentValue = data.getValue();

                // A slot is written only when both the stored and the requested value are non-null
                // and differ, so {50.0, null} against stored {50.0, 80.0} writes nothing.
                if (currentValue != null
                        && pendingValue != null
                        && !currentValue.equals(pendingValue)) {
                    data.setAsync(pendingValue);
                }
            }
        }
    }

    @Override
    public Object getState(final boolean isPersistentValueState) {
        return null;
    }
}
