/*
 * Kinds of recent entries: a place, a category or a search query.
 */
package com.here.components.recents;

public enum RecentsObjectType {
    PLACE,
    CATEGORY,
    QUERY
}
