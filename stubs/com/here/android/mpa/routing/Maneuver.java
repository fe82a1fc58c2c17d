/*
 * Stand-in for the map SDK's maneuver (outside code that can't be had). A stand-in route has one
 * maneuver per leg, at the leg's end: the turn onto the next leg, or the arrival at the last
 * waypoint. Turn and icon follow the change of heading between the legs.
 */
package com.here.android.mpa.routing;

import com.here.android.mpa.common.GeoBoundingBox;
import com.here.android.mpa.common.GeoCoordinate;
import com.here.android.mpa.common.Image;
import com.here.android.mpa.common.RoadElement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

public class Maneuver {
    public enum Action {
        INVALID, UNDEFINED, NO_ACTION, END, STOPOVER, JUNCTION, ROUNDABOUT, UTURN, ENTER_HIGHWAY_FROM_RIGHT,
        ENTER_HIGHWAY_FROM_LEFT, ENTER_HIGHWAY, LEAVE_HIGHWAY, CHANGE_HIGHWAY, CONTINUE_HIGHWAY, FERRY
    }

    public enum Turn {
        UNDEFINED, NO_TURN, KEEP_MIDDLE, KEEP_RIGHT, LIGHT_RIGHT, QUITE_RIGHT, HEAVY_RIGHT, KEEP_LEFT, LIGHT_LEFT,
        QUITE_LEFT, HEAVY_LEFT, RETURN
    }

    public enum Icon {
        UNDEFINED, GO_STRAIGHT, UTURN_RIGHT, UTURN_LEFT, KEEP_RIGHT, LIGHT_RIGHT, QUITE_RIGHT, HEAVY_RIGHT,
        KEEP_MIDDLE, KEEP_LEFT, LIGHT_LEFT, QUITE_LEFT, HEAVY_LEFT, ENTER_HIGHWAY_RIGHT_LANE,
        ENTER_HIGHWAY_LEFT_LANE, LEAVE_HIGHWAY_RIGHT_LANE, LEAVE_HIGHWAY_LEFT_LANE, HIGHWAY_KEEP_RIGHT,
        HIGHWAY_KEEP_LEFT, ROUNDABOUT_1, ROUNDABOUT_2, ROUNDABOUT_3, ROUNDABOUT_4, ROUNDABOUT_5, ROUNDABOUT_6,
        ROUNDABOUT_7, ROUNDABOUT_8, ROUNDABOUT_9, ROUNDABOUT_10, ROUNDABOUT_11, ROUNDABOUT_12, ROUNDABOUT_1_LH,
        ROUNDABOUT_2_LH, ROUNDABOUT_3_LH, ROUNDABOUT_4_LH, ROUNDABOUT_5_LH, ROUNDABOUT_6_LH, ROUNDABOUT_7_LH,
        ROUNDABOUT_8_LH, ROUNDABOUT_9_LH, ROUNDABOUT_10_LH, ROUNDABOUT_11_LH, ROUNDABOUT_12_LH, START, END,
        FERRY, PASS_STATION, HEAD_TO, CHANGE_LINE;

        /** The icon's numeric code, its position in this list. */
        public int value() {
            return ordinal();
        }
    }

    public enum TrafficDirection {
        LEFT, RIGHT
    }

    private final RouteElement m_leg;
    private final RouteElement m_nextLeg;
    private final int m_distanceFromStart;
    private final Date m_startTime;
    private final RouteOptions.TransportMode m_transportMode;

    Maneuver(RouteElement leg, RouteElement nextLeg, int distanceFromStart, Date startTime,
             RouteOptions.TransportMode transportMode) {
        m_leg = leg;
        m_nextLeg = nextLeg;
        m_distanceFromStart = distanceFromStart;
        m_startTime = startTime;
        m_transportMode = transportMode;
    }

    private static GeoCoordinate last(List<GeoCoordinate> points) {
        return points.get(points.size() - 1);
    }

    /** Heading change onto the next leg in degrees, -180 (left) to 180 (right). */
    public int getAngle() {
        if (m_nextLeg == null) {
            return 0;
        }
        List<GeoCoordinate> leg = m_leg.getGeometry();
        List<GeoCoordinate> next = m_nextLeg.getGeometry();
        double in = leg.get(0).getHeading(last(leg));
        double out = next.get(0).getHeading(last(next));
        return (int) Math.round(((out - in) % 360 + 540) % 360 - 180);
    }

