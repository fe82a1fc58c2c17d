/*
 * Turns an integer distance into display text in the user's chosen unit system. Integer.MAX_VALUE
 * produces an empty string, and negative values are shown as zero.
 */
package com.here.guidance.utils;

import android.content.Context;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.units.DistanceFormatter;
import com.here.components.units.UnitSystem;
import com.here.components.preferences.EnumPersistentValue;

public class DistanceStringFormatter {

    @NonNull
    public final DistanceFormatter m_formatter;

    @NonNull
    public final EnumPersistentValue<UnitSystem> m_unitSystem;

    public DistanceStringFormatter(@NonNull Context context,
                                   @NonNull GeneralPersistentValueGroup preferences) {
        // Stores the UnitSystem preference holder itself rather than its current value, so later
        // preference changes apply without rebuilding the formatter.
        this(new DistanceFormatter(context), preferences.UnitSystem);
    }

    public DistanceStringFormatter(@NonNull DistanceFormatter formatter,
                                   @NonNull EnumPersistentValue<UnitSystem> unitSystem) {
        m_formatter = formatter;
        m_unitSystem = unitSystem;
    }

    @NonNull
    public String getDistanceString(final int distance) {
        // MAX_VALUE short-circuits before clamping; for example -5 is formatted as 0 and 1200 is
        // formatted with the unit system read at this call.
        return distance == Integer.MAX_VALUE ? "" : m_formatter.formatDistance(
                distance > 0 ? distance : 0, m_unitSystem.get());
    }
}
