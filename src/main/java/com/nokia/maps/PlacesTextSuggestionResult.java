/*
 * Holds suggestion strings that Gson fills from the JSON key "suggestions", with a getter that
 * never returns null and value equality based on that list.
 */
package com.nokia.maps;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PlacesTextSuggestionResult {

    /**
     * Public and reassignable, so it can be null; the getter, equals and hashCode each handle that
     * case.
     */
    @SerializedName("suggestions")
    public List<String> m_suggestions = new ArrayList<String>();

    public final List<String> getSuggestions() {

        if (m_suggestions == null) {
            // A new empty list is made on each call, so items added to it are not kept here.
            return new ArrayList<String>();
        }

        return m_suggestions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;

        if (obj == null)
            return false;

        // Requires the exact class, so instances of a subclass never compare equal.
        if (PlacesTextSuggestionResult.class != obj.getClass())
            return false;

        PlacesTextSuggestionResult other = (PlacesTextSuggestionResult) obj;
        if (m_suggestions == null) {
            if (other.m_suggestions != null)
                return false;
        } else if (!m_suggestions.equals(other.m_suggestions))
            return false;

        return true;
    }

    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        // A null list gives 31 * 1 + 0 = 31, consistent with equals treating two null lists as
        // equal.
        result = prime * result + ((m_suggestions == null) ? 0 : m_suggestions.hashCode());
        return result;
    }
}
