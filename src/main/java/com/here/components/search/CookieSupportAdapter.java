/*
 * Static helper that maps a boolean onto the SDK cookie setting: true selects ALLOWED and false
 * selects DO_NOT_TRACK.
 */
package com.here.components.search;

import com.here.android.mpa.search.CookieSupport;

public final class CookieSupportAdapter {

    public CookieSupportAdapter() {
        // Any attempt to instantiate this class throws, so only the static method is usable.
        throw new AssertionError("No instance!");
    }

    /**
     * @see CookieSupport#setCookieSupport(CookieSupport.Setting)
     */
    public static void setCookieSupportEnabled(boolean enable) {
        CookieSupport.Setting setting;
        if (enable) {
            setting = CookieSupport.Setting.ALLOWED;
        } else {
            setting = CookieSupport.Setting.DO_NOT_TRACK;
        }
        CookieSupport.setCookieSupport(setting);
    }
}
