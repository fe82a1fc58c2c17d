package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.utils.Preconditions;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Command representing the incoming and outgoing navigation state data in json format and the ways
 * to access it.
 */
public class NavigationStateCommand extends ServiceCommand {

    /**
     * Simple wrapper for request params
     */
    public static class NavigationStateCommandParameters {
        @Nullable
        public TransportationMode m_transportationMode;

        /**
         * Creates the {@link NavigationStateCommandParameters} instance from the result of the
         * provided JSON object.
         *
         */
        @NonNull
        public static NavigationStateCommandParameters fromJson(@NonNull JSONObject json) {
            Preconditions.checkNotNull(json);
            NavigationStateCommandParameters parameters = new NavigationStateCommandParameters();
            // The cast throws ClassCastException when "mode" holds a non-Integer, such as a
            // string, rather than ignoring it.
            Integer modeId = (Integer) json.opt(MODE_KEY);
            if (modeId != null) {
                parameters.setTransportationMode(TransportationMode.fromValue(modeId));
            }
            return parameters;
        }

        public NavigationStateCommandParameters() {}

        @SuppressWarnings("WeakerAccess")
        public NavigationStateCommandParameters(@Nullable TransportationMode transportationMode) {
            m_transportationMode = transportationMode;
        }

        @Nullable
        public TransportationMode getTransportationMode() {
            return m_transportationMode;
        }

        /**
         * Sets the transportation mode the requested state should correspond to.
         *
         * @param mode the mode the state is requested for
         */
        public void setTransportationMode(@Nullable TransportationMode mode) {
            m_transportationMode = mode;
        }

        /**
         * Returns the {@link JSONObject} object describing the NavigationStateCommandParameters
         * object.
         *
         * @return NavigationStateCommandParameters as {@link JSONObject}
         */
        @NonNull
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            TransportationMode mode = getTransportationMode();
            if (mode != null) {
                // With no mode set, this yields an empty object.
                json.putOpt(MODE_KEY, mode.value());
            }

            return json;
        }
    }

    @NonNull
    public static final String COMMAND_NAME = "NavigationState";

    @NonNull
    public static final String MODE_KEY = "mode";

    @NonNull
    public static final String STATE_KEY = "state";

    /**
     * Current transportation mode guidance is active for or the mode for which the state was
     * requested.
     */
    @Nullable
    public TransportationMode m_transportationMode;

    /**
     * Navigation state according to SAP contract.
     */
    @Nullable
    public NavigationState m_navigationState;

    @Nullable
    public NavigationStateCommandParameters m_parameters;

    /**
     * Leaves mode and state null, so getResultData returns null and marks the command ERROR.
     */
    public NavigationStateCommand(@NonNull ServiceCommandResultCode resultCode) {
        super(COMMAND_NAME, resultCode);
    }

    public NavigationStateCommand(@Nullable TransportationMode mode, @Nullable NavigationState navigationState,
            @NonNull ServiceCommandResultCode resultCode, @Nullable NavigationStateCommandParameters parameters) {
        super(COMMAND_NAME, resultCode);
        m_transportationMode = mode;
        m_navigationState = navigationState;
        m_parameters = parameters;
    }

    @Nullable
    @Override
    public JSONObject getRequestParameters() {
        try {
            // Without parameters there is nothing to send and the result is null. A serialization
            // failure also marks the command ERROR.
            return m_parameters != null ? m_parameters.toJson() : null;
        } catch (JSONException e) {
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
    }

    @Nullable
    @Override
    public JSONObject getResultData() {
        JSONObject result = new JSONObject();
        TransportationMode mode = m_transportationMode;
        NavigationState navigationState = m_navigationState;
        // Both mode and state are required. If either is missing or serialization fails, the
        // result is null and the result code becomes ERROR.
        if (mode == null || navigationState == null) {
            result = null;
        } else {
            try {
                if (mode != TransportationMode.UNDEFINED) {
                    //Value 0 is used internally. However in the sap contract valid values are 1-3.
                    //Therefore filter out the "undefined" case from int value.
                    result.put(MODE_KEY, mode.value());
                }

                //The order follows the order in @link{NavigationState}
                result.put(STATE_KEY, navigationState.ordinal());
            } catch (JSONException e) {
                result = null;
            }
        }

        if (result == null) {
            setResultCode(ServiceCommandResultCode.ERROR);
        }

        return result;
    }
}
