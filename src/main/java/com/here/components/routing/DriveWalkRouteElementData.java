/*
 * Copies the fields of a RouteElement's road element that route naming and segment summaries need,
 * so they are read once per element.
 */
package com.here.components.routing;

import android.text.TextUtils;

import com.here.android.mpa.common.RoadElement;
import com.here.android.mpa.routing.RouteElement;

import java.util.EnumSet;

public class DriveWalkRouteElementData {
    public final String m_roadName;
    public final String m_routeName;
    public final double m_geometryLength;
    public final boolean m_valid;
    public EnumSet<RoadElement.Attribute> m_attributes;

    public  DriveWalkRouteElementData(RouteElement routeElement) {
        final RoadElement roadElement = routeElement.getRoadElement();
        // Without a road element the name fields are empty strings rather than null and the
        // instance is marked invalid, with null attributes and zero length.
        if (roadElement == null) {
            m_roadName = "";
            m_routeName = "";
            m_geometryLength = 0.0;
            m_valid = false;
            m_attributes = null;
        } else {
            m_roadName = roadElement.getRoadName();
            m_routeName = roadElement.getRouteName();
            m_geometryLength = roadElement.getGeometryLength();
            m_valid = true;
            m_attributes = roadElement.getAttributes();
        }
    }

    public double getGeometryLength() {
        return m_geometryLength;
    }

    public EnumSet<RoadElement.Attribute> getRoadAttributes() {
        return m_attributes;
    }

    public String getRoadName() {
        return m_roadName;
    }

    public String getRouteName() {
        return m_routeName;
    }

    public String getRouteOrRoadName() {
        // The route name takes priority over the road name when it is non-empty.
        return !TextUtils.isEmpty(m_routeName) ? m_routeName : m_roadName;
    }

    public boolean isValid() {
        return m_valid;
    }
}
