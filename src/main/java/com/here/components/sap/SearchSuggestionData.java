package com.here.components.sap;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.AutoSuggest;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A poso for SAP service to contain data needed for a search suggestion.
 */
public class SearchSuggestionData
{
    /** JSON key to be used for the suggestion title */
    @NonNull
    public static final String TITLE_KEY = "title";

    /**
     * The title is final, so a suggestion never changes after construction.
     */
    @NonNull
    public final String m_title;

    /**
     * Creates a {@link SearchSuggestionData} object containing pertinent autosuggestion data
     * specific to this application.
     *
     * @param title the title of the suggestion
     */
    public SearchSuggestionData(@NonNull String title)
    {
        m_title = title;
    }

    /**
     * Create a {@link SearchSuggestionData} object from an {@link AutoSuggest}.
     *
     * @param autoSuggest the AutoSuggest used to create the {@link SearchSuggestionData} object
     * @return a served suggestion wrapping the AutoSuggest.
     */
    @Nullable
    public static SearchSuggestionData from(@Nullable AutoSuggest autoSuggest)
    {
        // A null AutoSuggest yields null, not an empty suggestion, so callers must check the
        // result.
        if (autoSuggest == null) {
            return null;
        }

        return new SearchSuggestionData(autoSuggest.getTitle());
    }

    /**
     * Get the suggestion title.
     *
     * @return the suggestion title
     */
    @NonNull
    public String getTitle()
    {
        return m_title;
    }

    /**
     * Retrieves JSON representation of current object.
     *
     * @return JSON object.
     * @throws JSONException when the JSON object cannot be built
     */
    @NonNull
    public JSONObject toJson()
            throws JSONException
    {
        JSONObject json = new JSONObject();
        // Only the title is serialized, under TITLE_KEY.
        json.put(TITLE_KEY, m_title);
        return json;
    }
}
