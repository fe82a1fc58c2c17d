/*
 * Mutable holder for one bike-navigation notification: a maneuver instruction, an icon string, the
 * distance to the next maneuver and a start direction. A notification builder fills it in, and the
 * bike navigation store reads it back. Unset fields stay null or zero.
 */
package com.here.components.notifications;

public class BikeNaviNotification {

    private String m_maneuverInstruction;
    private String m_icon;
    private int m_nextManeuverDistance;
    private double m_startDirection;

    public void setManeuverInstruction(String maneuverInstruction) {
        this.m_maneuverInstruction = maneuverInstruction;
    }

    public String getManeuverInstruction() {
        return m_maneuverInstruction;
    }

    public void setIcon(String icon) {
        this.m_icon = icon;
    }

    public String getIcon() {
        return m_icon;
    }

    public void setNextManeuverDistance(int nextManeuverDistance) {
        this.m_nextManeuverDistance = nextManeuverDistance;
    }

    public int getNextManeuverDistance() {
        return m_nextManeuverDistance;
    }

    public void setStartDirection(double startDirection) {
        this.m_startDirection = startDirection;
    }

    public double getStartDirection() {
        return m_startDirection;
    }
}
