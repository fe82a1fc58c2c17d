/*
 * Chooses the instruction text for a walking maneuver. It produces heading-only text when action
 * text is suppressed, uses its own strings for quite-left and quite-right junction turns, and
 * otherwise defers to ManeuverResources.
 */
package com.here.guidance.utils;

import android.content.Context;
import android.content.res.Resources;

import com.here.android.mpa.routing.Maneuver;
import com.here.components.guidance.R;
import com.here.components.routing.ManeuverResources;
import com.here.components.routing.MpaManeuver;
import com.here.components.utils.MapUtils;

public class WalkManeuverResources {

    public static String getManeuverInstruction(Context context,
                                                Maneuver maneuver,
                                                String currentRoadName,
                                                String nextRoadName,
                                                boolean removeActionText) {

        Resources res = context.getResources();

        // The heading text uses the maneuver's map orientation, localized. The string variant
        // depends on whether the current road name is a non-null empty string.
        if (removeActionText) {
            return isNoStreetName(currentRoadName) ?
                    res.getString(R.string.guid_walk_maneuver_head2_076,
                            MapUtils.getLocalizedOrientation(context,
                                    maneuver.getMapOrientation()))
                    : res.getString(R.string.guid_walk_maneuver_head_02p,
                    MapUtils.getLocalizedOrientation(context,
                            maneuver.getMapOrientation()));
        } else {
            // Only quite turns at junctions get walk-specific wording; all other maneuvers are
            // wrapped in MpaManeuver and described by the shared ManeuverResources.
            if (isWalkQuiteTurn(maneuver)) {
                return getQuiteTurnInstruction(context, maneuver, nextRoadName);
            } else {
                ManeuverResources navigationSDKManeuverResources = new ManeuverResources(context);
                return navigationSDKManeuverResources.getManeuverInstruction(new MpaManeuver(maneuver));
            }
        }
    }

    /**
     * True only for the JUNCTION action combined with QUITE_LEFT or QUITE_RIGHT; the same turns on
     * any other action return false.
     */
    public static boolean isWalkQuiteTurn(Maneuver maneuver) {
        return maneuver.getAction() == Maneuver.Action.JUNCTION &&
                (maneuver.getTurn() == Maneuver.Turn.QUITE_LEFT ||
                maneuver.getTurn() == Maneuver.Turn.QUITE_RIGHT);
    }

    /**
     * Get the maneuver instruction for quite turn maneuver
     *
     * @param maneuver - the quite turn maneuver
     * @param nextStreetName - street name after maneuver
     */
    public static String getQuiteTurnInstruction(Context context, Maneuver maneuver, String nextStreetName) {
        Resources res = context.getResources();
        // An empty next street name picks the "toward" strings; any other value, including null,
        // picks the "onto" strings.
        if (isNoStreetName(nextStreetName)) {

            return maneuver.getTurn() == Maneuver.Turn.QUITE_LEFT ?
                    res.getString(R.string.guid_walk_maneuver_turn_left_toward_077) :
                    res.getString(R.string.guid_walk_maneuver_turn_right_toward_078);
        }

        return maneuver.getTurn() == Maneuver.Turn.QUITE_LEFT ?
                res.getString(R.string.guid_walk_maneuver_turn_left_onto_06u) :
                res.getString(R.string.guid_walk_maneuver_turn_right_onto_06t);
    }

    /**
     * Returns true only for a non-null empty string, so a null name is treated as a present name
     * by both callers above.
     */
    public static boolean isNoStreetName(String streetName) {
        return streetName != null && streetName.isEmpty();
    }
}
