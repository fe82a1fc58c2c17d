package com.here.components.search;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.android.mpa.search.Category;
import com.here.components.data.DisplayablePlaceLink;
import com.here.components.utils.Strings;

/**
 * A single search text auto suggestion item, either simple text or place text.
 * For simple text suggestion, set text only.
 * For place suggestion, set text and DisplayablePlaceLink.
 */
public class SearchSuggestion {
    /**
     * Every constructor sets UNKNOWN. The real type is assigned later through setType.
     */
    public @NonNull AutoSuggestType m_type;
    public @NonNull final String m_text;
    public @Nullable Category m_category;
    public @Nullable String m_url;
    public @Nullable DisplayablePlaceLink m_placeLink;

    public SearchSuggestion(final @Nullable CharSequence text) {
        m_type = AutoSuggestType.UNKNOWN;
        m_text = Strings.nullToEmptyString(text);
    }

    public SearchSuggestion(final @NonNull DisplayablePlaceLink placeSuggestion) {
        m_type = AutoSuggestType.UNKNOWN;
        m_placeLink = placeSuggestion;
        // For a place suggestion, the displayed text is the place title.
        m_text = placeSuggestion.getTitle();
    }

    public SearchSuggestion(final @NonNull Category category) {
        m_type = AutoSuggestType.UNKNOWN;
        m_category = category;
        // For a category suggestion, the displayed text is the category name.
        m_text = m_category.getName();
    }

    public enum AutoSuggestType {
        UNKNOWN,
        PLACE,
        SEARCH
    }

    @Override
    public boolean equals(Object obj) {
        // Equality uses only the text, ignoring case, so suggestions with the same title but
        // different places or categories count as equal. A set keeps just one of them.
        return (obj instanceof SearchSuggestion) && getText().equalsIgnoreCase(
                ((SearchSuggestion) obj).getText());
    }

    /**
     * Gets {@link Category}. It is relevant when auto suggestion is of a Category object.
     *
     * @return Category object.
     */
    public @Nullable Category getCategory() {
        return m_category;
    }

    /**
     * Gets {@link DisplayablePlaceLink}. It is relevant when auto suggestion is of a DisplayablePlaceLink.
     *
     * @return DisplayablePlaceLink.
     */
    public @Nullable DisplayablePlaceLink getPlaceLink() {
        return m_placeLink;
    }

    /**
     * Gets text.
     *
     * @return auto suggestion text.
     */
    public @NonNull String getText() {
        return m_text;
    }

    public @NonNull AutoSuggestType getType() {
        return m_type;
    }

    public @Nullable String getUrl() {
        return m_url;
    }

    @Override
    public int hashCode() {
        // Folds the case of each character before hashing so that texts equal apart from case,
        // such as "Cafe" and "CAFE", hash the same.
        final String text = getText();
        int hash = 0;
        for (int i = 0; i < text.length(); i++) {
            hash = 31 * hash + Character.toLowerCase(Character.toUpperCase(text.charAt(i)));
        }
        return hash;
    }

    public void setType(@NonNull final AutoSuggestType type) {
        m_type = type;
    }

    public void setUrl(@NonNull final String url) {
        m_url = url;
    }
}
