package com.here.routeplanner.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.here.components.routeplanner.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

/**
 * A dialog with a retry option that is shown if the route calculation failed
 * because there is no network connection.
 */
public class NoNetworkConnectionDialogFragment extends RoutingErrorFragment {

    /**
     * Tag by which this NoNetworkConnectionDialogFragment can be found in the fragment manager.
     */
    public static final String FRAGMENT_TAG = "NoNetworkConnectionDialogFragment";

    /**
     * Tag by which the {@link HereDialogFragment} created by this builder can be found in the
     * fragment manager.
     */
    public static final String BUILDER_FRAGMENT_TAG = "NoNetworkConnectionDialogFragmentBuilder";

    /**
     * Creates a new instance of this fragment.
     * @param size as one of values from {@link HereAlertDialogBuilder}.DialogSize
     * @return constructed {@link NoNetworkConnectionDialogFragment}
     */
    public static NoNetworkConnectionDialogFragment newInstance(HereAlertDialogBuilder.DialogSize size) {
        // Arguments go through setArguments so the title, message and size survive the fragment
        // being recreated.
        NoNetworkConnectionDialogFragment fragment =
                new NoNetworkConnectionDialogFragment();
        Bundle args = RoutingErrorFragment.createFragmentArguments(
                R.string.rp_error_no_network_title, R.string.rp_error_no_network_text, size);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public DialogFragment buildDialogFragment() {
        // Both buttons are shown: positive retries, negative cancels through onCancel.
        return createDefaultDialogBuilder()
                .setPositiveButtonText(R.string.comp_RETRY)
                .setNegativeButtonVisible(true)
                .buildFragment(new StateFragmentListenerResolver());
    }

    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialogFragment,
                               @NonNull HereDialogFragment.DialogAction action) {
        // Actions other than OK and CANCEL are ignored and leave the dialog in place.
        switch (action) {
            case DIALOG_OK:
                // With no listener attached, pressing retry does nothing.
                if (m_routingActionListener != null) {
                    m_routingActionListener.onRetryRequested();
                }
                break;
            case DIALOG_CANCEL:
                onCancel(dialogFragment);
                break;
        }
    }

    @NonNull
    @Override
    public String getBuilderFragmentTag() {
        // Kept distinct from FRAGMENT_TAG so this fragment and the dialog it builds can be looked
        // up separately.
        return BUILDER_FRAGMENT_TAG;
    }

    @NonNull
    @Override
    public String getFragmentTag() {
        return FRAGMENT_TAG;
    }
}
