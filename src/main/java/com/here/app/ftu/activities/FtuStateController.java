package com.here.app.ftu.activities;

import android.app.Activity;

import com.here.app.AppPersistentValueGroup;

/**
 * Helper class for managing which states the first run user sees.
 */
public class FtuStateController {

    public static final int RESULT_FTU_COMPLETED = Activity.RESULT_OK;
    public static final int RESULT_FTU_ABORTED = Activity.RESULT_FIRST_USER;

    public static boolean s_bypassTosForOneTime = false;

    /**
     * Turning first run on clears the other three flags, and turning it off sets them. With
     * TosAccepted false, isFtuNeeded returns true.
     */
    public static void enableFtu(boolean enableFtu) {
        AppPersistentValueGroup.getInstance().FirstRun.setAsync(enableFtu);
        AppPersistentValueGroup.getInstance().AppInitialStateShown.setAsync(!enableFtu);
        AppPersistentValueGroup.getInstance().TosAccepted.setAsync(!enableFtu);
        AppPersistentValueGroup.getInstance().FTUStartedEventLogged.setAsync(!enableFtu);
    }

    public static void markTosAccepted() {
        AppPersistentValueGroup.getInstance().TosAccepted.setAsync(true);
    }

    public static boolean isFtuNeeded() {
        return !AppPersistentValueGroup.getInstance().TosAccepted.get();
    }

    // Clears the one-time TOS bypass.
    public static void reset() {
        s_bypassTosForOneTime = false;
    }

    /**
     * Returns true at most once per setting of the flag, because reading it clears it.
     */
    public static boolean shouldBypassTos() {
        if (s_bypassTosForOneTime) {
            // We're allowing the TOS to be bypassed for this one time only:
            s_bypassTosForOneTime = false;
            return true;
        }

        return false;
    }

}
