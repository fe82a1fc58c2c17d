/*
 * State intent for the guidance action whose default constructor adds single-top and clear-top
 * flags, plus a boolean force-restart extra that can be read from this instance or from any
 * Intent.
 */
package com.here.guidance.drive.guidance;

import android.content.Intent;

import com.here.components.states.StateIntent;

public class GuidanceIntent extends StateIntent {

    private static final String TAG = GuidanceIntent.class.getSimpleName();
    public static final String EXTRA_FORCE_RESTART = TAG + ".EXTRA_FORCE_RESTART";

    public GuidanceIntent() {
        super();
        setAction("com.here.intent.action.GUIDANCE");
        addTaskFlags(false);
    }

    /**
     * Wraps an existing intent without setting the guidance action or task flags itself.
     */
    public GuidanceIntent(final Intent intent) {
        super(intent);
    }

    /**
     * Single-top with clear-top reuses a running guidance activity and removes those above it;
     * newTask also allows starting it from a non-activity context.
     */
    public final void addTaskFlags(final boolean newTask) {
        addFlags(FLAG_ACTIVITY_SINGLE_TOP);
        addFlags(FLAG_ACTIVITY_CLEAR_TOP);
        if (newTask) {
            addFlags(FLAG_ACTIVITY_NEW_TASK);
        }
    }

    public final void setForceRestart(final boolean forceRestart) {
        putExtra(EXTRA_FORCE_RESTART, forceRestart);
    }

    public final boolean isForceRestart() {
        return this.getBooleanExtra(EXTRA_FORCE_RESTART, false);
    }

    /**
     * Null-tolerant: a null intent, or one without the extra, reads as false.
     */
    public static boolean isForceRestart(final Intent intent) {
        return (intent != null) && intent.getBooleanExtra(EXTRA_FORCE_RESTART, false);
    }

    /**
     * Sets the extra to false on a non-null intent rather than removing it, so both readers then
     * report false.
     */
    public static void clearForceRestart(final Intent intent, final boolean forceRestart) {
        if (intent != null) {
            intent.putExtra(EXTRA_FORCE_RESTART, false);
        }
    }
}
