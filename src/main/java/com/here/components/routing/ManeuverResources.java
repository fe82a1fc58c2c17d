/*
 * Turns route maneuvers into display strings and drawable ids, using the resources of the given
 * Context. getManeuverInstruction chooses the text for a transit section from its transit action
 * and start stop. For any other maneuver it uses the action, and when the action gives no text,
 * the turn. It falls back to a heading text built from the map orientation. Icons are looked up
 * through ManeuverIconUtil from the SDK icon value.
 */
package com.here.components.routing;

import android.content.Context;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.here.components.data.PlaceLinkIfc;
import com.here.components.localized.ManeuverIconUtil;
import com.here.components.utils.MapUtils;
import com.here.maps.components.R;

/**
 * Texts and icons of route maneuvers, as the maneuver lists and the guidance notification show
 * them. Icons come from the maneuver icon set (see ManeuverIconUtil).
 */
public class ManeuverResources {
    @NonNull
    private final Context m_context;

    public ManeuverResources(@NonNull Context context) {
        m_context = context;
    }

    @NonNull
    public String getArrivedAtDestinationInstruction() {
        return m_context.getString(R.string.comp_directions_maneuver_end);
    }

    @DrawableRes
    public int getStartIconId() {
        // Uses the SDK's START icon value, so the start icon is the same drawable a maneuver with
        // that icon gets.
        return ManeuverIconUtil.getIconId(m_context,
                com.here.android.mpa.routing.Maneuver.Icon.START.value());
    }

    @DrawableRes
    public int getDestinationIconId() {
        return ManeuverIconUtil.getIconId(m_context,
                com.here.android.mpa.routing.Maneuver.Icon.END.value());
    }

    /**
     * The drawable of the maneuver's icon; 0 when the maneuver has no icon.
     */
    @DrawableRes
    public int getManeuverIconId(@NonNull Maneuver maneuver) {
        com.here.android.mpa.routing.Maneuver.Icon icon = maneuver.getIcon();
        // A null icon returns 0, which is no valid drawable id, so callers read 0 as no icon.
        return icon == null ? 0 : ManeuverIconUtil.getIconId(m_context, icon.value());
    }

    /**
     * What to do at the maneuver: the action (arrive, roundabout exit, highway, ferry) or else the
     * turn; a maneuver without a turn gives the heading. A transit section gives its line change,
     * walk, stopover or the stop it travels from.
     */
    @NonNull
    public String getManeuverInstruction(@NonNull Maneuver maneuver) {
        // Transit sections are checked first, before the driving action and turn are read.
        if (maneuver instanceof TransitRouteSection) {
            return getTransitInstruction((TransitRouteSection) maneuver);
        }
        com.here.android.mpa.routing.Maneuver.Action action = maneuver.getAction();
        if (action != null) {
            switch (action) {
                case END:
                    return getArrivedAtDestinationInstruction();
                case STOPOVER:
                    return m_context.getString(R.string.comp_directions_maneuver_stopover);
                case FERRY:
                    return m_context.getString(R.string.comp_directions_maneuver_ferry);
                case UTURN:
                    return m_context.getString(R.string.comp_directions_maneuver_uturn);
                case ENTER_HIGHWAY:
                case ENTER_HIGHWAY_FROM_LEFT:
                case ENTER_HIGHWAY_FROM_RIGHT:
                    return m_context.getString(R.string.comp_directions_maneuver_enter_highway);
                case LEAVE_HIGHWAY:
                    return m_context.getString(R.string.comp_directions_maneuver_leave_highway);
                case ROUNDABOUT:
                    // Only a ROUNDABOUT_n icon gives an exit; with any other icon exit is 0, and
                    // the break leads on to the turn text.
                    int exit = getRoundaboutExit(maneuver.getIcon());
                    if (exit > 0) {
                        return m_context.getString(R.string.comp_directions_maneuver_roundabout_exit,
                                exit);
                    }
                    break;
                default:
                    break;
            }
        }
        return getTurnInstruction(maneuver);
    }

    /**
     * The exit number of a roundabout icon (ROUNDABOUT_1..12, left- or right-hand traffic);
     * 0 for another icon.
     */
    private static int getRoundaboutExit(com.here.android.mpa.routing.Maneuver.Icon icon) {
        if (icon == null) {
            return 0;
        }
        String name = icon.name();
        if (!name.startsWith("ROUNDABOUT_")) {
            return 0;
        }
        // Removes the prefix, then any "_LH": ROUNDABOUT_3_LH gives "3_LH", then "3", parsed as 3.
        // Any other text after the prefix makes parseInt throw NumberFormatException.
        return Integer.parseInt(name.substring("ROUNDABOUT_".length()).replace("_LH", ""));
    }

    @NonNull
    private String getTurnInstruction(@NonNull Maneuver maneuver) {
        com.here.android.mpa.routing.Maneuver.Turn turn = maneuver.getTurn();
        int id;
        // A null turn becomes UNDEFINED, so the switch never gets null (switching on a null enum
        // throws NullPointerException) and it reaches the heading default.
        switch (turn == null ? com.here.android.mpa.routing.Maneuver.Turn.UNDEFINED : turn) {
            case NO_TURN:
                id = R.string.comp_directions_maneuver_continue;
                break;
            case KEEP_MIDDLE:
                id = R.string.comp_directions_maneuver_keep_middle;
                break;
            case KEEP_LEFT:
                id = R.string.comp_directions_maneuver_keep_left;
                break;
            case KEEP_RIGHT:
                id = R.string.comp_directions_maneuver_keep_right;
                break;
            case LIGHT_LEFT:
                id = R.string.comp_directions_maneuver_light_left;
                break;
            case LIGHT_RIGHT:
                id = R.string.comp_directions_maneuver_light_right;
                break;
            // QUITE_LEFT and QUITE_RIGHT use the plain turn texts.
            case QUITE_LEFT:
                id = R.string.comp_directions_maneuver_turn_left;
                break;
            case QUITE_RIGHT:
                id = R.string.comp_directions_maneuver_turn_right;
                break;
            case HEAVY_LEFT:
                id = R.string.comp_directions_maneuver_heavy_left;
                break;
            case HEAVY_RIGHT:
                id = R.string.comp_directions_maneuver_heavy_right;
                break;
            // RETURN shares the U-turn text with the UTURN action.
            case RETURN:
                id = R.string.comp_directions_maneuver_uturn;
                break;
            default:
                // Any turn not listed, UNDEFINED included, gives the heading text with the
                // localized map orientation as its argument.
                return m_context.getString(R.string.comp_directions_maneuver_head,
                        MapUtils.getLocalizedOrientation(m_context, maneuver.getMapOrientation()));
        }
        return m_context.getString(id);
    }

    @NonNull
    private String getTransitInstruction(@NonNull TransitRouteSection section) {
        TransitManeuverAction action = section.getTransitAction();
        if (action == TransitManeuverAction.WALK) {
            return m_context.getString(R.string.comp_directions_maneuver_pt_walk);
        }
        if (action == TransitManeuverAction.STOPOVER) {
            return m_context.getString(R.string.comp_directions_maneuver_stopover);
        }
        PlaceLinkIfc start = section.getStartLocation();
        // A missing start or a start without a name becomes an empty string, so the text never
        // shows "null".
        String stop = start == null || start.getName() == null ? "" : start.getName();
        // Any action other than WALK, STOPOVER and CHANGE, null included, gives the travel-start
        // text.
        return m_context.getString(action == TransitManeuverAction.CHANGE
                ? R.string.comp_directions_maneuver_pt_change_at
                : R.string.comp_directions_maneuver_pt_travel_start, stop);
    }
}
