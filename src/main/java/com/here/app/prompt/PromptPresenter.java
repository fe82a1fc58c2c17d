/*
 * Shows a traffic settings prompt and logs how long it stayed open and how it was closed. A show
 * is tried when a view attaches and whenever the traffic layer is enabled. A show records the
 * uptime, advances the shared prompt state and subscribes to map touches. Button actions, a map
 * touch and view detach all close the prompt through dismissPrompt, which acts only while SHOWN,
 * so each showing logs one close event.
 */
package com.here.app.prompt;

import android.content.ComponentName;
import android.content.Intent;
import android.os.SystemClock;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.app.menu.preferences.utils.TrafficSettingsActivity;
import com.here.app.trafficprobegen.ConditionsLogicUtilities;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.config.HereComponentsModuleConfigurationProvider;
import com.here.components.mvp.presenter.HerePresenter;
import com.here.components.traffic.TrafficPromptStateController;
import com.here.components.utils.UnrecognizedCaseException;
import com.here.experience.widget.ActionId;
import com.here.experience.widget.PromptButton;
import com.here.experience.widget.PromptMessage;

public class PromptPresenter
        extends HerePresenter<PromptContract.View>
        implements PromptContract.Presenter {

    /**
     * Guards show and dismiss: a second show attempt while SHOWN, or a dismiss while HIDDEN, does
     * nothing.
     */
    public enum PromptState {
        HIDDEN,
        SHOWN
    }

    @NonNull
    public PromptState m_promptState = PromptState.HIDDEN;
    /**
     * Uptime in milliseconds at the last switch to SHOWN; dismissPrompt subtracts it from the
     * current uptime.
     */
    public long m_timeOpened;

    private void attemptToShowTrafficPromptMessage() {
        // Needs both the shared conditions and an attached view; if either fails the call does
        // nothing and the state stays HIDDEN.
        if (ConditionsLogicUtilities.canPromptBeShown() && getView() != null) {
            if (getView().isOtherPromptHidden() && m_promptState == PromptState.HIDDEN) {
                m_promptState = PromptState.SHOWN;

                getView().showMessage(getTrafficSettingsPromptMessage());
                // SystemClock.uptimeMillis ignores wall clock changes, so the visible duration is
                // not skewed if the user changes the time; it does not advance during deep sleep.
                m_timeOpened = SystemClock.uptimeMillis();
                TrafficPromptStateController.advanceTrafficPromptStateOnPromptShow();
                // The map touch subscription lasts only while SHOWN; dismissPrompt removes it.
                getView().subscribeToMapTouch();
            }
        }
    }

    private void dismissPrompt(boolean isAnimated,
                               AnalyticsEvent.TrafficSettingsPromptClosed.CloseType closeType) {
        // Because this acts only while SHOWN, a detach after a button close logs no second close
        // event.
        if (m_promptState == PromptState.SHOWN) {
            m_promptState = PromptState.HIDDEN;
            getView().unsubscribeFromMapTouch();
            getView().hideMessage(isAnimated);

            // For example, opened at uptime 10000 and closed at 13500 gives 3500 ms.
            long timeVisible = SystemClock.uptimeMillis() - m_timeOpened;

            Analytics.log(new AnalyticsEvent.TrafficSettingsPromptClosed(closeType, timeVisible));
        }
    }

    @Override
    public void attachView(@NonNull PromptContract.View view) {
        super.attachView(view);
        attemptToShowTrafficPromptMessage();
    }

    @Override
    public void detachView() {
        // Dismissed before the base class detaches, while the view is still attached.
        dismissPrompt(true, AnalyticsEvent.TrafficSettingsPromptClosed.CloseType.MAPCLOSED);
        super.detachView();
    }

    @Override
    public void onAction(@NonNull ActionId actionId) {
        // Runs before the switch, so any action turns the prompt off for good, even an
        // unrecognised id that then throws.
        TrafficPromptStateController.disableTrafficPrompt();

        switch (actionId) {
            // The button built with this id passes true, so settings open with the improve option
            // selected; the other button passes false.
            case START_TRAFFIC_SETTINGS_WITH_OPTION_CHANGE:
                dismissPrompt(true,
                        AnalyticsEvent.TrafficSettingsPromptClosed.CloseType.DOITNOWCLICKED);
                getView().showNextScreen(getTrafficSettingsIntent(true));
                break;

            case START_TRAFFIC_SETTINGS:
                dismissPrompt(true,
                        AnalyticsEvent.TrafficSettingsPromptClosed.CloseType.FINDOUTMORECLICKED);
                getView().showNextScreen(getTrafficSettingsIntent(false));
                break;

            default:
                throw new UnrecognizedCaseException(actionId);
        }
    }

    @Override
    public void onMapTouch() {
        // Not animated, unlike the button and detach closes.
        dismissPrompt(false,
                AnalyticsEvent.TrafficSettingsPromptClosed.CloseType.MAPTOUCHED);
    }

    @Override
    public void onTrafficLayerEnabled() {
        // Records traffic use in the shared state before retrying the show, so the conditions
        // check sees the updated state.
        TrafficPromptStateController.advanceTrafficPromptStateOnTrafficUse();
        attemptToShowTrafficPromptMessage();
    }

    @NonNull
    private PromptMessage getTrafficSettingsPromptMessage() {
        // The two buttons carry exactly the two ActionIds handled in onAction; a drawable and a
        // theme attribute follow.
        return new PromptMessage(
                R.string.trafficprobe_title,
                R.string.trafficprobe_text,
                new PromptButton(
                        R.string.trafficprobe_learnmore, ActionId.START_TRAFFIC_SETTINGS),
                new PromptButton(
                        R.string.trafficprobe_ok, ActionId.START_TRAFFIC_SETTINGS_WITH_OPTION_CHANGE),
                R.drawable.dashboard_traffic_icon,
                com.here.ftu.R.attr.colorForeground2);
    }

    private Intent getTrafficSettingsIntent(boolean shouldSelectImprove) {
        Intent trafficSettingsIntent = new Intent();

        // Explicit component in the configured application package, so the intent targets that
        // activity directly.
        trafficSettingsIntent.setComponent(new ComponentName(
                HereComponentsModuleConfigurationProvider.getConfiguration().
                        getApplicationPackage(),
                TrafficSettingsActivity.class.getName()));
        // The settings screen reads this boolean to decide whether to select the improve option.
        trafficSettingsIntent.putExtra("com.here.app.menu.preferences.utils.SELECT_IMPROVE_EXTRA",
                shouldSelectImprove);
        return trafficSettingsIntent;
    }
}
