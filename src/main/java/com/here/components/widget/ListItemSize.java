package com.here.components.widget;

/*
* The possible sizes for a list item.
 */
public enum ListItemSize {
    /**
     * Constants are listed from smallest to largest.
     */
    SMALL,
    MEDIUM,
    LARGE,
    EXTRA_LARGE
}
