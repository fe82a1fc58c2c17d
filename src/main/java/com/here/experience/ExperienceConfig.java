package com.here.experience;

import android.content.res.Configuration;
import android.content.res.Resources;

/**
 * Which experience the app shows: in-palm (the phone held in hand) unless the device runs in car
 * mode, where the in-car screens are shown.
 */
public final class ExperienceConfig {

    private ExperienceConfig() {
    }

    public static boolean isInPalm() {
        int uiModeType = Resources.getSystem().getConfiguration().uiMode
                & Configuration.UI_MODE_TYPE_MASK;
        return uiModeType != Configuration.UI_MODE_TYPE_CAR;
    }
}
