/*
 * Watches one transport mode's enabled flag and keeps at least one transport mode enabled. At
 * construction it builds the list of all mode flags in the order given by TransportModeUtils. When
 * a change leaves no active modes, it enables the flag that follows its own flag in that list,
 * wrapping from the last to the first. Each listener instance is bound to a single flag.
 */
package com.here.routeplanner;

import androidx.annotation.NonNull;

import com.here.components.routing.TransportMode;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.routeplanner.preferences.TransportModePersistentValueGroup;
import com.here.routeplanner.utils.TransportModeUtils;
import com.here.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

public class TransportModePersistentValueListener
        implements PersistentValueChangeListener<Boolean> {
    @NonNull
    public final BooleanPersistentValue m_persistent;
    @NonNull
    public final List<BooleanPersistentValue> m_transportModesPreferences;

    public TransportModePersistentValueListener(BooleanPersistentValue persistent){
        m_persistent = persistent;
        // The list is built once, so the wrap-around order is fixed when the listener is created.
        m_transportModesPreferences = getTransportModePreferences();
    }

    @NonNull
    public static List<BooleanPersistentValue> getTransportModePreferences() {
        List<BooleanPersistentValue> preferences = new ArrayList<>();
        TransportModePersistentValueGroup valueGroup =
                TransportModePersistentValueGroup.getInstance();

        for (TransportMode transportMode : TransportModeUtils.getOrderedTransportModes()) {
            switch (transportMode) {
                case CAR:
                    preferences.add(valueGroup.DriveEnabled);
                    break;

                case PEDESTRIAN:
                    preferences.add(valueGroup.WalkEnabled);
                    break;

                case PUBLIC_TRANSPORT:
                    preferences.add(valueGroup.TransitEnabled);
                    break;

                case TAXI:
                    preferences.add(valueGroup.TaxiEnabled);
                    break;

                case BICYCLE:
                    preferences.add(valueGroup.BicycleEnabled);
                    break;

                case CAR_SHARE:
                    preferences.add(valueGroup.CarShareEnabled);
                    break;

                // A mode in the ordered list without a case here throws, so every TransportMode
                // the ordering returns needs a matching flag.
                default:
                    throw new UnrecognizedCaseException(
                            "Unknown transport mode: " + transportMode);
            }
        }
        return preferences;
    }

    @Override
    public void onPreferenceValueChanged(Boolean newValue) {
        // Ensure at least one transport mode preference is active.
        // If not activate the next available one in sequence order
        if(TransportModePersistentValueGroup.getInstance().getActiveTransportModes().size() == 0) {
            int index = m_transportModesPreferences.indexOf(m_persistent);
            // Fails when the bound flag is not one of the mode flags, because indexOf then returns
            // -1.
            Preconditions.checkState(index >= 0,
                    "Transport mode persistent value preference unknown");

            // Example: with six flags and the bound flag at index 5, (5 + 1) % 6 = 0, so the first
            // mode in the order is enabled.
            index = (index + 1) % m_transportModesPreferences.size();
            m_transportModesPreferences.get(index).set(true);
        }
    }
}
