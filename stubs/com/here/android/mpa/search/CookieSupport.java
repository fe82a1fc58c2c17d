/*
 * Stand-in for the map SDK's cookie setting of search requests (outside code that can't be had). The stand-in sends no
 * requests: the setting is only kept.
 */
package com.here.android.mpa.search;

public class CookieSupport {
    public enum Setting {
        ALLOWED, DO_NOT_TRACK
    }

    private static Setting s_setting = Setting.ALLOWED;

    public static void setCookieSupport(Setting setting) {
        s_setting = setting;
    }
}
