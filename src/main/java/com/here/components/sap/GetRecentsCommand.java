/*
 * Implements the "GetRecents" service command: it holds the request parameters, which consist only
 * of a recents type, and an optional result list of PlaceData. It turns them into JSON through the
 * ServiceCommand hooks getRequestParameters and getResultData. Both hooks switch the command's
 * result code to ERROR and return null if serialization throws a JSONException. The nested
 * parameters class reads and writes the recents type under the "type" key.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GetRecentsCommand extends ServiceCommand {
    public static final String LOG_TAG = "GetRecentsCommand";

    @NonNull
    public static final String COMMAND_NAME = "GetRecents";

    @NonNull
    public static final String RECENTS_KEY = "recents";

    @Nullable
    public List<PlaceData> m_placeDataList;

    @Nullable
    public GetRecentsCommandParameters m_parameters;

    /**
     * This constructor takes only a result code and sets no parameters or place data.
     */
    public GetRecentsCommand(@NonNull final ServiceCommandResultCode resultCode) {
        super(COMMAND_NAME, resultCode);
    }

    public GetRecentsCommand(@Nullable final GetRecentsCommandParameters parameters) {
        super(COMMAND_NAME);
        m_parameters = parameters;
    }

    public static class GetRecentsCommandParameters {
        @NonNull
        public static final String TYPE_KEY = "type";

        /**
         * The type stays UNKNOWN until setRecentsType is called, for example by fromJson.
         */
        @NonNull
        public RecentsType m_recentsType = RecentsType.UNKNOWN;

        public GetRecentsCommandParameters() {
        }

        @Nullable
        public static GetRecentsCommandParameters fromJson(@NonNull final JSONObject jsonObject) {
            GetRecentsCommandParameters recentsCommandParameters = new GetRecentsCommandParameters();
            // getInt throws a JSONException when "type" is missing or not numeric, so such a
            // payload yields null rather than an UNKNOWN type.
            try {
                recentsCommandParameters.setRecentsType(
                        RecentsType.fromValue(jsonObject.getInt(TYPE_KEY)));
                return recentsCommandParameters;
            } catch (final JSONException exception) {
                return null;
            }
        }

        @NonNull
        public RecentsType getRecentsType() {
            return m_recentsType;
        }

        public void setRecentsType(@NonNull final RecentsType type) {
            m_recentsType = type;
        }

        @NonNull
        public JSONObject toJson() throws JSONException {
            final JSONObject object = new JSONObject();
            object.put(TYPE_KEY, getRecentsType().getValue());
            return object;
        }
    }

    @Nullable
    @Override
    public JSONObject getRequestParameters() {
        try {
            return m_parameters != null ? m_parameters.toJson() : null;
        } catch (final JSONException error) {
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
    }

    @Override
    @Nullable
    public JSONObject getResultData() {
        // A null list produces no result data, while an empty list produces {"recents": []}.
        if (m_placeDataList == null) {
            return null;
        }

        try {
            final JSONObject jsonObject = new JSONObject();
            final List<PlaceData> placeDataList = m_placeDataList;
            final JSONArray jsonArray = new JSONArray();
            // The JSON array keeps the order of the list.
            for (final PlaceData placeData : placeDataList) {
                final JSONObject object = placeData.toJson();
                jsonArray.put(object);
            }
            jsonObject.put(RECENTS_KEY, jsonArray);
            return jsonObject;
        } catch (final JSONException error) {
            // A single entry that fails to serialize discards the whole result.
            setResultCode(ServiceCommandResultCode.ERROR);
            return null;
        }
    }

    public void setPlaceData(@NonNull final List<PlaceData> placeDataList) {
        m_placeDataList = placeDataList;
    }
}
