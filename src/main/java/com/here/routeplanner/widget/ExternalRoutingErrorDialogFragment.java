package com.here.routeplanner.widget;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.DialogFragment;

import com.here.components.routeplanner.R;
import com.here.components.states.StateFragmentListenerResolver;
import com.here.components.widget.HereAlertDialogBuilder;
import com.here.components.widget.HereDialogFragment;

/**
 * A dialog that is shown when the recent computed route from intent was missing or otherwise broken.
 */
public class ExternalRoutingErrorDialogFragment extends RoutingErrorFragment {

    /**
     * Tag by which this ExternalRoutingErrorDialogFragment can be found in the fragment manager.
     */
    public static final String FRAGMENT_TAG = "ExternalRoutingErrorDialogFragment";

    /**
     * Tag by which the {@link HereDialogFragment} created by this builder can be found in the
     * fragment manager.
     */
    public static final String BUILDER_FRAGMENT_TAG = "ExternalRoutingErrorDialogFragmentBuilder";

    /**
     * Creates a new instance of this fragment.
     * @param size as one of values from {@link HereAlertDialogBuilder}.DialogSize
     * @return constructed {@link ExternalRoutingErrorDialogFragment}
     */
    public static ExternalRoutingErrorDialogFragment newInstance(HereAlertDialogBuilder.DialogSize size) {
        // Arguments go through setArguments so the title, message and size survive the fragment
        // being recreated.
        ExternalRoutingErrorDialogFragment fragment =
                new ExternalRoutingErrorDialogFragment();
        Bundle args = RoutingErrorFragment.createFragmentArguments(
                R.string.rp_intent_error_title, R.string.rp_intent_error_message, size);
        fragment.setArguments(args);
        return fragment;
    }

    @NonNull
    @Override
    public DialogFragment buildDialogFragment() {
        // The retry label is only a label here; onDialogAction treats it like any other action.
        return createDefaultDialogBuilder()
                .setPositiveButtonText(R.string.rp_retry_button)
                .buildFragment(new StateFragmentListenerResolver());
    }

    /**
     * Every action, including the positive button, only removes this fragment; no routing listener
     * is called.
     */
    @Override
    public void onDialogAction(@NonNull HereDialogFragment dialogFragment,
                               @NonNull HereDialogFragment.DialogAction action) {
        // Any action simply dismisses this fragment
        getFragmentManager().beginTransaction().remove(this).commit();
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
