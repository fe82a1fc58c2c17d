/*
 * Stand-in for the map SDK's icon store of place categories (outside code that can't be had). No icon server: the store
 * has no icons.
 */
package com.here.android.mpa.search;

public class IconStore {
    public enum IconType {
        BMP32, SVG
    }

    /** The icon's bytes, null as the stand-in has none. */
    public static byte[] getIcon(String url, IconType type, int size) {
        return null;
    }
}
