/*
 * Carries a guidance state request and its reply as JSON. The nested parameters class converts an
 * optional route and a requested state to and from a JSON body, and the command exposes that body
 * as its request parameters. The state given to setState, as reported by the provider, becomes the
 * result data. Serialization failures and a missing state switch the result code to ERROR instead
 * of throwing.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class GuidanceStateCommand extends ServiceCommand {
    @NonNull
    public static final String COMMAND_NAME = "GuidanceState";
    @NonNull
    public static final String STATE_KEY = "state";
    @Nullable
    public GuidanceStateCommandParameters m_parameters;
    @Nullable
    public GuidanceState m_state;

    public GuidanceStateCommand(@NonNull ServiceCommandResultCode resultCode, @Nullable GuidanceStateCommandParameters parameters) {
        super(COMMAND_NAME, resultCode);
        m_parameters = parameters;
    }

    /**
     * Null parameters give null request parameters and leave the result code unchanged; only a
     * JSON failure sets ERROR.
     */
    @Override
    @Nullable
    public JSONObject getRequestParameters() {
        try {
            return m_parameters != null ? m_parameters.toJson() : null;
        } catch (JSONException e) {
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
    }

    /**
     * Requires setState to have been called with a non-null state; otherwise the code becomes
     * ERROR and null is returned. For example, state PAUSED yields {"state": 3}.
     */
    @Override
    @Nullable
    public JSONObject getResultData() {
        JSONObject result = new JSONObject();
        GuidanceState state = getState();
        if (state != null) {
            try {
                result.put(STATE_KEY, state.getValue());
            } catch (JSONException e) {
                setResultCode(ServiceCommandResultCode.ERROR);
                return null;
            }
        } else {
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
        return result;
    }

    @Nullable
    public GuidanceState getState() {
        return m_state;
    }

    public void setState(@Nullable GuidanceState state) {
        m_state = state;
    }

    public static class GuidanceStateCommandParameters {
        @NonNull
        public static final String ROUTE_KEY = "route";
        @Nullable
        public RouteData m_routeData;
        @Nullable
        public GuidanceState m_state;

        /**
         * The route is optional, but a missing or unrecognized state code becomes UNKNOWN, so
         * parsed parameters always hold a non-null state.
         */
        @NonNull
        public static GuidanceStateCommandParameters fromJson(@NonNull JSONObject jsonData) {
            GuidanceStateCommandParameters parameters = new GuidanceStateCommandParameters();
            JSONObject tmpObj = jsonData.optJSONObject(ROUTE_KEY);
            if (tmpObj != null) {
                parameters.setRouteData(RouteData.fromJson(tmpObj));
            }

            parameters.setState(GuidanceState.fromValue(jsonData.optInt(STATE_KEY, GuidanceState.UNKNOWN.getValue())));
            return parameters;
        }

        @Nullable
        public RouteData getRouteData() {
            return m_routeData;
        }

        @Nullable
        public GuidanceState getState() {
            return m_state;
        }

        public void setRouteData(@NonNull RouteData routeData) {
            m_routeData = routeData;
        }

        public void setState(@NonNull GuidanceState state) {
            m_state = state;
        }

        /**
         * Returns null when both fields are unset; otherwise each key appears only if its field is
         * set, so state RUNNING alone gives {"state": 2}.
         */
        @Nullable
        public JSONObject toJson() throws JSONException {
            RouteData routeData = getRouteData();
            GuidanceState state = getState();
            if (routeData != null || state != null) {
                JSONObject bodyJSON = new JSONObject();
                if (routeData != null) {
                    bodyJSON.put(ROUTE_KEY, routeData.toJson());
                }

                if (state != null) {
                    bodyJSON.put(STATE_KEY, state.getValue());
                }

                return bodyJSON;
            }

            return null;
        }
    }
}
