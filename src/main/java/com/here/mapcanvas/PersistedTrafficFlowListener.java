/*
 * Keeps two persisted traffic settings and MapOptionsManager in step while attached. A change to
 * the persisted ShowTrafficFlow value turns traffic flow on or off in MapOptionsManager. When
 * MapOptionsManager reports traffic being enabled, the persisted TrafficEnabled value is set to
 * true. Disabling traffic is never written back. attach and detach register and remove both
 * listeners as a pair.
 */
package com.here.mapcanvas;

import androidx.annotation.NonNull;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.map.MapCanvasTheme;
import com.here.components.preferences.BooleanPersistentValue;
import com.here.components.preferences.PersistentValueChangeListener;

public class PersistedTrafficFlowListener {

    public final MapCanvasView m_mapCanvasView;
    public final BooleanPersistentValue m_showTrafficFlowValue;
    /**
     * A null value is ignored, so MapOptionsManager keeps its current traffic flow setting.
     */
    public final PersistentValueChangeListener<Boolean> m_trafficFlowChangedListener = value -> {
        if (value != null) {
            MapOptionsManager.getInstance().setTrafficFlowEnabled(value);
        }
    };
    public final BooleanPersistentValue m_trafficEnabledValue;
    public final MapOptionsManager.MapOptionsChangeListener m_mapOptionsListener =
            new MapOptionsManager.MapOptionsChangeListener() {
                @Override
                public void onTrafficEnabledChanged(boolean isEnabled) {
                    // Only enabling is persisted; turning traffic off leaves the stored
                    // TrafficEnabled value as it was.
                    if (isEnabled) {
                        m_trafficEnabledValue.set(true);
                    }
                }

                @Override
                public void onMapSchemeChanged() {
                }

                @Override
                public void onThemeChanged(MapCanvasTheme theme) {
                }

                @Override
                public void onTransitLineEnabledChanged(boolean enabled) {
                }
            };

    /**
     * Both persisted values are taken from their singleton groups here, but no listener is active
     * until attach is called.
     */
    public PersistedTrafficFlowListener(@NonNull MapCanvasView mapCanvasView) {
        m_mapCanvasView = mapCanvasView;
        MapPersistentValueGroup valueGroup = MapPersistentValueGroup.getInstance();
        m_showTrafficFlowValue = valueGroup.ShowTrafficFlow;
        GeneralPersistentValueGroup generalValueGroup = GeneralPersistentValueGroup.getInstance();
        m_trafficEnabledValue = generalValueGroup.TrafficEnabled;
    }

    /**
     * detach removes these same final listener instances, which is why they are fields and not
     * created per call.
     */
    public void attach() {
        m_showTrafficFlowValue.addListener(m_trafficFlowChangedListener);
        MapOptionsManager.getInstance().addOnMapOptionsChangeListener(m_mapOptionsListener);
    }

    public void detach() {
        m_showTrafficFlowValue.removeListener(m_trafficFlowChangedListener);
        MapOptionsManager.getInstance().removeOnMapOptionsChangeListener(m_mapOptionsListener);
    }
}
