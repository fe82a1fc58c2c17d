package com.here.components.traffic;

import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.preferences.EnumPersistentValue;

/**
 * Moves the persisted {@link TrafficPromptState} along: first traffic use makes the prompt
 * pending, showing it ends that, and disabling it stops it for good.
 */
public final class TrafficPromptStateController {

    private TrafficPromptStateController() {
    }

    private static EnumPersistentValue<TrafficPromptState> state() {
        return GeneralPersistentValueGroup.getInstance().TrafficSettingsPromptState;
    }

    public static boolean isTrafficPromptPending() {
        return state().get() == TrafficPromptState.PROMPT_PENDING;
    }

    public static void advanceTrafficPromptStateOnTrafficUse() {
        if (state().get() == TrafficPromptState.WAITING_FOR_FIRST_TRAFFIC_USE) {
            state().setAsync(TrafficPromptState.PROMPT_PENDING);
        }
    }

    public static void advanceTrafficPromptStateOnPromptShow() {
        if (state().get() == TrafficPromptState.PROMPT_PENDING) {
            state().setAsync(TrafficPromptState.PROMPT_SHOWN);
        }
    }

    public static void disableTrafficPrompt() {
        state().setAsync(TrafficPromptState.DISABLED);
    }
}
