package com.here.mapcanvas.mapobjects;

import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.mapping.TrafficEventObject;
import com.here.components.data.MapObjectData;

/**
 * Read-only view of a TrafficEventObject. Setters and listener registration are ignored, so no
 * change notifications are ever sent.
 */
public class TrafficEventMapObjectData implements MapObjectData {
    public final TrafficEventObject m_trafficEventObject;


    public TrafficEventMapObjectData(TrafficEventObject trafficEventObject) {
        m_trafficEventObject = trafficEventObject;
    }

    @Override
    public void addListener(DataChangedListener listener) {
        // Doesn't support this feature
    }

    /**
     * Always null. Use getAffectedAreaBoundingBox for the event's extent.
     */
    @Override
    public GeoBoundingBox getBoundingBox() {
        // Doesn't support this feature
        return null;
    }

    @Nullable
    public GeoBoundingBox getAffectedAreaBoundingBox() {
        // May be null, per the annotation.
        return m_trafficEventObject.getTrafficEvent().getAffectedArea();
    }

    @Override
    public String getName() {
        // Traffic object has only short descriptions instead of name
        return m_trafficEventObject.getTrafficEvent().getShortText();
    }

    @Override
    public GeoCoordinate getPosition() {
        // The position comes from the event object, and setPosition cannot change it.
        return m_trafficEventObject.getCoordinate();
    }

    public TrafficEventObject getTrafficEventObject() {
        return m_trafficEventObject;
    }

    @Override
    public void removeListener(DataChangedListener listener) {
        // Doesn't support this feature
    }

    @Override
    public void setBoundingBox(GeoBoundingBox boundingBox) {
        // Doesn't support this feature
    }

    @Override
    public void setName(String name) {
        // Doesn't support this feature
    }

    @Override
    public void setPosition(GeoCoordinate position) {
        // Doesn't support this feature
    }
}
