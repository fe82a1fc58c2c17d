/*
 * Carries one maneuver update for the watch. The caller fills the maneuver, route, vibration and
 * light through the setters, and getResultData turns them into a JSON object. The command sends no
 * request parameters, so all content travels as result data, and a JSON failure is reported
 * through the inherited result code.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class ManeuverCommand extends ServiceCommand {

    @NonNull
    public final static String COMMAND_NAME = "Maneuver";

    @NonNull
    public final static String LIGHT_KEY = "light";

    @NonNull
    public final static String MANEUVER_KEY = "maneuver";

    @NonNull
    public final static String ROUTE_KEY = "route";

    @NonNull
    public final static String VIBRATE_KEY = "vibrate";

    /**
     * Defaults to UNKNOWN, like the vibration profile, so both keys are always present in the
     * result even when never set.
     */
    @NonNull
    public LightProfile m_lightProfile = LightProfile.UNKNOWN;

    @Nullable
    public ManeuverData m_maneuverData;

    @Nullable
    public RouteData m_routeData;

    @NonNull
    public VibrationProfile m_vibrationProfile = VibrationProfile.UNKNOWN;

    /**
     * Creates the command for updating the on-screen maneuver data in Gear watch
     */
    public ManeuverCommand() {
        super(COMMAND_NAME);
    }

    @Nullable
    @Override
    public JSONObject getRequestParameters() {
        return null;
    }

    @SuppressWarnings("unused")
    @NonNull
    public LightProfile getLightProfile() {
        return m_lightProfile;
    }

    @Nullable
    public ManeuverData getManeuver() {
        return m_maneuverData;
    }

    @Nullable
    @Override
    public JSONObject getResultData() {
        JSONObject result = new JSONObject();
        try {
            ManeuverData maneuverData = getManeuver();
            // Maneuver and route are optional, so their keys are left out when unset, whereas
            // vibrate and light are always written as integer codes.
            if (maneuverData != null) {
                result.putOpt(MANEUVER_KEY, maneuverData.toJson());
            }
            RouteData route = getRoute();
            if (route != null) {
                result.putOpt(ROUTE_KEY, route.toJson());
            }
            result.put(VIBRATE_KEY, getVibrationProfile().getValue());
            result.put(LIGHT_KEY, getLightProfile().getValue());
        } catch (JSONException e) {
            // Records the failure in the command's result code before returning null, so no partly
            // filled object is returned.
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
        return result;
    }

    @Nullable
    public RouteData getRoute() {
        return m_routeData;
    }

    @NonNull
    public VibrationProfile getVibrationProfile() {
        return m_vibrationProfile;
    }

    public void setLightProfile(@NonNull LightProfile lightProfile) {
        m_lightProfile = lightProfile;
    }

    public void setManeuver(@NonNull ManeuverData maneuverData) {
        m_maneuverData = maneuverData;
    }

    public void setRoute(@NonNull RouteData route) {
        m_routeData = route;
    }

    public void setVibrationProfile(@NonNull VibrationProfile vibrationProfile) {
        m_vibrationProfile = vibrationProfile;
    }
}