    /**
     * Only NO_TURN, LIGHT_, QUITE_ and HEAVY_ turns or RETURN come from the angle in this stub.
     * The KEEP_ turns that the SDK also reports never occur here.
     */
    public Turn getTurn() {
        if (m_nextLeg == null) {
            return Turn.NO_TURN;
        }
        int angle = getAngle();
        int a = Math.abs(angle);
        if (a < 10) {
            return Turn.NO_TURN;
        }
        if (a > 170) {
            return Turn.RETURN;
        }
        boolean right = angle > 0;
        if (a < 45) {
            return right ? Turn.LIGHT_RIGHT : Turn.LIGHT_LEFT;
        }
        if (a < 135) {
            return right ? Turn.QUITE_RIGHT : Turn.QUITE_LEFT;
        }
        return right ? Turn.HEAVY_RIGHT : Turn.HEAVY_LEFT;
    }

    public Action getAction() {
        // Only END or JUNCTION in this stub, whereas the SDK also reports actions such as
        // roundabouts, highway changes and ferries.
        return m_nextLeg == null ? Action.END : Action.JUNCTION;
    }

    public Icon getIcon() {
        if (m_nextLeg == null) {
            return Icon.END;
        }
        switch (getTurn()) {
            case NO_TURN:
                return Icon.GO_STRAIGHT;
            case LIGHT_RIGHT:
                return Icon.LIGHT_RIGHT;
            case QUITE_RIGHT:
                return Icon.QUITE_RIGHT;
            case HEAVY_RIGHT:
                return Icon.HEAVY_RIGHT;
            case LIGHT_LEFT:
                return Icon.LIGHT_LEFT;
            case QUITE_LEFT:
                return Icon.QUITE_LEFT;
            case HEAVY_LEFT:
                return Icon.HEAVY_LEFT;
            case RETURN:
                return getAngle() > 0 ? Icon.UTURN_RIGHT : Icon.UTURN_LEFT;
            default:
                return Icon.UNDEFINED;
        }
    }

    public TrafficDirection getTrafficDirection() {
        // Fixed to RIGHT in this stub, whereas the SDK reports the side of the road that traffic
        // keeps to at the maneuver.
        return TrafficDirection.RIGHT;
    }

    public GeoCoordinate getCoordinate() {
        return last(m_leg.getGeometry());
    }

    public GeoBoundingBox getBoundingBox() {
        return GeoBoundingBox.getBoundingBoxContainingGeoCoordinates(getManeuverGeometry());
    }

    /** The leg that leads to the maneuver. */
    public List<GeoCoordinate> getManeuverGeometry() {
        return new ArrayList<>(m_leg.getGeometry());
    }

    public int getDistanceFromStart() {
        return m_distanceFromStart;
    }

    public int getDistanceFromPreviousManeuver() {
        return (int) Math.round(m_leg.getRoadElement().getGeometryLength());
    }

    public int getDistanceToNextManeuver() {
        return m_nextLeg == null ? 0 : (int) Math.round(m_nextLeg.getRoadElement().getGeometryLength());
    }

    /** Heading of the map at the maneuver: the direction of the next leg, else of this one. */
    public int getMapOrientation() {
        List<GeoCoordinate> leg = (m_nextLeg != null ? m_nextLeg : m_leg).getGeometry();
        return (int) Math.round(leg.get(0).getHeading(last(leg)));
    }

    public Date getStartTime() {
        return m_startTime;
    }

    public RouteOptions.TransportMode getTransportMode() {
        return m_transportMode;
    }

    public String getRoadName() {
        return m_leg.getRoadElement().getRoadName();
    }

    public String getRoadNumber() {
        // Always empty in this stub, whereas the SDK gives the road's number where one exists.
        return "";
    }

    public String getNextRoadName() {
        return m_nextLeg == null ? "" : m_nextLeg.getRoadElement().getRoadName();
    }

    public String getNextRoadNumber() {
        return "";
    }

    /** No road sign images: straight segments have no signs. */
    public Image getNextRoadImage() {
        return null;
    }

    /**
     * Always null in this stub, whereas the SDK gives a signpost where the maneuver has road
     * signs.
     */
    public Signpost getSignpost() {
        return null;
    }

    public List<RoadElement> getRoadElements() {
        return Collections.singletonList(m_leg.getRoadElement());
    }

    public List<RouteElement> getRouteElements() {
        return Collections.singletonList(m_leg);
    }
}
