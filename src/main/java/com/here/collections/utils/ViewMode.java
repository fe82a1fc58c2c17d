package com.here.collections.utils;

/**
 * Display mode: normal or editing.
 */
public enum ViewMode {
    /**
     * Declaration order fixes ordinal(): NORMAL is 0 and EDIT is 1.
     */
    NORMAL,
    EDIT
}
