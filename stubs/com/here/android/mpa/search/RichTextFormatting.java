/*
 * Stand-in for the map SDK's text formats of place details (outside code that can't be had).
 */
package com.here.android.mpa.search;

public enum RichTextFormatting {
    PLAIN, HTML
}
