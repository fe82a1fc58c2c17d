package com.here.components.preferences.data;

import android.content.Context;

/**
 * Configurable where any composite preferences can be configured in on-the-fly mode.
 *
 * Every configurable must implement two methods:
 * - one for reconfiguration when any refresh of preferences view happened
 * - one for reconfiguration forced by preference change
 */
public interface Configurable<E> {
    /**
     * Runs on pathway of about to show preference view event.
     *
     * @param context
     */
    void onAboutToShowPreferencesView(Context context);

    /**
     * Runs on pathway of about to hide preference view event.
     */
    void onAboutToHidePreferencesView();

    /**
     * Runs on pathway of about to save preference value event.
     *
     * @param newValue
     * @param context
     */
    void onAboutToSetValue(E newValue, Context context);

    /**
     * Runs on pathway of preference changed value event
     * in order to trigger reconfiguration of
     * all preferences dependent on changed value.
     *
     * @param newValue
     */
    void onValueSet(E newValue);
}
