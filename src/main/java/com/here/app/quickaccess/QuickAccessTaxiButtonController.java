/*
 * Drives a quick-access taxi button. A click either opens a dialog offering to enable taxi, or
 * starts the route planner with routing set to begin on show. The button is dimmed while the
 * stored TaxiEnabled preference is false. onShow syncs the cached flag from the preference,
 * subscribes to changes and shows the button; onHide undoes that and dismisses any open dialog.
 * The flag m_isTaxiEnabledInRoutePlanner is shared by the dim state and the click decision, so
 * both always follow the same value.
 */
package com.here.app.quickaccess;

import android.app.Dialog;

import androidx.annotation.NonNull;

import com.here.app.maps.R;
import com.here.components.analytics.Analytics;
import com.here.components.analytics.AnalyticsEvent;
import com.here.components.preferences.PersistentValueChangeListener;
import com.here.components.states.StatefulActivity;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.TransitionStyle;
import com.here.experience.routeplanner.GetDirectionsIntent;
import com.here.experience.widget.quickbuttons.QuickAccessTaxiButton;
import com.here.routeplanner.preferences.TransportModePersistentValueGroup;
import com.here.utils.annotations.SuppressFBWarnings;

public class QuickAccessTaxiButtonController {
    @NonNull
    private final StatefulActivity m_activity;
    @NonNull
    @SuppressFBWarnings(
            value = "NP_NONNULL_FIELD_NOT_INITIALIZED_IN_CONSTRUCTOR",
            justification = "Filed is initialized in method used by constructor"
    )
    private QuickAccessTaxiButton m_quickAccessButton;
    /**
     * Created lazily on the first click while taxi is disabled, then reused by later clicks until
     * hideEnableTaxiDialog clears it.
     */
    private Dialog m_enableTaxiDialog;
    private TransitionStyle m_transitionStyle;
    /**
     * Starts false, so the constructor's setup dims the button until onShow reads the real
     * preference.
     */
    private boolean m_isTaxiEnabledInRoutePlanner;

    /**
     * Registered only between onShow and onHide, so preference changes made while hidden are
     * picked up by the explicit read in onShow instead.
     */
    private final PersistentValueChangeListener<Boolean> m_taxiEnabledRoutePlannerListener = value -> {
        boolean enableTaxi = (boolean) value;
        updateTaxiEnabledInRoutePlanner(enableTaxi);
    };

    public QuickAccessTaxiButtonController(@NonNull StatefulActivity activity,
                                           @NonNull QuickAccessTaxiButton quickAccessTaxiDestinationButton) {
        m_activity = activity;
        setQuickTaxiDestinationButton(quickAccessTaxiDestinationButton);
    }

    public void setQuickTaxiDestinationButton(@NonNull QuickAccessTaxiButton
                                                      quickAccessTaxiDestinationButton) {
        m_quickAccessButton = quickAccessTaxiDestinationButton;
        setupQuickAccessButton();
    }

    public void onShow(@NonNull TransitionStyle transitionStyle) {
        setTransitionStyle(transitionStyle);
        // Pushing the current stored value through the listener before subscribing makes dim state
        // and click behaviour match the preference even if it changed while hidden.
        m_taxiEnabledRoutePlannerListener.onPreferenceValueChanged(TransportModePersistentValueGroup.getInstance().TaxiEnabled.get());
        addListeners();
        tryShowingButton();
    }

    public void onHide(@NonNull TransitionStyle transitionStyle) {
        setTransitionStyle(transitionStyle);
        removeListeners();
        hideButton();
        hideEnableTaxiDialog();
    }

    public void setTransitionStyle(TransitionStyle transitionStyle) {
        m_transitionStyle = transitionStyle;
    }

    private void updateTaxiEnabledInRoutePlanner(boolean taxiEnabledInRoutePlanner) {
        m_isTaxiEnabledInRoutePlanner = taxiEnabledInRoutePlanner;

        // Dimming is queued through post rather than applied inline; the flag itself is updated
        // immediately, so a click right after a change already uses the new value.
        m_quickAccessButton.post(this::updateButtonDim);
    }

    private void tryShowingButton() {
        // Showing only when not yet visible means a repeated onShow does not replay the show
        // transition.
        if (canShowButton()) {
            m_quickAccessButton.setEnabled(true);
            m_quickAccessButton.show(m_transitionStyle);
        }
    }

    private void hideButton() {
        // The button is disabled only after a real hide, so it accepts no clicks while hidden.
        if (m_quickAccessButton.isVisible()) {
            m_quickAccessButton.hide(m_transitionStyle);
            m_quickAccessButton.setEnabled(false);
        }
    }

    private boolean canShowButton() {
        return !m_quickAccessButton.isVisible();
    }

    private void setupQuickAccessButton() {
        m_quickAccessButton.setOnClickListener(view -> handleButtonClick());
        updateButtonDim();
    }

    private void updateButtonDim() {
        m_quickAccessButton.setDimmed(!m_isTaxiEnabledInRoutePlanner);
    }

    private void addListeners() {
        TransportModePersistentValueGroup.getInstance().TaxiEnabled
                .addListener(m_taxiEnabledRoutePlannerListener);
    }

    private void removeListeners() {
        TransportModePersistentValueGroup.getInstance().TaxiEnabled
                .removeListener(m_taxiEnabledRoutePlannerListener);
    }

    private void handleButtonClick() {
        Analytics.log(new AnalyticsEvent.TaxiButtonClick());

        // Accepting the dialog sets TaxiEnabled to true; while the listener is registered, that
        // flips the flag and undims the button, and the next click opens the route planner.
        if (!m_isTaxiEnabledInRoutePlanner) {
            showEnableTaxiDialog();
        } else {
            showRoutePlanner();
        }
    }

    private void showEnableTaxiDialog() {
        if (m_enableTaxiDialog != null) {
            m_enableTaxiDialog.show();
        } else {
            m_enableTaxiDialog = createEnableTaxiDialog();
            m_enableTaxiDialog.show();
        }
    }

    private void hideEnableTaxiDialog() {
        // A dialog already dismissed by the user stays cached and is reused on the next click;
        // only a showing dialog is dismissed and dropped here.
        if (m_enableTaxiDialog != null && m_enableTaxiDialog.isShowing()) {
            m_enableTaxiDialog.dismiss();
            m_enableTaxiDialog = null;
        }
    }

    private void showRoutePlanner() {
        GetDirectionsIntent intent = new GetDirectionsIntent();
        intent.addStateFlags(256);
        intent.setStartRoutingOnShow(true);
        intent.setTransportMode("t");

        m_activity.start(intent);
    }

    @NonNull
    private Dialog createEnableTaxiDialog() {
        HereAlertDialogBuilder builder = new HereAlertDialogBuilder(m_activity);
        builder.setTitle(R.string.app_dialog_enable_taxi_title);
        builder.setMessage(R.string.app_dialog_enable_taxi_text);
        // Only the positive button writes the preference; the negative button just closes the
        // dialog and leaves taxi disabled.
        builder.setPositiveButton(
                R.string.col_default_error_button_text,
                (dialog, which) -> TransportModePersistentValueGroup.getInstance()
                        .TaxiEnabled.set(true));
        builder.setNegativeButtonText(R.string.app_discard_changes);
        builder.setNegativeButtonVisible(true);
        return builder.build();
    }
}
