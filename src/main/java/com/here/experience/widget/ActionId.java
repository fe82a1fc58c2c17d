package com.here.experience.widget;

/**
 * Customized data object used in {@link PromptCallback}
 * class to identify the option the user has chosen
 */
public enum ActionId {
    /**
     * To open traffic settings without changing traffic option
     */
    START_TRAFFIC_SETTINGS,

    /**
     * To open traffic settings while changing traffic option
     */
    START_TRAFFIC_SETTINGS_WITH_OPTION_CHANGE
}
