package com.here.android.mpa.venues3d;

/**
 * The SortingType is used for specifying the order of search results.
 */
public enum SortingType {
    /**
     * Sort by name only
     */
    SORT_BY_NAME,

    /**
     * Sort by category and name
     */
    SORT_BY_CATEGORY_BY_NAME,

}
