/*
 * Models the Version service command. Its request parameters carry a client version and a
 * terms-of-service state, and its result reports the app version and TOS state. A command is built
 * either from parsed parameters or from a bare result code, and its two JSON producers override
 * ServiceCommand hooks. getResultData succeeds only after both setVersion and setTosType have been
 * called; otherwise it sets the ERROR result code and returns null. The nested
 * VersionCommandParameters class reads and writes the request side of the same keys.
 */
package com.here.components.sap;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles executing of the VersionCommand
 */
public class VersionCommand extends ServiceCommand {
    public static final String LOG_TAG = "VersionCommand";

    @NonNull
    public static final String COMMAND_NAME = "Version";
    @NonNull
    public static final String VERSION_KEY = "version";
    @NonNull
    public static final String TOS_KEY = "tos";


    @Nullable
    public VersionCommandParameters m_parameters;

    @Nullable
    public String m_version;
    @Nullable
    public TosType m_tosType;

    public VersionCommand(@Nullable VersionCommandParameters params) {
        super(COMMAND_NAME);
        this.m_parameters = params;
    }

    /**
     * This form sets no parameters and no version, so getRequestParameters returns null and
     * getResultData reports ERROR unless the setters are called first.
     */
    public VersionCommand(@NonNull ServiceCommandResultCode resultCode) {
        super(COMMAND_NAME, resultCode);
    }

    @Nullable
    @Override
    public JSONObject getRequestParameters() {
        // Stays null when there are no parameters; a JSONException also leaves it null after the
        // result code is switched to ERROR.
        JSONObject requestParametersJson = null;

        try {
            if (m_parameters != null) {
                requestParametersJson = m_parameters.toJson();
            }
        } catch (JSONException e) {
            setResultCode(ServiceCommandResultCode.ERROR);
        }

        return requestParametersJson;
    }

    @Nullable
    @Override
    public JSONObject getResultData() {
        JSONObject dataJson = new JSONObject();
        // Both values are needed; a command with a version but no TOS type, for example, gets the
        // ERROR result code and null data.
        if (m_version != null && m_tosType != null) {
            try {
                dataJson.put(VERSION_KEY, m_version);
                dataJson.put(TOS_KEY, m_tosType.getValue());
            } catch (JSONException e) {
                dataJson = null;
                setResultCode(ServiceCommandResultCode.ERROR);
            }
        } else {
            dataJson = null;
            setResultCode(ServiceCommandResultCode.ERROR);
        }
        return dataJson;
    }

    public void setTosType(@NonNull TosType tosType) {
        this.m_tosType = tosType;
    }

    public void setVersion(@NonNull String version) {
        this.m_version = version;
    }

    /**
     * VersionCommand parameters.
     */
    public static class VersionCommandParameters {
        @Nullable
        public String m_version;
        /**
         * Defaults to UNKNOWN so toJson can always write the tos key.
         */
        @NonNull
        public TosType m_tosType = TosType.UNKNOWN;

        @Nullable
        public static VersionCommandParameters fromJson(@NonNull JSONObject json) {
            VersionCommandParameters parameters = new VersionCommandParameters();

            // The null fallback tells a missing version apart from an empty one, so {"tos":1}
            // gives null while {"version":"","tos":1} parses.
            String version = json.optString(VERSION_KEY, null);
            if (version == null) {
                return null;
            }
            parameters.setVersion(version);

            try {
                // getInt throws when tos is missing or cannot be converted to an int, and that
                // also rejects the whole parameter set with null.
                TosType tosType = TosType.fromValue(json.getInt(TOS_KEY));
                parameters.setTosType(tosType);
            } catch (JSONException e) {
                return null;
            }

            return parameters;
        }

        @NonNull
        public TosType getTosType() {
            return m_tosType;
        }

        @Nullable
        public String getVersion() {
            return m_version;
        }

        public void setTosType(@NonNull TosType tosType) {
            m_tosType = tosType;
        }

        public void setVersion(@NonNull String version) {
            m_version = version;
        }

        @NonNull
        public JSONObject toJson() throws JSONException {
            final JSONObject jsonObject = new JSONObject();

            // A null or empty version is left out while tos is always written, so fromJson, which
            // requires the version key, would reject such output.
            if (!TextUtils.isEmpty(getVersion())) {
                jsonObject.put(VERSION_KEY, getVersion());
            }

            jsonObject.put(TOS_KEY, getTosType().getValue());

            return jsonObject;
        }
    }
}
