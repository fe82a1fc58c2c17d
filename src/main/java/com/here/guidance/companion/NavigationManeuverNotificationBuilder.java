/*
 * Converts ManeuverNotificationData into a ManeuverCommand that holds a ManeuverData and, when
 * present, route data plus vibration and light profiles. Unlike the Android builder it never
 * returns null. Optional strings that are null are left unset, and the state flags choose a
 * ManeuverType and a localized primary text. Any other NotificationData type raises
 * IllegalArgumentException.
 */
package com.here.guidance.companion;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.guidance.R;
import com.here.components.notifications.NotificationData;
import com.here.components.routing.FormattedRouteData;
import com.here.components.sap.ManeuverCommand;
import com.here.components.sap.ManeuverData;
import com.here.components.sap.ManeuverType;
import com.here.components.sap.RouteData;

/**
 * NavigationManeuverNotificationBuilder is a class for converting ManeuverNotificationData to
 * navigation notification data, i.e. ManeuverCommand.
 */
public class NavigationManeuverNotificationBuilder
        extends BaseManeuverNotificationBuilder<ManeuverCommand> {

    /**
     * Used only to look up the localized primary texts for the destination, GPS-lost and rerouting
     * states.
     */
    @NonNull
    public Context m_context;

    public NavigationManeuverNotificationBuilder(@NonNull Context context) {
        m_context = context;
    }

    /**
     * Builds a new ManeuverData and ManeuverCommand on every call, so nothing carries over from
     * earlier updates.
     */
    @NonNull
    private ManeuverCommand convert(@NonNull final ManeuverNotificationData maneuverData) {
        ManeuverData maneuver = new ManeuverData();

        String maneuverIdentifier = maneuverData.getManeuverIconIdentifier();
        if (maneuverIdentifier != null) {
            // replaceFirst removes the first occurrence of the text, treated as a regex, wherever
            // it appears. For example, "maneuver_icon_left" becomes "left", and an identifier
            // without the text passes through unchanged.
            maneuver.setIconId(maneuverIdentifier.replaceFirst
                    ("maneuver_icon_", ""));
        }
        String roadName = maneuverData.getNextRoadName();
        if (roadName != null) {
            maneuver.setNextRoadName(roadName);
        }
        String dist = maneuverData.getNextManeuverDistanceFormatted();
        if (dist != null) {
            maneuver.setNextManeuverDistanceText(dist);
        }
        int nextManeuverDistance = maneuverData.getNextManeuverDistance();
        // Negative values and Integer.MAX_VALUE are sent as 0; for example, -1 becomes 0 and 350
        // stays 350.
        maneuver.setNextManeuverDistance(nextManeuverDistance < 0 ||
                                         nextManeuverDistance == Integer.MAX_VALUE ? 0 :
                                         nextManeuverDistance);
        String primaryText = null;
        // The order of the checks sets the priority. With no flag set, the type is NORMAL and
        // setPrimaryText is never called.
        if (maneuverData.getIsDestinationReached()) {
            maneuver.setType(ManeuverType.DESTINATION_REACHED);
            primaryText = m_context.getString(R.string.comp_directions_maneuver_end);
        } else if (maneuverData.getIsGpsLost()) {
            maneuver.setType(ManeuverType.GPS_LOST);
            primaryText = m_context.getString(R.string.guid_notification_error_01r);
        } else if (maneuverData.getIsRerouting()) {
            maneuver.setType(ManeuverType.REROUTING);
            primaryText = m_context.getString(R.string.guid_maneuver_recalculation_03c);
        } else {
            maneuver.setType(ManeuverType.NORMAL);
        }

        if (primaryText != null) {
            maneuver.setPrimaryText(primaryText);
        }

        String iconData = maneuverData.getIconData();
        if (iconData != null) {
            maneuver.setIconData(iconData);
        }

        // Unlike the string fields above, the coordinates are passed on even when they are null.
        maneuver.setStartCoordinates(maneuverData.getStartCoordinates());
        maneuver.setEndCoordinates(maneuverData.getEndCoordinates());
        maneuver.setId(maneuverData.getManeuverPosition());

        ManeuverCommand maneuverCommand = new ManeuverCommand();
        maneuverCommand.setManeuver(maneuver);
        FormattedRouteData formattedRouteData = maneuverData.getFormattedRouteData();
        // Route data is wrapped in a RouteData only when formatted route data exists; otherwise
        // the command has no route set.
        if (formattedRouteData != null) {
            maneuverCommand.setRoute(new RouteData(formattedRouteData));
        }

        // Profiles are copied only when present, so a null profile leaves the command's own value
        // alone.
        if (maneuverData.getVibrationProfile() != null) {
            maneuverCommand.setVibrationProfile(maneuverData.getVibrationProfile());
        }

        if (maneuverData.getLightProfile() != null) {
            maneuverCommand.setLightProfile(maneuverData.getLightProfile());
        }
        return maneuverCommand;
    }

    @Nullable
    @Override
    public ManeuverCommand build(@NonNull NotificationData notificationData) {
        if (notificationData instanceof ManeuverNotificationData) {
            return convert((ManeuverNotificationData) notificationData);
        } else {
            throw new IllegalArgumentException("Cannot handle this kind of data: "
                    + notificationData.getClass().getSimpleName());
        }
    }
}
