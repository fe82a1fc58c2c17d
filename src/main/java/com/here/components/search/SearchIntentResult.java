package com.here.components.search;

/**
 * Enumerates the possible results of search.
 */
public enum SearchIntentResult {

    /**
     * Search completed with no error!
     */
    NO_ERROR(0),

    /**
     * Search has encountered an error!
     */
    ERROR(1),

    /**
     * Back was pressed. Means User has not completed search request.
     */
    BACK_PRESSED(2);

    /**
     * Returns the value given to the constructor (0, 1 or 2), not the ordinal, so reordering the
     * constants keeps the numbers.
     */
    public int getNumVal() {
        return m_result;
    }

    public int m_result;

    private SearchIntentResult(int result) {
        m_result = result;
    }
}
