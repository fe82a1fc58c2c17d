/*
 * Builds the state intent that opens guidance, with a fixed action and default task flags. It also
 * reads or writes a boolean force-restart extra on any Intent, and those static helpers do
 * nothing, or report false, when given null.
 */
package com.here.experience.guidance;

import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.here.components.states.StateIntent;

public class GuidanceIntent extends StateIntent {

    public static final String className = GuidanceIntent.class.getSimpleName();

    @NonNull
    public static final String FORCE_RESTART = className + ".EXTRA_FORCE_RESTART";

    public GuidanceIntent() {
        setAction("com.here.intent.action.GUIDANCE");
        // New intents start with the non-forced flag set, SINGLE_TOP plus CLEAR_TOP.
        applyRestartFlags(false);
    }

    public GuidanceIntent(Intent intent) {
        super(intent);
    }

    public static void setForceRestart(@Nullable Intent intent, boolean forceRestart) {
        if (intent == null) {
            return;
        }

        intent.putExtra(FORCE_RESTART, forceRestart);
    }

    public static boolean isForceRestart(@Nullable Intent intent) {
        if (intent == null) {
            return false;
        }

        return intent.getBooleanExtra(FORCE_RESTART, false);
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Only adds or removes flags, never resets them. Calling it with false and then true leaves
     * SINGLE_TOP set, CLEAR_TOP cleared and NO_HISTORY added.
     */
    public void applyRestartFlags(boolean forceRestart) {
        if (forceRestart) {
            // Drop CLEAR_TOP and start without keeping the activity in the history
            setFlags(getFlags() & ~Intent.FLAG_ACTIVITY_CLEAR_TOP);
            addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
    }

    public static class Builder {
        @NonNull
        public final GuidanceIntent intent;

        private Builder(){
            intent = new GuidanceIntent();
        }

    }
}
