/*
 * Shows or removes the guidance state's dialog with id 4097 according to GPS status. While mocking
 * or simulation is on the dialog is removed; otherwise it is shown when GPS is OUT_OF_SERVICE and
 * removed for any other status. show checks once and then listens for fix changes, and pause stops
 * listening. hide and resume do nothing, so after pause no further changes are handled until show
 * runs again.
 */
package com.here.guidance;

import androidx.annotation.NonNull;

import com.here.android.mpa.common.GeoPosition;
import com.here.android.mpa.common.PositioningManager;
import com.here.components.mock.Mocker;
import com.here.guidance.states.AbstractGuidanceState;
import com.here.guidance.states.StateComponent;

import java.lang.ref.WeakReference;

/**
 * Keeps track of the changes in the GPS state and display the GPS Not Available dialog when
 * required.
 */
public class GpsNotAvailableNotifier implements StateComponent {
    public final AbstractGuidanceState m_state;
    public final PositioningManager m_positioningManager;

    /**
     * Held in a field because the manager is given only a weak reference in show; this field keeps
     * the listener alive.
     */
    public final PositioningManager.OnPositionChangedListener m_listener =
            new PositioningManager.OnPositionChangedListener() {
                @Override
                public void onPositionUpdated(PositioningManager.LocationMethod locationMethod,
                                              GeoPosition geoPosition, boolean b) {
                }

                @Override
                public void onPositionFixChanged(PositioningManager.LocationMethod locationMethod,
                                                 PositioningManager.LocationStatus locationStatus) {
                    showOrRemoveActivateGpsDialog();
                }
            };

    public GpsNotAvailableNotifier(@NonNull AbstractGuidanceState state,
                            @NonNull PositioningManager positioningManager) {
        m_state = state;
        m_positioningManager = positioningManager;
    }

    private boolean isSimulating() {
        // Simulation takes precedence, so the dialog is removed whatever the GPS status.
        return Mocker.isMocking() ||
                m_state.getGuidancePreferences().SimulationEnabled.get();
    }

    // 4097 is the id of the GPS not available dialog
    private void showOrRemoveActivateGpsDialog() {
        if (isSimulating()) {
            m_state.removeDialogFragmentById(4097);
            return;
        }
        PositioningManager.LocationStatus status =
                m_positioningManager.getLocationStatus(PositioningManager.LocationMethod.GPS);
        if (status == PositioningManager.LocationStatus.OUT_OF_SERVICE) {
            m_state.showDialogFragmentById(4097);
        } else {
            m_state.removeDialogFragmentById(4097);
        }
    }

    @Override
    public void show() {
        showOrRemoveActivateGpsDialog();
        m_positioningManager.addListener(new WeakReference<>(m_listener));
    }

    @Override
    public void hide() {
        // No-op
    }

    @Override
    public void pause() {
        m_positioningManager.removeListener(m_listener);
    }

    @Override
    public void resume() {
        // No-op
    }
}
