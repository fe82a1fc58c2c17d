/*
 * Shows a routing error dialog that uses the same title as the other route failure dialogs but the
 * device-offline message resource. It is built through newInstance and buildDialogFragment like
 * its siblings. OK and cancel are both handled by calling onCancel.
 */
package com.here.routeplanner.widget;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.here.components.routeplanner.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

public class RoutingTimeoutDialogFragment extends RoutingErrorFragment {
    public static final String FRAGMENT_TAG = "RoutingTimeoutDialogFragment";
    /**
     * Derived from FRAGMENT_TAG, so the builder tag follows any rename of the fragment tag.
     */
    public static final String BUILDER_FRAGMENT_TAG = FRAGMENT_TAG + "Builder";

    public static RoutingTimeoutDialogFragment newInstance(HereAlertDialogBuilder.DialogSize size) {
        RoutingTimeoutDialogFragment fragment = new RoutingTimeoutDialogFragment();
        fragment.setArguments(createFragmentArguments(
                R.string.rp_error_couldnt_find_route_title,
                R.string.rp_route_error_device_offline,
                size));
        return fragment;
    }

    @NonNull
    @Override
    public DialogFragment buildDialogFragment() {
        // Only the default builder configuration is used, with no extra button setup.
        return createDefaultDialogBuilder()
                .buildFragment(new StateFragmentListenerResolver());
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialog, @NonNull HereDialogFragment.DialogAction action) {
        // Both handled actions lead to onCancel. Any other action is ignored.
        switch (action) {
            case DIALOG_OK:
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
