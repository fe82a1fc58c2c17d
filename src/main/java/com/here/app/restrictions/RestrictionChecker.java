/*
 * Holds a static factory that returns a new checker on each call; isAccessAllowed tests the device
 * model string, and isEnabled always returns false.
 */
package com.here.app.restrictions;

import android.os.Build;

/**
 * Class which checks restrictions
 */
public class RestrictionChecker {

    public static RestrictionChecker check() {
        return new RestrictionChecker();
    }

    public Boolean isAccessAllowed() {
        return Build.MODEL.startsWith("");
    }

    public Boolean isEnabled() {
        return false;
    }
}
