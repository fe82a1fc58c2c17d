/*
 * Carries a GetSearchSuggestions exchange as JSON: optional request parameters, plus the
 * suggestion list written as a "suggestions" array in the result data. A static helper reads
 * request parameters from the "params" object. JSON failures while serializing set the ERROR
 * result code and return null instead of throwing.
 */
package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("WeakerAccess")
public class GetSearchSuggestionsCommand extends ServiceCommand {

    public static final @NonNull String COMMAND_NAME = "GetSearchSuggestions";
    public static final @NonNull String SUGGESTIONS_KEY = "suggestions";

    /**
     * Null is written as an empty suggestions array, not an absent key.
     */
    public @Nullable List<SearchSuggestionData> m_searchSuggestions;
    public @Nullable GetSearchSuggestionsParameters m_requestParameters;

    public GetSearchSuggestionsCommand() {
        super(COMMAND_NAME);
    }

    public GetSearchSuggestionsCommand(
            final @Nullable GetSearchSuggestionsParameters requestParameters) {
        super(COMMAND_NAME);

        m_requestParameters = requestParameters;
    }

    public void setSearchSuggestions(
            final @Nullable List<SearchSuggestionData> searchSuggestions) {
        m_searchSuggestions = searchSuggestions;
    }

    @Override
    public @Nullable JSONObject getRequestParameters() {
        try {
            return m_requestParameters != null ? m_requestParameters.toJson() : null;
        } catch (JSONException e) {
            setResultCode(ServiceCommandResultCode.ERROR);
        }

        return null;
    }

    @Override
    public @Nullable JSONObject getResultData() {

        final JSONObject result = new JSONObject();
        try {
            final List<SearchSuggestionData> searchSuggestions = m_searchSuggestions;
            final JSONArray suggestions = new JSONArray();
            if (searchSuggestions != null) {
                for (SearchSuggestionData searchSuggestion : searchSuggestions) {
                    suggestions.put(searchSuggestion.toJson());
                }
            }
            result.put(SUGGESTIONS_KEY, suggestions);
            return result;
        } catch (JSONException e) {
            setResultCode(ServiceCommandResultCode.ERROR);
        }

        return null;
    }

    public static @Nullable
    GetSearchSuggestionsParameters parseRequestParameters(
            final @NonNull JSONObject operationRequest) {
        final JSONObject requestParams =
                operationRequest.optJSONObject("params");

        if (requestParams == null) {
            return null;
        }

        return GetSearchSuggestionsParameters.fromJson(requestParams);
    }
}
