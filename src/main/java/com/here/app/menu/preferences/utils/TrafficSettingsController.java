/*
 * Drives the traffic settings screen: it exposes the stored traffic and probe-generation flags to
 * the view, writes the user's choice on OK, and logs one analytics event describing how the screen
 * closed. The expected order is onTrafficSettingsShown, then onOk or onCancel, then
 * onTrafficSettingsHidden, which computes the visible duration and logs the close type with the
 * initial and final settings. The analytics state lives in mutable fields, so later calls
 * overwrite earlier values.
 */
package com.here.app.menu.preferences.utils;

import android.app.Activity;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;

import com.here.app.AppPersistentValueGroup;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.core.GeneralPersistentValueGroup;
import com.here.components.traffic.TrafficPromptStateController;
import com.here.components.utils.TimeSource;
import com.here.components.preferences.BooleanPersistentValue;

public class TrafficSettingsController implements TrafficSettingsViewListener {
    public final @NonNull Activity m_activity;
    public final @NonNull TimeSource m_timeSource;
    public final @NonNull BooleanPersistentValue m_trafficEnabled;
    public final @NonNull BooleanPersistentValue m_trafficProbeGenerationAccepted;
    /**
     * Stays 0 until onTrafficSettingsShown stores the current uptime.
     */
    public long m_timeShown;
    public @NonNull AnalyticsEvent.TrafficSettingsActivityClosed.
        CloseType m_closeType;
    public @NonNull AnalyticsEvent.TrafficSettingsActivityClosed.
        InitialSetting m_initialSetting;
    public @NonNull AnalyticsEvent.TrafficSettingsActivityClosed.
        FinalSetting m_finalSetting;

    public TrafficSettingsController(@NonNull Activity activity) {
        // The production constructor uses a real TimeSource, while tests inject one to control the
        // measured durations.
        this(activity, new TimeSource());
    }

    @VisibleForTesting
    public TrafficSettingsController(@NonNull Activity activity, @NonNull TimeSource timeSource) {
        m_activity = activity;
        m_timeSource  = timeSource;

        m_trafficEnabled = GeneralPersistentValueGroup.getInstance().TrafficEnabled;
        m_trafficProbeGenerationAccepted =
            AppPersistentValueGroup.getInstance().TrafficProbeGenerationAccepted;

        // Analytics
        m_closeType = AnalyticsEvent.TrafficSettingsActivityClosed.CloseType.BACKNAVIGATION;

        // The analytics state comes from the two flags: traffic off wins regardless of probe
        // acceptance, then acceptance separates background from foreground. The final setting
        // starts equal to the initial one, so a close without OK reports an unchanged setting.
        if (!m_trafficEnabled.get()) {
            m_initialSetting = AnalyticsEvent.TrafficSettingsActivityClosed.InitialSetting.TRAFFICOFF;
            m_finalSetting = AnalyticsEvent.TrafficSettingsActivityClosed.FinalSetting.TRAFFICOFF;
        } else if (m_trafficProbeGenerationAccepted.get()) {
            m_initialSetting = AnalyticsEvent.TrafficSettingsActivityClosed.InitialSetting.ALLOWBACKGROUND;
            m_finalSetting = AnalyticsEvent.TrafficSettingsActivityClosed.FinalSetting.ALLOWBACKGROUND;
        } else {
            m_initialSetting = AnalyticsEvent.TrafficSettingsActivityClosed.InitialSetting.ALLOWFOREGROUND;
            m_finalSetting = AnalyticsEvent.TrafficSettingsActivityClosed.FinalSetting.ALLOWFOREGROUND;
        }
    }

    public boolean isTrafficEnabled() {
        return m_trafficEnabled.get();
    }

    public boolean isTrafficProbeGenerationAccepted() {
        return m_trafficProbeGenerationAccepted.get();
    }

    @Override
    public void onCancel() {
        m_closeType = AnalyticsEvent.TrafficSettingsActivityClosed.CloseType.CANCELCLICKED;
        m_activity.finish();
    }

    @Override
    public void onOk(boolean isTrafficEnabled, boolean isTrafficProbeGenerationAccepted) {
        // Both flags are persisted with blocking set calls before the activity finishes.
        m_trafficEnabled.set(isTrafficEnabled);
        m_trafficProbeGenerationAccepted.set(isTrafficProbeGenerationAccepted);
        // Analytics
        m_closeType = AnalyticsEvent.TrafficSettingsActivityClosed.CloseType.OKCLICKED;
        // The final setting uses the same precedence as the constructor; for example, enabled=true
        // and accepted=true gives ALLOWBACKGROUND. Only that case also disables the traffic
        // prompt.
        if (!isTrafficEnabled) {
            m_finalSetting = AnalyticsEvent.TrafficSettingsActivityClosed.FinalSetting.TRAFFICOFF;
        } else if (isTrafficProbeGenerationAccepted) {
            m_finalSetting =
                AnalyticsEvent.TrafficSettingsActivityClosed.FinalSetting.ALLOWBACKGROUND;
            TrafficPromptStateController.disableTrafficPrompt();
        } else {
            m_finalSetting =
                AnalyticsEvent.TrafficSettingsActivityClosed.FinalSetting.ALLOWFOREGROUND;
        }
        m_activity.finish();
    }

    public void onTrafficSettingsHidden() {
        long showDuration;
        // Analytics
        showDuration = m_timeSource.getUpTime() - m_timeShown;
        Analytics.log(
                new AnalyticsEvent.TrafficSettingsActivityClosed(m_closeType, m_initialSetting,
                        m_finalSetting, showDuration));
    }

    public void onTrafficSettingsShown() {
        m_timeShown = m_timeSource.getUpTime();
    }
}
