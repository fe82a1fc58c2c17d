/*
 * Wraps an intent request. The nested parameters class reads and writes an intent data object
 * under the intentData key, and the command reports those parameters as its request part with no
 * result payload.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

public class IntentCommand extends ServiceCommand {
    @NonNull
    public static final String COMMAND_NAME = "Intent";
    @Nullable
    public IntentCommandParameters m_parameters;

    public static class IntentCommandParameters {
        @NonNull
        public static final String INTENT_DATA_KEY = "intentData";
        public static final String LOG_TAG = "IntentCommandParameters";
        @Nullable
        public IntentData m_data;

        /**
         * Returns null, not empty parameters, when intentData is absent or not an object, or when
         * IntentData parsing throws.
         */
        @Nullable
        public static IntentCommandParameters fromJson(@NonNull JSONObject jsonParamsData) {
            IntentCommandParameters parameters = new IntentCommandParameters();
            try {
                JSONObject jsonIntentData = jsonParamsData.optJSONObject(INTENT_DATA_KEY);
                if (jsonIntentData == null) {
                    return null;
                }
                parameters.setIntentData(IntentData.fromJson(jsonIntentData));
                return parameters;
            } catch (JSONException e) {
                new StringBuilder("Failed to parse the JSON parameters: ").append(e.toString()).toString();
                return null;
            }
        }

        @Nullable
        public IntentData getIntentData() {
            return m_data;
        }

        public void setIntentData(@NonNull IntentData data) {
            m_data = data;
        }

        /**
         * putOpt skips a null value, so without intent data this yields an empty object.
         */
        @NonNull
        public JSONObject toJson() throws JSONException {
            JSONObject json = new JSONObject();
            json.putOpt(INTENT_DATA_KEY, m_data != null ? m_data.toJson() : null);
            return json;
        }
    }

    public IntentCommand(@Nullable IntentCommandParameters parameters) {
        super(COMMAND_NAME);
        m_parameters = parameters;
    }

    /**
     * Succeeds only when the parameters hold intent data. Every other case, including a JSON
     * failure, sets ERROR and returns null.
     */
    @Override
    public JSONObject getRequestParameters() {
        try {
            if (m_parameters != null && m_parameters.getIntentData() != null) {
                return m_parameters.toJson();
            }
        } catch (JSONException e) {
        }
        setResultCode(ServiceCommandResultCode.ERROR);
        return null;
    }

    @Override
    @Nullable
    public JSONObject getResultData() {
        return null;
    }
}
