/*
 * Carries one maneuver update as mutable fields with getters and setters. Every instance reports
 * the fixed id MANEUVER_NOTIFICATION_ID and gets the fixed UUID in its constructor, so successive
 * updates share one identity and the Android proxy posts each one over the last. The Android
 * builder reads the icon, road, instruction, formatted distance, intent and destination flag. The
 * navigation builder also reads the numeric distance, the other state flags, position, route data,
 * icon data, coordinates and profiles. Fields start as null, zero or false until set.
 */
package com.here.guidance.companion;

import android.app.PendingIntent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.common.GeoCoordinate;
import com.here.components.notifications.BaseNotificationData;
import com.here.components.routing.FormattedRouteData;
import com.here.components.routing.TransportMode;
import com.here.components.sap.LightProfile;
import com.here.components.sap.VibrationProfile;
import com.here.utils.Preconditions;

import java.util.UUID;

public class ManeuverNotificationData extends BaseNotificationData {

    /**
     * getId returns this constant whatever the contents, so every update uses the same
     * notification slot.
     */
    public static final int MANEUVER_NOTIFICATION_ID = 4223;

    /**
     * Parsed once when the class loads. checkNotNull enforces the non-null annotation on the
     * field.
     */
    @NonNull
    public static final UUID MANEUVER_NOTIFICATION_UUID =
            Preconditions.checkNotNull(UUID.fromString("942c3a48-bcf1-11e4-8dfc-aa07a5b093db"));

    /**
     * A null or empty value makes the Android builder return no notification. The navigation
     * builder instead strips the first "maneuver_icon_" from it.
     */
    @Nullable
    public String m_maneuverIconIdentifier;

    @Nullable
    public String m_nextRoadName;

    @Nullable
    public String m_nextManeuverInstruction;

    /**
     * Text shown to the user. The Android builder puts it before the road name, and uses it as the
     * title once the destination is reached.
     */
    @Nullable
    public String m_nextManeuverDistanceFormatted;

    // Maneuver instruction is formatted to String, we also need to pass maneuver distance as number
    public int m_nextManeuverDistance;

    @Nullable
    public PendingIntent m_pendingIntent;

    /**
     * In the navigation builder, destination reached wins over GPS lost, which wins over rerouting
     * when more than one flag is set.
     */
    public boolean m_isDestinationReached;

    public boolean m_isGpsLost;

    public boolean m_isRerouting;

    /**
     * The navigation builder copies this into the ManeuverData id.
     */
    public int m_maneuverPosition;

    /** Optional fields for navigation **/

    @Nullable
    public FormattedRouteData m_formattedRouteData;

    @Nullable
    public String m_iconData;

    @Nullable
    public GeoCoordinate m_startCoordinates;

    @Nullable
    public GeoCoordinate m_endCoordinates;

    public double m_startDirection;

    @Nullable
    public TransportMode m_transportMode;

    @Nullable
    public LightProfile m_lightProfile;

    @Nullable
    public VibrationProfile m_vibrationProfile;

    /**
     * Tagging with the shared UUID here means callers never have to set it.
     */
    public ManeuverNotificationData() {
        super();
        setUUID(MANEUVER_NOTIFICATION_UUID);
    }

    @Override
    public int getId() {
        return MANEUVER_NOTIFICATION_ID;
    }

    @Nullable
    public String getManeuverIconIdentifier() {
        return m_maneuverIconIdentifier;
    }

    @Nullable
    public String getNextRoadName() {
        return m_nextRoadName;
    }

    @Nullable
    public String getNextManeuverInstruction() {
        return m_nextManeuverInstruction;
    }

    @Nullable
    public String getNextManeuverDistanceFormatted() {
        return m_nextManeuverDistanceFormatted;
    }

    public int getNextManeuverDistance() {
        return m_nextManeuverDistance;
    }

    @Nullable
    public PendingIntent getPendingIntent() {
        return m_pendingIntent;
    }

    public boolean getIsDestinationReached() {
        return m_isDestinationReached;
    }

    public boolean getIsGpsLost() {
        return m_isGpsLost;
    }

    public boolean getIsRerouting() {
        return m_isRerouting;
    }

    public int getManeuverPosition() {
        return m_maneuverPosition;
    }

    @Nullable
    public FormattedRouteData getFormattedRouteData() {
        return m_formattedRouteData;
    }

    @Nullable
    public String getIconData() {
        return m_iconData;
    }

    @Nullable
    public GeoCoordinate getStartCoordinates() {
        return m_startCoordinates;
    }

    @Nullable
    public GeoCoordinate getEndCoordinates() {
        return m_endCoordinates;
    }

    public double getStartDirection() {
        return m_startDirection;
    }

    @Nullable
    public TransportMode getTransportMode() {
        return m_transportMode;
    }

    @Nullable
    public LightProfile getLightProfile() {
        return m_lightProfile;
    }

    @Nullable
    public VibrationProfile getVibrationProfile() {
        return m_vibrationProfile;
    }

    /**
     * The annotations mark these values as required; among the setters, only the two coordinate
     * setters are annotated to accept null.
     */
    public void setManeuverIconIdentifier(@NonNull String maneuverIconIdentifier) {
        m_maneuverIconIdentifier = maneuverIconIdentifier;
    }

    public void setNextRoadName(@NonNull String nextRoadName) {
        m_nextRoadName = nextRoadName;
    }

    public void setNextManeuverInstruction(@NonNull String nextManeuverInstruction) {
        m_nextManeuverInstruction = nextManeuverInstruction;
    }


    public void setNextManeuverDistance(int distance) { m_nextManeuverDistance = distance; }

    public void setNextManeuverDistanceFormatted(@NonNull String nextManeuverDistanceFormatted) {
        m_nextManeuverDistanceFormatted = nextManeuverDistanceFormatted;
    }

    public void setPendingIntent(@NonNull PendingIntent pendingIntent) {
        m_pendingIntent = pendingIntent;
    }

    public void setIsDestinationReached(boolean isDestinationReached) {
        m_isDestinationReached = isDestinationReached;
    }

    public void setIsGpsLost(boolean isGpsLost) {
        m_isGpsLost = isGpsLost;
    }

    public void setIsRerouting(boolean isRerouting) {
        m_isRerouting = isRerouting;
    }

    public void setManeuverPosition(int maneuverPosition) {
        m_maneuverPosition = maneuverPosition;
    }

    public void setFormattedRouteData(@NonNull FormattedRouteData formattedRouteData) {
        m_formattedRouteData = formattedRouteData;
    }

    public void setIconData(@NonNull String iconData) {
        m_iconData = iconData;
    }

    public void setStartCoordinates(@Nullable GeoCoordinate startCoordinates) {
        m_startCoordinates = startCoordinates;
    }

    public void setEndCoordinates(@Nullable GeoCoordinate endCoordinates) {
        m_endCoordinates = endCoordinates;
    }

    public void setStartDirection(double direction) {
        m_startDirection = direction;
    }

    public void setTransportMode(@NonNull TransportMode transportMode) {
        m_transportMode = transportMode;
    }

    public void setLightProfile(@NonNull LightProfile lightProfile) {
        m_lightProfile = lightProfile;
    }

    public void setVibrationProfile(@NonNull VibrationProfile vibrationProfile) {
        m_vibrationProfile = vibrationProfile;
    }
}
