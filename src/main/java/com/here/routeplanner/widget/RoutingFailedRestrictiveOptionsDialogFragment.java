/*
 * Shows a routing failure dialog whose message is about restrictive route options, with a visible
 * positive button relabelled for editing route options and a visible negative button. The OK
 * action asks m_routingActionListener to open route settings. The cancel action goes to onCancel.
 * The title, message and size come from the arguments set in newInstance.
 */
package com.here.routeplanner.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.here.components.routeplanner.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

public class RoutingFailedRestrictiveOptionsDialogFragment extends RoutingErrorFragment {
    public static final String FRAGMENT_TAG = "RoutingFailedRestrictiveOptionsDialogFragment";
    /**
     * Derived from FRAGMENT_TAG, so renaming the fragment tag keeps the two tags paired and
     * distinct.
     */
    public static final String BUILDER_FRAGMENT_TAG = FRAGMENT_TAG + "Builder";

    public static RoutingFailedRestrictiveOptionsDialogFragment newInstance(HereAlertDialogBuilder.DialogSize size) {
        RoutingFailedRestrictiveOptionsDialogFragment fragment = new RoutingFailedRestrictiveOptionsDialogFragment();
        fragment.setArguments(createFragmentArguments(
                R.string.rp_error_couldnt_find_route_title,
                R.string.rp_error_incar_no_route_with_options_03r,
                size));
        return fragment;
    }

    @NonNull
    @Override
    public DialogFragment buildDialogFragment() {
        // Both buttons are switched on explicitly here, unlike the plain failure and timeout
        // dialogs, which keep the default builder's buttons.
        return createDefaultDialogBuilder()
                .setPositiveButtonText(R.string.rp_incar_edit_route_options_button_03s)
                .setPositiveButtonVisible(true)
                .setNegativeButtonVisible(true)
                .buildFragment(new StateFragmentListenerResolver());
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialog, @NonNull HereDialogFragment.DialogAction action) {
        switch (action) {
            case DIALOG_OK:
                // When no listener is set, OK does nothing. This path never calls onCancel, so OK
                // does not go through the cancel handling.
                if (m_routingActionListener != null) {
                    m_routingActionListener.onEditRouteSettingsRequested();
                }
                break;
            case DIALOG_CANCEL:
                onCancel(dialog);
                break;
        }
    }

    @NonNull
    @Override
    public String getBuilderFragmentTag() {
        return BUILDER_FRAGMENT_TAG;
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }
}
